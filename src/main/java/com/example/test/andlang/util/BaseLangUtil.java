/*
 * Static helpers for string checks against phone-number and digit patterns, and for the screen
 * size in pixels read from a Context's display metrics.
 */
package com.example.test.andlang.util;

import android.content.Context;

public class BaseLangUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 11 位手机号
     */
    public static boolean isMobile(String str) {
        // matches() tests the whole string, so "13800000000" passes, while "12800000000" or a
        // 12-digit string fails.
        return str != null && str.matches("1[3-9]\\d{9}");
    }

    public static boolean isNumericStr(String str) {
        // The pattern needs at least one digit, so "" and "-1" both return false.
        return str != null && str.matches("\\d+");
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
