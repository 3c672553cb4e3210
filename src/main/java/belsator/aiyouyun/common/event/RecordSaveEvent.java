/*
 * Carries an int what code from the constructor; message defaults to empty.
 */
package belsator.aiyouyun.common.event;

public class RecordSaveEvent {
    public String message = "";
    public int what = 0;

    public RecordSaveEvent(int what) {
        this.what = what;
    }
}
