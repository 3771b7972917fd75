package com.eltalio.etuoke.model;

/**
 * Upload result with a success flag and the URL it returns.
 */
public class UploadImg {
    private boolean success;
    private String url;

    public boolean isSuccess() {
        return success;
    }

    public String getUrl() {
        return url;
    }
}
