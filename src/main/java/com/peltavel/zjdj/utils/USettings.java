/*
 * Typed get and put helpers over one SharedPreferences file named "settings", opened from the
 * context on every call. Keys of every type share that file, so one key name must keep one type.
 */
package com.peltavel.zjdj.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in one private preferences file.
 */
public class USettings {
    private static final String PREFS_NAME = "settings";

    private static SharedPreferences preferences(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        // A missing key returns defaultValue, and a key stored with another type makes the getter
        // throw ClassCastException.
        return preferences(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        preferences(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
