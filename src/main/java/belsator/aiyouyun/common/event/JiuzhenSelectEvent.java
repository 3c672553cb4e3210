/*
 * Carries a chosen ZxJiuzhenListBean and a from string; the constructor sets both.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.ZxJiuzhenListBean;

public class JiuzhenSelectEvent {
    public ZxJiuzhenListBean bean;
    public String from = "";

    public JiuzhenSelectEvent(ZxJiuzhenListBean bean, String from) {
        this.bean = bean;
        this.from = from;
    }
}
