package common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times given as epoch milliseconds in a string.
 */
public class TimeUtil {

    /** e.g. "2026-01-31" */
    public static String stampToDate(String stamp) {
        return format("yyyy-MM-dd", stamp);
    }

    /** e.g. "2026-01-31" */
    public static String getYMD(String stamp) {
        return format("yyyy-MM-dd", stamp);
    }

    /** e.g. "09:30" */
    public static String getHM(String stamp) {
        return format("HH:mm", stamp);
    }

    private static String format(String pattern, String stamp) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(stamp)));
    }
}
