/*
 * Wraps one TypeBean; what stays 0 and message empty, since the constructor sets only the bean.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.TypeBean;

public class TypeSelectEvent {
    public TypeBean bean;
    public String message = "";
    public int what = 0;

    public TypeSelectEvent(TypeBean bean) {
        this.bean = bean;
    }
}
