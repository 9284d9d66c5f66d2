/*
 * Writes an exception to logcat at error level without rethrowing it.
 */
package com.example.test.andlang.cockroach;

import android.util.Log;

/**
 * 非崩溃异常记录(写日志)
 */
public class CrashLog {

    public static void postExcForOther(Throwable throwable, String msg, String tag) {
        // A null message is logged as "null".
        Log.e(tag, String.valueOf(msg), throwable);
    }
}
