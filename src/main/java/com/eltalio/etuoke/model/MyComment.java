package com.eltalio.etuoke.model;

/**
 * A comment record with user name, creation time, text and topic.
 */
public class MyComment {
    private String userName;
    private String createTime;
    private String content;
    private String topic;

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }
}
