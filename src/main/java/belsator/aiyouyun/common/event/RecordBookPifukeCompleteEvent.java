/*
 * Wraps one RecordBookPifukeBean reference, stored as given in a public field that any holder can
 * replace.
 */
package belsator.aiyouyun.common.event;

import belsator.aiyouyun.data.abe.RecordBookPifukeBean;

public class RecordBookPifukeCompleteEvent {
    public RecordBookPifukeBean pifukeBean;

    public RecordBookPifukeCompleteEvent(RecordBookPifukeBean pifukeBean) {
        this.pifukeBean = pifukeBean;
    }
}
