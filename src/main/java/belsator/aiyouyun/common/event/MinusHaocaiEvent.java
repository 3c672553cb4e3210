/*
 * Carries a MinusHaocaiBean in haocaiBean, held as the sender passed it.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.MinusHaocaiBean;

public class MinusHaocaiEvent {
    public MinusHaocaiBean haocaiBean;

    public MinusHaocaiEvent(MinusHaocaiBean haocaiBean) {
        this.haocaiBean = haocaiBean;
    }
}
