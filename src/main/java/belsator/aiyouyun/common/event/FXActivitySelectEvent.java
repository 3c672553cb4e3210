/*
 * Carries a chosen FXActivityBean, held as the sender passed it.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.FXActivityBean;

public class FXActivitySelectEvent {
    public FXActivityBean bean;

    public FXActivitySelectEvent(FXActivityBean bean) {
        this.bean = bean;
    }
}
