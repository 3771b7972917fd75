package com.eltalio.etuoke.model;

/**
 * Pairs an id with a title, both fixed at construction.
 */
public class BrowseHistory {
    private int fieldID;
    private String title;

    public BrowseHistory(int fileID, String title) {
        // The constructor parameter fileID is stored in the field fieldID, which getFieldID
        // returns.
        this.fieldID = fileID;
        this.title = title;
    }

    public int getFieldID() {
        return fieldID;
    }

    public String getTitle() {
        return title;
    }
}
