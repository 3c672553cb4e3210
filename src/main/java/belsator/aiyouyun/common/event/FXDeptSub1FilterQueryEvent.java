/*
 * Carries the FXFilterParamBean of a query, held as passed, not copied.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.FXFilterParamBean;

public class FXDeptSub1FilterQueryEvent {
    public FXFilterParamBean bean;

    public FXDeptSub1FilterQueryEvent(FXFilterParamBean bean) {
        this.bean = bean;
    }
}
