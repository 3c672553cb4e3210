package belsator.aiyouyun.common.util;

import java.math.BigDecimal;

/**
 * Number parsing that never throws: text that is not a number gives the fallback.
 */
public class ValueUtil {

    public static int parseInt(String s, int def) {
        try {
            // trim lets " 12 " parse. Null, decimals and values beyond the int range give def.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** 0 when s is not a number. */
    public static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** BigDecimal.ZERO when s is not a number. */
    public static BigDecimal getBigDecimal(String s) {
        try {
            // Built from text, so the decimal digits stay exact, e.g. "0.1" stays 0.1, unlike with
            // a double.
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }
}
