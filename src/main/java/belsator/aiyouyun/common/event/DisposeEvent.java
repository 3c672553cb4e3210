/*
 * Bare notice: what comes from the constructor, and message stays empty.
 */
package belsator.aiyouyun.common.event;

public class DisposeEvent {
    public String message = "";
    public int what = 0;

    public DisposeEvent(int what) {
        this.what = what;
    }
}
