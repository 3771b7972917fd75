/*
 * Tree node that pairs a Column with child nodes of the same type, so nesting can go to any depth.
 */
package com.eltalio.etuoke.model;

import java.util.List;

public class BaseSunColumn {
    private Column column;
    private List<BaseSunColumn> columns;

    public Column getColumn() {
        return column;
    }

    public List<BaseSunColumn> getColumns() {
        return columns;
    }
}
