/*
 * Wraps one MinusFormParamBean; what and message keep their defaults unless assigned afterwards.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.MinusFormParamBean;

public class SelectXmEvent {
    public MinusFormParamBean bean;
    public String message = "";
    public int what = 0;

    public SelectXmEvent(MinusFormParamBean bean) {
        this.bean = bean;
    }
}
