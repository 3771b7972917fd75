/*
 * Wrapper around a list of BaseArticle groups.
 */
package com.eltalio.etuoke.model;

import java.util.List;

public class BaseNewsTab {
    private List<BaseArticle> list;

    public List<BaseArticle> getList() {
        return list;
    }
}
