package belsator.aiyouyun.common.views;

import android.app.Activity;

import cn.qqtheme.framework.picker.DatePicker;

/**
 * 封装的日期选择器: mode 0 picks year, month and day, mode 1 year and month. The listener types
 * (OnYearMonthDayPickListener, OnYearMonthPickListener) are DatePicker's.
 */
public class ZMDFDatePicker extends DatePicker {

    /**
     * mode is handed to DatePicker unchanged; the class comment gives 0 and 1.
     */
    public ZMDFDatePicker(Activity activity, int mode) {
        super(activity, mode);
    }
}
