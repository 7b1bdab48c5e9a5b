/*
 * Reads and writes boolean, string and int settings by key; every call opens the same private
 * preferences file through getPreferences, so a value saved by a setter is read back by the getter
 * of the same type, and a getter returns defValue when the key is missing.
 */
package com.velvevel.xuebang.untils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all kept in one preferences file.
 */
public class SharedPreferencesUtil {

    /**
     * Changing this name opens a new, empty file, so values saved under the old name are no longer
     * read.
     */
    private static final String FILE_NAME = "xuebang_config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolData(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void saveBoolData(Context context, String key, boolean value) {
        // apply() updates the in-memory values at once, so a getter right after sees the new
        // value, but writes to disk in the background and reports no failure.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getStringData(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void saveStringData(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static int getIntData(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void saveIntData(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }
}
