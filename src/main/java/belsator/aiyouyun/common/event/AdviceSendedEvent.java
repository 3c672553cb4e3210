/*
 * Bare notice: the constructor sets what, and message stays empty.
 */
package belsator.aiyouyun.common.event;

public class AdviceSendedEvent {
    public String message = "";
    public int what = 0;

    public AdviceSendedEvent(int what) {
        this.what = what;
    }
}
