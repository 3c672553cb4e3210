/*
 * Carries the chosen CustomerBean list; the receiver gets the sender's own list.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.CustomerBean;

import java.util.List;

public class CustomerListSelectEvent {
    public List<CustomerBean> list;

    public CustomerListSelectEvent(List<CustomerBean> list) {
        this.list = list;
    }
}
