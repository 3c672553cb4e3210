/*
 * Carries an int what code set by the constructor; message starts empty.
 */
package belsator.aiyouyun.common.event;

public class SignDoneEvent {
    public String message = "";
    public int what = 0;

    public SignDoneEvent(int what) {
        this.what = what;
    }
}
