/*
 * Carries an int what code set by the constructor; message starts empty.
 */
package belsator.aiyouyun.common.event;

public class YuyueDelEvent {
    public String message = "";
    public int what = 0;

    public YuyueDelEvent(int what) {
        this.what = what;
    }
}
