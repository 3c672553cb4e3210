/*
 * Wraps one RoleBean; the constructor sets only the bean, so what stays 0 and message empty.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.RoleBean;

public class RoleSelectEvent {
    public RoleBean bean;
    public String message = "";
    public int what = 0;

    public RoleSelectEvent(RoleBean bean) {
        this.bean = bean;
    }
}
