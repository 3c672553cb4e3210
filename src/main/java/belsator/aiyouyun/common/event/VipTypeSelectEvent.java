/*
 * Wraps one VipTypeBean; the constructor sets only the bean, leaving what at 0 and message empty.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.VipTypeBean;

public class VipTypeSelectEvent {
    public VipTypeBean bean;
    public String message = "";
    public int what = 0;

    public VipTypeSelectEvent(VipTypeBean bean) {
        this.bean = bean;
    }
}
