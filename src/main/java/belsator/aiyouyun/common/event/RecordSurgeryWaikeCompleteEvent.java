/*
 * Wraps one RecordSurgeryWaikeBean reference, kept as given in a public field any holder can
 * reassign.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.RecordSurgeryWaikeBean;

public class RecordSurgeryWaikeCompleteEvent {
    public RecordSurgeryWaikeBean waikeBean;

    public RecordSurgeryWaikeCompleteEvent(RecordSurgeryWaikeBean waikeBean) {
        this.waikeBean = waikeBean;
    }
}
