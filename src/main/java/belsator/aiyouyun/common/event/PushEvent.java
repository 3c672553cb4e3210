/*
 * Pairs an int what code with a uid; message stays empty unless assigned afterwards.
 */
package belsator.aiyouyun.common.event;

public class PushEvent {
    public String message = "";
    public int what = 0;
    public String uid = "";

    public PushEvent(int what, String uid) {
        this.what = what;
        this.uid = uid;
    }
}
