/*
 * Carries a chosen CustomerBean together with from, the string given at construction.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.CustomerBean;

public class CustomerSelectEvent {
    public String from = "";
    public CustomerBean bean;

    public CustomerSelectEvent(String from, CustomerBean bean) {
        this.from = from;
        this.bean = bean;
    }
}
