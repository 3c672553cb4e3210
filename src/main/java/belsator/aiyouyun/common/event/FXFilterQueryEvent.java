/*
 * Carries the FXFilterParamBean of a query, held as passed, not copied.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.FXFilterParamBean;

public class FXFilterQueryEvent {
    public FXFilterParamBean bean;

    public FXFilterQueryEvent(FXFilterParamBean bean) {
        this.bean = bean;
    }
}
