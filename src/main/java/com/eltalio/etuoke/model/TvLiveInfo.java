package com.eltalio.etuoke.model;

import java.io.Serializable;

/**
 * Serializable live-stream record. praiseCount is a String here, unlike the int praise counts in
 * ArticleUpdateAny.
 */
public class TvLiveInfo implements Serializable {
    private int liveID;
    private String rtmpUrl;
    private String praiseCount;
    private String title;
    private String description;

    public int getLiveID() {
        return liveID;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
