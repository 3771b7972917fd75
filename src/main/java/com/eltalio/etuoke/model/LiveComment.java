package com.eltalio.etuoke.model;

/**
 * A comment as a user name and text.
 */
public class LiveComment {
    private String userName;
    private String content;

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }
}
