/*
 * Carries a chosen ChannelListBean, held as the sender passed it.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.ChannelListBean;

public class ChannelSelectEvent {
    public ChannelListBean bean;

    public ChannelSelectEvent(ChannelListBean bean) {
        this.bean = bean;
    }
}
