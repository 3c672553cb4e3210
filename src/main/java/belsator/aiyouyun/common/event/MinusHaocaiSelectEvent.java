/*
 * Carries a chosen MinusHaocaiBean; the receiver gets the sender's own object.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.MinusHaocaiBean;

public class MinusHaocaiSelectEvent {
    public MinusHaocaiBean haocaiBean;

    public MinusHaocaiSelectEvent(MinusHaocaiBean haocaiBean) {
        this.haocaiBean = haocaiBean;
    }
}
