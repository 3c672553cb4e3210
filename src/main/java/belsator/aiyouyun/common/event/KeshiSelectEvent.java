/*
 * Carries a chosen KeshiBean and the from string; the constructor sets both.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.KeshiBean;

public class KeshiSelectEvent {
    public KeshiBean bean;
    public String from = "";

    public KeshiSelectEvent(KeshiBean bean, String from) {
        this.bean = bean;
        this.from = from;
    }
}
