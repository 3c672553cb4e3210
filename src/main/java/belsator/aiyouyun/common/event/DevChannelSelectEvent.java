/*
 * Carries a chosen DevChannelBean, held as the sender passed it.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.DevChannelBean;

public class DevChannelSelectEvent {
    public DevChannelBean bean;

    public DevChannelSelectEvent(DevChannelBean bean) {
        this.bean = bean;
    }
}
