/*
 * Turns server timestamps in yyyy-MM-dd HH:mm:ss form into display text; a null input becomes an
 * empty string and an unparseable one is returned unchanged.
 */
package com.eltalio.etuoke.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static Date parse(String time) {
        if (time == null) return null;
        try {
            return new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 新闻时间：刚刚 / N分钟前 / N小时前 / MM-dd（往年 yyyy-MM-dd）
     */
    public static String formatNewsDate(String publishTime) {
        Date date = parse(publishTime);
        if (date == null) return publishTime == null ? "" : publishTime;
        // A timestamp in the future gives a negative diff, which falls into the first branch and
        // shows 刚刚.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 60 * 1000L) return "刚刚";
        // Integer division floors: 150,000 ms shows 2分钟前, and 23.9 hours shows 23小时前.
        if (diff < 60 * 60 * 1000L) return diff / (60 * 1000L) + "分钟前";
        if (diff < 24 * 60 * 60 * 1000L) return diff / (60 * 60 * 1000L) + "小时前";
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // Calendar years are compared, not elapsed time, so an item from late December seen in
        // early January gets the year-first form.
        boolean thisYear = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        return new SimpleDateFormat(thisYear ? "MM-dd" : "yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 文章时间：yyyy-MM-dd
     */
    public static String formatArticleDate(String createTime) {
        Date date = parse(createTime);
        if (date == null) return createTime == null ? "" : createTime;
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
