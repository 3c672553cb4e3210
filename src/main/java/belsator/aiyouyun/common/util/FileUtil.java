package belsator.aiyouyun.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * File name helpers.
 */
public class FileUtil {

    /**
     * Builds a unique object name without extension: prefix + "_" + yyyyMMddHHmmssSSS + "_" +
     * four random digits, e.g. "medical_20240506093000123_0427".
     */
    public static String getRandomFileName(String prefix) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
        // nextInt(10000) gives 0..9999 and %04d pads it, e.g. 427 becomes "0427". Two calls in one
        // millisecond share a name with odds of 1 in 10000.
        return prefix + "_" + time + "_" + String.format(Locale.CHINA, "%04d", new Random().nextInt(10000));
    }
}
