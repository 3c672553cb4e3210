/*
 * Carries an int what code set by the constructor; message starts empty.
 */
package belsator.aiyouyun.common.event;

public class RecordCareSaveEvent {
    public String message = "";
    public int what = 0;

    public RecordCareSaveEvent(int what) {
        this.what = what;
    }
}
