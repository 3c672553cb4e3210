package belsator.aiyouyun.common.views;

import android.app.Activity;

import cn.qqtheme.framework.picker.TimePicker;

/**
 * 封装的时间选择器: hour (24 hours) and minute. The listener type OnTimePickListener is
 * TimePicker's.
 */
public class ZMDFTimePicker extends TimePicker {

    /**
     * Hands only the activity to TimePicker; no mode is set here.
     */
    public ZMDFTimePicker(Activity activity) {
        super(activity);
    }
}
