package belsator.aiyouyun.common.calendar;

import android.os.Build;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds the day grid of one month for the calendar screen.
 */
public class CalendarFactory {

    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_TENS = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * Returns 42 days (six weeks, Sunday first) that cover the month: the grid starts on the
     * Sunday on or before the 1st, so the days before the 1st and after the last day belong to
     * the neighbouring months and carry mothFlag -1 or 1.
     */
    public static List<CalendarBean> getMonthOfDayList(int year, int month) {
        Calendar c = Calendar.getInstance();
        // Clearing drops the current time of day, so every grid day starts at midnight.
        c.clear();
        c.set(year, month - 1, 1);
        // Calendar.SUNDAY is 1. A 1st on a Wednesday (4) moves back 3 days; a 1st on a Sunday
        // stays.
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        List<CalendarBean> list = new ArrayList<>();
        // Six rows fit the longest case: a 31-day month starting on a Saturday needs 6 + 31 = 37
        // cells.
        for (int i = 0; i < 42; i++) {
            CalendarBean bean = new CalendarBean(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            // Months counted across years: December 2023 is 24288 and January 2024 is 24289.
            int shown = year * 12 + month;
            int own = bean.year * 12 + bean.moth;
            bean.mothFlag = own < shown ? -1 : (own > shown ? 1 : 0);
            bean.chinaDay = getChinaDay(c);
            list.add(bean);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private static String getChinaDay(Calendar day) {
        // android.icu exists only from API 24, so older devices show no lunar day.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return "";
        }
        android.icu.util.ChineseCalendar lunar = new android.icu.util.ChineseCalendar(day.getTime());
        int d = lunar.get(android.icu.util.Calendar.DAY_OF_MONTH);
        if (d == 1) {
            // ICU's MONTH counts from 0, matching the index into LUNAR_MONTHS.
            String m = LUNAR_MONTHS[lunar.get(android.icu.util.Calendar.MONTH)];
            return lunar.get(android.icu.util.Calendar.IS_LEAP_MONTH) == 1 ? "闰" + m : m;
        }
        // The table would give "十十" for day 10 and "廿十" for day 20, hence these cases.
        if (d == 10) {
            return "初十";
        }
        if (d == 20) {
            return "二十";
        }
        if (d == 30) {
            return "三十";
        }
        // For example, 5 gives "初五", 15 gives "十五" and 21 gives "廿一".
        return LUNAR_TENS[d / 10] + LUNAR_DIGITS[d % 10];
    }
}
