package belsator.aiyouyun.common.views;

import android.app.Activity;

import cn.qqtheme.framework.picker.DateTimePicker;

/**
 * 封装的日期时间选择器: year, month and day (dateMode 0) with hour and minute (timeMode 3, 24 hours).
 * The listener type OnYearMonthDayTimePickListener is DateTimePicker's.
 */
public class ZMDFDateTimePicker extends DateTimePicker {

    public ZMDFDateTimePicker(Activity activity, int timeMode) {
        super(activity, timeMode);
    }

    /**
     * Both modes are handed to DateTimePicker unchanged, for example dateMode 0 with timeMode 3.
     */
    public ZMDFDateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity, dateMode, timeMode);
    }
}
