/*
 * Reads and writes string preferences, either in a named file with a caller-chosen mode or in the
 * app's default preferences file. Writes use apply, so they update memory at once and reach disk
 * in the background without reporting failure.
 */
package com.eltalio.etuoke.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedPrefsUtils {

    public static String getPrefString(Context context, String prefName, int mode, String key, String defValue) {
        return context.getSharedPreferences(prefName, mode).getString(key, defValue);
    }

    public static void setPrefString(Context context, String prefName, int mode, String key, String value) {
        context.getSharedPreferences(prefName, mode).edit().putString(key, value).apply();
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
