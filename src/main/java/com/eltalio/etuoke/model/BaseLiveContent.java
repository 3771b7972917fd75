/*
 * Wrapper around a list of LiveContent records.
 */
package com.eltalio.etuoke.model;

import java.util.List;

public class BaseLiveContent {
    private List<LiveContent> list;

    public List<LiveContent> getList() {
        return list;
    }
}
