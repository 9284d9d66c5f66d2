/*
 * Debounces clicks using one id and one timestamp shared by all callers, so a click with another
 * id always resets the window.
 */
package com.example.test.andlang.util;

import android.os.SystemClock;

/**
 * 防止同一按钮 1 秒内重复点击
 */
public class ButtonUtil {
    private static long lastId;
    private static long lastTime;

    public static boolean isFastDoubleClick(long id) {
        long now = SystemClock.elapsedRealtime();
        if (id == lastId && now - lastTime < 1000) {
            // Returning early keeps lastTime from the first click, so clicks on the same id at 0,
            // 600 and 1200 ms give false, true, false.
            return true;
        }
        lastId = id;
        lastTime = now;
        return false;
    }
}
