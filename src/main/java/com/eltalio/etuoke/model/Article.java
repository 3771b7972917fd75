package com.eltalio.etuoke.model;

import java.io.Serializable;

/**
 * Article record. It is Serializable so it can go into a Bundle, as UmengShareDialog does. fileID
 * identifies the article and supplies the share link's suffix. pic1 to pic3 are image strings, and
 * pic1 is used as the share thumbnail when present. bigPic, articleType and isCollection are int
 * flags or codes whose meanings are not defined here. Only fileID and isCollection have setters,
 * so every other field keeps the value it was loaded with.
 */
public class Article implements Serializable {
    private int fileID;
    private String title;
    private String pic1;
    private String pic2;
    private String pic3;
    private String articleUrl;
    private String videoUrl;
    private int bigPic;
    private String content;
    private String publishTime;
    private String source;
    private int articleType;
    private String columnName;
    private int countPraise;
    private int countDiscuss;
    private int countShare;
    private String createUser;
    private int isCollection;

    public int getFileID() {
        return fileID;
    }

    public void setFileID(int fileID) {
        this.fileID = fileID;
    }

    public String getTitle() {
        return title;
    }

    public String getPic1() {
        return pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getBigPic() {
        return bigPic;
    }

    public String getContent() {
        return content;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSource() {
        return source;
    }

    public int getArticleType() {
        return articleType;
    }

    public String getColumnName() {
        return columnName;
    }

    public int getCountPraise() {
        return countPraise;
    }

    public int getCountDiscuss() {
        return countDiscuss;
    }

    public int getCountShare() {
        return countShare;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }
}
