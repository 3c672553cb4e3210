/*
 * Carries an FXShareChannelBean to its receivers, held as the sender passed it.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.bean.FXShareChannelBean;

public class FXShareChannelEvent {
    public FXShareChannelBean bean;

    public FXShareChannelEvent(FXShareChannelBean bean) {
        this.bean = bean;
    }
}
