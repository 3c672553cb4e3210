/*
 * Holds one RechargeSaleBean and a from string, both stored as given with no null checks.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.RechargeSaleBean;

public class RechargeSaleSelectEvent {
    public RechargeSaleBean bean;
    public String from = "";

    public RechargeSaleSelectEvent(RechargeSaleBean bean, String from) {
        this.bean = bean;
        this.from = from;
    }
}
