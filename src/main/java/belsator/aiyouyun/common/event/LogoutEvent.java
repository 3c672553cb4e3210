/*
 * Carries a user's uid beside what; message stays empty.
 */
package belsator.aiyouyun.common.event;

public class LogoutEvent {
    public String message = "";
    public int what = 0;
    public String uid = "";

    public LogoutEvent(int what, String uid) {
        this.what = what;
        this.uid = uid;
    }
}
