/*
 * Plain event object carrying one MinusHuifangBean.MinusHuifangItemBean and a from text, both set
 * by the constructor, so the "" default of from never survives construction.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.MinusHuifangBean;

public class MinusHuifangSaveEvent {
    public String from = "";
    public MinusHuifangBean.MinusHuifangItemBean bean;

    public MinusHuifangSaveEvent(String from, MinusHuifangBean.MinusHuifangItemBean bean) {
        this.from = from;
        this.bean = bean;
    }
}
