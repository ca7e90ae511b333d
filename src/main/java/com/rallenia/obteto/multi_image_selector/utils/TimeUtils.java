/*
 * Formats epoch-millisecond timestamps as date or date-time strings, building a new
 * SimpleDateFormat on each call.
 */
package com.rallenia.obteto.multi_image_selector.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String formatDate(long date) {
        return formatTime(date, "yyyy-MM-dd");
    }

    public static String formatMillis(String time) {
        // Throws NumberFormatException when the text is null or not a whole number of
        // milliseconds, for example "12.5".
        long longTime = Long.parseLong(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(longTime);
        return dateFormat.format(date);
    }

    /**
     * 将long类型的时间转成指定时间格式的字符串
     *
     * @param time   时间
     * @param format 时间格式
     * @return String
     */
    public static String formatTime(long time, String format) {
        // The locale is fixed to Locale.CHINA here, while formatMillis uses the device default
        // locale.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(format, Locale.CHINA);
        return dateFormatter.format(new Date(time));
    }
}
