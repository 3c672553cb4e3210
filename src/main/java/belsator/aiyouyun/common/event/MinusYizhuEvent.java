/*
 * Plain event object that carries one MinusYizhuBean in a public, mutable field.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.MinusYizhuBean;

public class MinusYizhuEvent {
    public MinusYizhuBean bean;

    public MinusYizhuEvent(MinusYizhuBean bean) {
        this.bean = bean;
    }
}
