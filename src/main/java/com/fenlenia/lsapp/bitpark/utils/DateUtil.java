/*
 * Formats timestamps counted in seconds as minute-precision text.
 */
package com.fenlenia.lsapp.bitpark.utils;

import java.text.SimpleDateFormat;

public class DateUtil {

    /**
     * 秒级时间戳转为 "yyyy-MM-dd HH:mm"
     */
    public static String timestampToDate(long seconds) {
        // Seconds times 1000L gives milliseconds; the default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(seconds * 1000L);
    }
}
