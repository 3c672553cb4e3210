/*
 * Carries a MinusHaocaiBean to its receivers: the same object, not a copy.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.MinusHaocaiBean;

public class MinusHaocaiSaveEvent {
    public MinusHaocaiBean haocaiBean;

    public MinusHaocaiSaveEvent(MinusHaocaiBean haocaiBean) {
        this.haocaiBean = haocaiBean;
    }
}
