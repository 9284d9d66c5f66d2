/*
 * Thin wrappers over android.util.Log, with a default tag for the one-argument error form.
 */
package com.example.test.andlang.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "andlang";

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }
}
