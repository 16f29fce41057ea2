package com.quanolix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Times as "yyyy-MM-dd HH:mm:ss" text and as epoch milliseconds.
 */
public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** @return the epoch milliseconds of the time, or 0 when it is not in the pattern. */
    public static long time2Stamp(String time) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long getNowStamp() {
        return System.currentTimeMillis();
    }

    /** A duration in milliseconds as "mm:ss" (minutes may exceed 59). */
    public static String stamp2Time(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** "2020-01-31 10:00:00" -> "2020.01.31"; other text comes back as it is. */
    public static String converTime(Object time) {
        try {
            return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
                    .format(new SimpleDateFormat(PATTERN, Locale.CHINA).parse(String.valueOf(time)));
        } catch (ParseException e) {
            return String.valueOf(time);
        }
    }
}
