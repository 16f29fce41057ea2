/*
 * All three public methods go through format, which accepts either input form and renders the
 * result in the device's default time zone.
 */
package common.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times given in a string as epoch milliseconds or as "yyyy-MM-dd HH:mm:ss".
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
        Date date;
        try {
            // Text made only of digits is read as epoch milliseconds; anything else goes to the
            // date-time parser below.
            date = new Date(Long.parseLong(stamp));
        } catch (NumberFormatException e) {
            // Parsing with a ParsePosition returns null instead of throwing when the text does not
            // match the pattern.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(stamp, new ParsePosition(0));
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
