/*
 * User record carrying a success flag and message together with the account fields. Only nickName
 * and faceUrl have setters, so they alone can be changed after loading.
 */
package com.eltalio.etuoke.model;

public class AppUserInfo {
    private boolean success;
    private String msg;
    private String mobile;
    private int uid;
    private String nickName;
    private String faceUrl;
    private int utype;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getMobile() {
        return mobile;
    }

    public int getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getUtype() {
        return utype;
    }
}
