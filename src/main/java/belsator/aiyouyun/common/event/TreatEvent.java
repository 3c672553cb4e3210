/*
 * Carries an int what code set by the constructor; message starts empty.
 */
package belsator.aiyouyun.common.event;

public class TreatEvent {
    public String message = "";
    public int what = 0;

    public TreatEvent(int what) {
        this.what = what;
    }
}
