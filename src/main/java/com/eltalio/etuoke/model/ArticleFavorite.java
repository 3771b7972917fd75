/*
 * Result holding a success flag, a message and a favorite state.
 */
package com.eltalio.etuoke.model;

public class ArticleFavorite {
    private boolean success;
    private String msg;
    private boolean favorite;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
