/*
 * Plain event object that carries one MinusHuifangBean in a public, mutable field.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.MinusHuifangBean;

public class MinusHuifangEvent {
    public MinusHuifangBean bean;

    public MinusHuifangEvent(MinusHuifangBean bean) {
        this.bean = bean;
    }
}
