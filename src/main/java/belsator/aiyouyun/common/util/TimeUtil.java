package belsator.aiyouyun.common.util;

import belsator.aiyouyun.common.calendar.CalendarBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates. Timestamps are seconds since the epoch, as the server sends them. A timestamp that is
 * not a number formats to "".
 */
public class TimeUtil {

    /** Today. */
    public static CalendarBean getTaday() {
        return getDate(0);
    }

    /** Today moved by dayOffset days. */
    public static CalendarBean getDate(int dayOffset) {
        Calendar c = Calendar.getInstance();
        // add rolls over month and year, e.g. Jan 31 plus 1 gives Feb 1.
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        return CalendarBean.getFromDate(c.getTime());
    }

    public static String getTimeYYYYMMDDHHmm(String ts) {
        return format(ts, "yyyy-MM-dd HH:mm");
    }

    public static String getTimeYYYYMMDD(String ts) {
        return format(ts, "yyyy-MM-dd");
    }

    public static String getTimeHHMM(String ts) {
        return format(ts, "HH:mm");
    }

    private static String format(String ts, String pattern) {
        try {
            // Seconds are multiplied by 1000 to get milliseconds, shown in the device's time zone.
            // A null ts throws inside the try and so gives "".
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(ts.trim()) * 1000));
        } catch (Exception e) {
            return "";
        }
    }

    /** The date text read with pattern; text that does not match throws IllegalArgumentException. */
    public static Date stringtoDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The date text read with pattern, in seconds since the epoch. */
    public static long getTSLong(String date, String pattern) {
        // Integer division drops the milliseconds, so times within one second compare equal.
        return stringtoDate(date, pattern).getTime() / 1000;
    }

    /** 1 when d1 is later than d2, -1 when earlier, 0 when equal. */
    public static int compare_date(String d1, String d2, String pattern) {
        // signum keeps the result at -1, 0 or 1 whatever the gap. Text that does not match throws
        // IllegalArgumentException.
        return Long.signum(getTSLong(d1, pattern) - getTSLong(d2, pattern));
    }
}
