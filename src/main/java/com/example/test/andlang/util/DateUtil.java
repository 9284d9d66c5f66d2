/*
 * Formats a millisecond timestamp, given as a string, with a caller-supplied pattern in the
 * default locale.
 */
package com.example.test.andlang.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 毫秒时间戳转日期字符串
     */
    public static String timeStamp2Date(String millis, String pattern) {
        // Long.parseLong throws NumberFormatException on null or non-digit input. Building a new
        // formatter on each call avoids sharing a SimpleDateFormat across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }
}
