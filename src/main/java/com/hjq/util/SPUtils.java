/*
 * Reads and writes ints and strings in the private SharedPreferences file "app", opened on the
 * application object that utilcode's Utils.getApp returns.
 */
package com.hjq.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's persisted key-value store.
 */
public class SPUtils {
    private static SharedPreferences preferences() {
        return com.blankj.utilcode.util.Utils.getApp().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static int decodeInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    /**
     * A missing key gives the empty string rather than null.
     */
    public static String decodeString(String key) {
        return preferences().getString(key, "");
    }

    /**
     * apply updates memory at once and writes to disk in the background, so a read right after
     * sees the new value.
     */
    public static void encode(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static void encode(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
