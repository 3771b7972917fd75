package com.eltalio.etuoke.model;

import java.io.Serializable;

/**
 * Serializable column record with ids, names, links, images, a description and a sub-column count.
 * Only subColumnCount has a setter, so it alone can change after loading. Being Serializable lets
 * BaseArticle, which holds a Column, be serialized too.
 */
public class Column implements Serializable {
    private int columnID;
    private String columnName;
    private String fullColumn;
    private String linkUrl;
    private String smallImgUrl;
    private String imgUrl;
    private String description;
    private int subColumnCount;

    public int getColumnID() {
        return columnID;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFullColumn() {
        return fullColumn;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSmallImgUrl() {
        return smallImgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getSubColumnCount() {
        return subColumnCount;
    }

    public void setSubColumnCount(int subColumnCount) {
        this.subColumnCount = subColumnCount;
    }
}
