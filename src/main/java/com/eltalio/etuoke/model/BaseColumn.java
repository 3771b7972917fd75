/*
 * Wrapper around a list of Column records.
 */
package com.eltalio.etuoke.model;

import java.util.List;

public class BaseColumn {
    private List<Column> columns;

    public List<Column> getColumns() {
        return columns;
    }
}
