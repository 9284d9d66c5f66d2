// Stand-in for the video SDK: its log.
package com.vecore.utils;

public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
