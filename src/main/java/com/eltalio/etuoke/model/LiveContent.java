package com.eltalio.etuoke.model;

/**
 * A live entry with its author, text and publish time, all kept as strings.
 */
public class LiveContent {
    private String createUser;
    private String text;
    private String publishTime;

    public String getCreateUser() {
        return createUser;
    }

    public String getText() {
        return text;
    }

    public String getPublishTime() {
        return publishTime;
    }
}
