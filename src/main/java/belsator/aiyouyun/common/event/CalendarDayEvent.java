/*
 * Carries one CalendarBean day, held as the sender passed it.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.common.calendar.CalendarBean;

public class CalendarDayEvent {
    public CalendarBean bean;

    public CalendarDayEvent(CalendarBean bean) {
        this.bean = bean;
    }
}
