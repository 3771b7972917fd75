/*
 * Memoises Typefaces by asset path in a static map, so later lookups of a path reuse the first
 * result; a path that fails to load is cached as the default typeface and is not retried.
 */
package com.eltalio.etuoke.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontCache {
    private static final Map<String, Typeface> sCache = new HashMap<>();

    /**
     * assets 中的字体，缓存；字体文件不存在时用 Typeface.DEFAULT
     */
    public static Typeface get(String assetPath, Context context) {
        Typeface typeface = sCache.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
            sCache.put(assetPath, typeface);
        }
        return typeface;
    }
}
