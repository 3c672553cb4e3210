package belsator.aiyouyun.common.calendar;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One day of the calendar: year, moth (1-12) and day as numbers.
 */
public class CalendarBean implements Serializable {

    public int year;
    public int moth;
    public int day;
    /**
     * 0 for a day of the shown month, -1 for a day of the month before, 1 for the month after.
     */
    public int mothFlag;
    /**
     * The lunar day (初一 … 三十; the first day of a lunar month shows the month, e.g. 正月).
     */
    public String chinaDay = "";

    public CalendarBean(int year, int moth, int day) {
        this.year = year;
        this.moth = moth;
        this.day = day;
    }

    public static CalendarBean getFromDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH counts from 0, hence the +1. The default time zone of the device applies.
        return new CalendarBean(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The month with two digits, e.g. "04".
     */
    public String getMonthStr() {
        // Locale.CHINA keeps ASCII digits whatever the device locale.
        return String.format(Locale.CHINA, "%02d", moth);
    }

    /**
     * The day with two digits, e.g. "09".
     */
    public String getDayStr() {
        return String.format(Locale.CHINA, "%02d", day);
    }

    /**
     * yyyy-MM-dd, e.g. "2024-04-09".
     */
    @Override
    public String toString() {
        return year + "-" + getMonthStr() + "-" + getDayStr();
    }

    /**
     * e.g. "2024年04月09日".
     */
    public String toStringCn() {
        return year + "年" + getMonthStr() + "月" + getDayStr() + "日";
    }

    @Override
    public boolean equals(Object o) {
        // mothFlag and chinaDay take no part, so the same date from two grids is equal.
        if (!(o instanceof CalendarBean)) {
            return false;
        }
        CalendarBean other = (CalendarBean) o;
        return year == other.year && moth == other.moth && day == other.day;
    }

    @Override
    public int hashCode() {
        // For example, 2024-04-09 gives (202400 + 4) * 100 + 9 = 20240409, distinct while moth and
        // day stay below 100.
        return (year * 100 + moth) * 100 + day;
    }
}
