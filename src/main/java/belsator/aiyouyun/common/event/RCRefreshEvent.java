/*
 * Wraps a single CalendarBean reference passed to the constructor.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.common.calendar.CalendarBean;

public class RCRefreshEvent {
    public CalendarBean bean;

    public RCRefreshEvent(CalendarBean bean) {
        this.bean = bean;
    }
}
