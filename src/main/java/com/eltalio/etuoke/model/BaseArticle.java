package com.eltalio.etuoke.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable container with one column, two separate article lists (list and articles) and
 * sub-columns. Column and Article are both Serializable, so the whole object can be serialized.
 */
public class BaseArticle implements Serializable {
    private Column column;
    private List<Article> list;
    private List<Article> articles;
    private List<Column> subColumns;

    public Column getColumn() {
        return column;
    }

    public void setColumn(Column column) {
        this.column = column;
    }

    public List<Article> getList() {
        return list;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public List<Column> getSubColumns() {
        return subColumns;
    }
}
