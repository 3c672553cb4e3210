package belsator.aiyouyun.common.util;

import java.util.Calendar;
import java.util.Locale;

public class MonthDateRange {

    /**
     * "yyyy-MM" to the last day of that month as "yyyy-MM-dd", e.g. "2024-02" gives "2024-02-29".
     * Text in another format throws.
     */
    public static String endOfMonth(String yyyyMM) {
        String[] parts = yyyyMM.trim().split("-");
        Calendar c = Calendar.getInstance();
        // clear() drops today's date and time fields. Setting day 1 keeps an invalid day such as
        // the 31st from rolling into the next month.
        c.clear();
        // Calendar months count from 0, so "02" becomes 1.
        c.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, 1);
        return String.format(Locale.CHINA, "%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
