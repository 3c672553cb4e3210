/*
 * Bare notice: the constructor sets what, and message stays empty.
 */
package belsator.aiyouyun.common.event;

public class JiedaoEvent {
    public String message = "";
    public int what = 0;

    public JiedaoEvent(int what) {
        this.what = what;
    }
}
