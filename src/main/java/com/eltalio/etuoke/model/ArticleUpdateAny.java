package com.eltalio.etuoke.model;

/**
 * Result with a success flag and two separate praise counters, countPraise and praiseCount, each
 * with its own getter.
 */
public class ArticleUpdateAny {
    private boolean success;
    private int countPraise;
    private int praiseCount;

    public boolean isSuccess() {
        return success;
    }

    public int getCountPraise() {
        return countPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }
}
