package com.eltalio.etuoke.model;

/**
 * Item shown by PeopleVoiceActivity's list. clueType and processStatus are int codes not defined
 * here; the rest are strings.
 */
public class PeopleVoice {
    private String title;
    private int clueType;
    private int processStatus;
    private String processUser;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public int getClueType() {
        return clueType;
    }

    public int getProcessStatus() {
        return processStatus;
    }

    public String getProcessUser() {
        return processUser;
    }

    public String getCreateTime() {
        return createTime;
    }
}
