/*
 * Reads and writes typed values in one private SharedPreferences file named "lang_mmkv", reached
 * through the application instance.
 */
package com.example.test.andlang.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.test.andlang.andlangutil.BaseLangApplication;

/**
 * 键值存储(SharedPreferences)
 */
public class MMKVUtil {

    /**
     * The preferences are fetched on every call. This needs BaseLangApplication.getInstance() to
     * be non-null, so these methods cannot run before the application object exists.
     */
    private static SharedPreferences sp() {
        return BaseLangApplication.getInstance().getSharedPreferences("lang_mmkv", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key reads as "" here, a missing int as 0 and a missing float as 0f. Only
        // getBoolean takes a caller-supplied default.
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following get already sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static float getFloat(String key) {
        return sp().getFloat(key, 0f);
    }

    public static void putFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
