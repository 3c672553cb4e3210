/*
 * Carries one RCDayBean and a from string, both set by the constructor and still publicly mutable.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.RCDayBean;

public class RCDayDetailSaveEvent {
    public RCDayBean bean;
    public String from = "";

    public RCDayDetailSaveEvent(RCDayBean bean, String from) {
        this.bean = bean;
        this.from = from;
    }
}
