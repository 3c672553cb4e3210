/*
 * Wraps one RecordSurgeryPifukeBean reference, kept as given in a public field any holder can
 * reassign.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.RecordSurgeryPifukeBean;

public class RecordSurgeryPifukeCompleteEvent {
    public RecordSurgeryPifukeBean pifukeBean;

    public RecordSurgeryPifukeCompleteEvent(RecordSurgeryPifukeBean pifukeBean) {
        this.pifukeBean = pifukeBean;
    }
}
