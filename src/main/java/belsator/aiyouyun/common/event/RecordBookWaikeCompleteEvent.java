/*
 * Wraps one RecordBookWaikeBean reference, stored as given in a public field any holder can
 * replace.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.RecordBookWaikeBean;

public class RecordBookWaikeCompleteEvent {
    public RecordBookWaikeBean waikeBean;

    public RecordBookWaikeCompleteEvent(RecordBookWaikeBean waikeBean) {
        this.waikeBean = waikeBean;
    }
}
