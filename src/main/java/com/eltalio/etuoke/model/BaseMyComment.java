/*
 * Wrapper around a list of MyComment records.
 */
package com.eltalio.etuoke.model;

import java.util.List;

public class BaseMyComment {
    private List<MyComment> list;

    public List<MyComment> getList() {
        return list;
    }
}
