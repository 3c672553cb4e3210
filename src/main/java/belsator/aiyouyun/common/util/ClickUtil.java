package belsator.aiyouyun.common.util;

/**
 * Debounce of taps.
 */
public class ClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Static, so one interval is shared by every view and screen: a tap on one button blocks any
     * other for 500 ms.
     */
    private static long lastClickTime;

    /**
     * Returns true when the tap may act: at least 500 ms have passed since the last tap that
     * acted. A tap that comes sooner returns false and does not restart the interval.
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first tap always acts.
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
