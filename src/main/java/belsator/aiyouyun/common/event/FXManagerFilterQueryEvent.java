/*
 * Carries the FXFilterParamBean of a query, held as passed, not copied.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.FXFilterParamBean;

public class FXManagerFilterQueryEvent {
    public FXFilterParamBean bean;

    public FXManagerFilterQueryEvent(FXFilterParamBean bean) {
        this.bean = bean;
    }
}
