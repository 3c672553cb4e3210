package belsator.aiyouyun.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    /**
     * Masks the middle four digits of a mobile number, e.g. 138****5678. Text shorter than 11
     * characters is returned as it is; null gives "".
     */
    public static String getHideMobile(String mobile) {
        if (mobile == null) return "";
        if (mobile.length() < 11) return mobile;
        // Keeps characters 0-2 and everything from index 7 on, so text longer than 11 keeps its
        // whole tail.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** True when the name holds only letters, Chinese characters and digits. */
    public static boolean checkAccountMark(String name) {
        return name != null && name.matches("[a-zA-Z0-9\\u4e00-\\u9fa5]+");
    }

    /** A cache time in milliseconds as "yyyy-MM-dd HH:mm:ss". */
    public static String convertCacheTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }
}
