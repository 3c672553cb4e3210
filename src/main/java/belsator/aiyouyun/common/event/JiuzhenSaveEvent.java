/*
 * Carries a JiuzhenParamBean, held as the sender passed it.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.JiuzhenParamBean;

public class JiuzhenSaveEvent {
    public JiuzhenParamBean bean;

    public JiuzhenSaveEvent(JiuzhenParamBean bean) {
        this.bean = bean;
    }
}
