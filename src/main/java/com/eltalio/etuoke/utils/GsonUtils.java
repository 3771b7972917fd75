/*
 * Shares one Gson instance for JSON conversion; fromJson returns null for null input or the
 * literal text null.
 */
package com.eltalio.etuoke.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson sGson = new Gson();

    public static String toJson(Object obj) {
        return sGson.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clz) {
        if (json == null || "null".equals(json)) return null;
        return sGson.fromJson(json, clz);
    }
}
