/*
 * Carries a ChannelDetailBean to its receivers, held as the sender passed it.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.ChannelDetailBean;

public class ChannelRefreshEvent {
    public ChannelDetailBean bean;

    public ChannelRefreshEvent(ChannelDetailBean bean) {
        this.bean = bean;
    }
}
