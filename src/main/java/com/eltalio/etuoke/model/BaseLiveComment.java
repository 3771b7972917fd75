/*
 * Wrapper around a list of LiveComment records.
 */
package com.eltalio.etuoke.model;

import java.util.List;

public class BaseLiveComment {
    private List<LiveComment> list;

    public List<LiveComment> getList() {
        return list;
    }
}
