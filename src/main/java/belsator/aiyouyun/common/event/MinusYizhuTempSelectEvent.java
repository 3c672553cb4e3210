/*
 * Plain event object that carries one AdviceTplListBean in a public, mutable field.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.AdviceTplListBean;

public class MinusYizhuTempSelectEvent {
    public AdviceTplListBean bean;

    public MinusYizhuTempSelectEvent(AdviceTplListBean bean) {
        this.bean = bean;
    }
}
