/*
 * Plain event object carrying a HuifangPlanParamBean and a from text; the constructor replaces the
 * "" default of from with whatever is passed, null included.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.HuifangPlanParamBean;

public class MinusHuifangPlanSaveEvent {
    public String from = "";
    public HuifangPlanParamBean bean;

    public MinusHuifangPlanSaveEvent(String from, HuifangPlanParamBean bean) {
        this.from = from;
        this.bean = bean;
    }
}
