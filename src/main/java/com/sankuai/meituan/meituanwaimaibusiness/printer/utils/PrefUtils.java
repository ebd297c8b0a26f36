/*
 * Reads and writes string settings in the private "default" SharedPreferences file.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.utils;

import android.content.Context;

/**
 * Printer connection settings, kept in the app's "default" preferences.
 */
public class PrefUtils {
    private static final String FILE = "default";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply commits to memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
