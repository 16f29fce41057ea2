/*
 * Small string helpers: a blank check and two-decimal price formatting.
 */
package common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtil {

    public static boolean isEmpty(String str) {
        // A string of only whitespace counts as empty too.
        return str == null || str.trim().length() == 0;
    }

    /** A price with two decimals, e.g. 10 gives "10.00". */
    public static String setBigDecimal(double value) {
        // BigDecimal.valueOf takes the double's shortest decimal text, so 2.345 rounds half-up to
        // 2.35 and not down.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toString();
    }
}
