/*
 * Checks the date and number helpers: timestamps that round-trip to date text, padded or empty
 * input, date comparison, a date refused because it misses part of its pattern, and numbers that
 * fall back to defaults.
 */
package belsator.aiyouyun.common.util;

import org.junit.Test;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;

/** The conversions the screens show: server timestamps (seconds) as dates, and lenient numbers. */
public class ConversionsTest {

    @Test
    public void timestamps_shownAsDates_andReadBack() {
        // The timestamp is made from the very text it should show, so each line below is a round
        // trip.
        long ts = TimeUtil.getTSLong("2026-12-01 09:05", "yyyy-MM-dd HH:mm");
        assertEquals("2026-12-01 09:05", TimeUtil.getTimeYYYYMMDDHHmm(String.valueOf(ts)));
        assertEquals("2026-12-01", TimeUtil.getTimeYYYYMMDD(" " + ts + " "));
        assertEquals("09:05", TimeUtil.getTimeHHMM(String.valueOf(ts)));
        assertEquals("", TimeUtil.getTimeYYYYMMDD(""));
        assertEquals("", TimeUtil.getTimeYYYYMMDD(null));
        assertEquals(1, TimeUtil.compare_date("2026-12-02", "2026-12-01", "yyyy-MM-dd"));
        assertEquals(-1, TimeUtil.compare_date("2026-11-30", "2026-12-01", "yyyy-MM-dd"));
        assertEquals(0, TimeUtil.compare_date("2026-12-01", "2026-12-01", "yyyy-MM-dd"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void dateText_notMatchingItsPattern_isRefused() {
        TimeUtil.getTSLong("2026-12-01", "yyyy-MM-dd HH:mm");
    }

    @Test
    public void numbers_fallBackWhenNotNumbers() {
        assertEquals(3, ValueUtil.parseInt(" 3 ", -1));
        // A decimal is not an int, so the default comes back rather than 3.
        assertEquals(-1, ValueUtil.parseInt("3.5", -1));
        assertEquals(-1, ValueUtil.parseInt(null, -1));
        assertEquals(12.5, ValueUtil.parseDouble("12.5"), 0);
        assertEquals(0, ValueUtil.parseDouble("abc"), 0);
        // BigDecimal equals also compares scale, so this shows that both decimal places are kept.
        assertEquals(new BigDecimal("99.90"), ValueUtil.getBigDecimal("99.90"));
        assertEquals(BigDecimal.ZERO, ValueUtil.getBigDecimal(""));
    }
}
