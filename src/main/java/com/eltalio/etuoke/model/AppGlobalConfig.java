/*
 * Wraps the AppInfo under the field named android; no setter exists here.
 */
package com.eltalio.etuoke.model;

public class AppGlobalConfig {
    private AppInfo android;

    public AppInfo getAndroid() {
        return android;
    }
}
