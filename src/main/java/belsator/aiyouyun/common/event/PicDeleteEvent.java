/*
 * Event holding an int what; message stays "" unless assigned after construction.
 */
package belsator.aiyouyun.common.event;

public class PicDeleteEvent {
    public String message = "";
    public int what = 0;

    public PicDeleteEvent(int what) {
        this.what = what;
    }
}
