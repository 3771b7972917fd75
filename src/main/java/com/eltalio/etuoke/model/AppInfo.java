/*
 * Read-only update record: status, version code, version name, download URL and update text.
 * Nothing here assigns the fields, so their values come from whatever populates the object.
 */
package com.eltalio.etuoke.model;

public class AppInfo {
    private int status;
    private int version_code;
    private String updateurl;
    private String version;
    private String updateContent;

    public int getStatus() {
        return status;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getUpdateurl() {
        return updateurl;
    }

    public String getVersion() {
        return version;
    }

    public String getUpdateContent() {
        return updateContent;
    }
}
