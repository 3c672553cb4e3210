package belsator.aiyouyun.ui.map;

/**
 * Readable route durations and lengths for the route summary.
 */
public class AMapUtil {

    /**
     * 4500 gives "1小时15分钟", 600 gives "10分钟", 45 gives "45秒".
     */
    public static String getFriendlyTime(int second) {
        if (second >= 3600) {
            // Seconds are dropped and whole hours still show minutes: 3600 gives "1小时0分钟".
            return second / 3600 + "小时" + second % 3600 / 60 + "分钟";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }

    /**
     * 12345 gives "12.3公里", 800 gives "800米".
     */
    public static String getFriendlyLength(int meter) {
        if (meter >= 1000) {
            // Truncates, never rounds: 1999 gives "1.9公里", 3000 gives "3.0公里".
            return meter / 1000 + "." + meter % 1000 / 100 + "公里";
        }
        return meter + "米";
    }
}
