package com.eltalio.etuoke.model;

/**
 * One advert with an image URL and an int pageTime.
 */
public class YumAdv {
    private String imgUrl;
    private int pageTime;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getPageTime() {
        return pageTime;
    }
}
