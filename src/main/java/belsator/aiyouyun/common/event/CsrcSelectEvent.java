/*
 * Carries a chosen CustomerSrcBean, held as the sender passed it.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.CustomerSrcBean;

public class CsrcSelectEvent {
    public CustomerSrcBean bean;

    public CsrcSelectEvent(CustomerSrcBean bean) {
        this.bean = bean;
    }
}
