/*
 * Carries only an int what code; message defaults to empty.
 */
package belsator.aiyouyun.common.event;

public class RecordBookDetailSaveEvent {
    public String message = "";
    public int what = 0;

    public RecordBookDetailSaveEvent(int what) {
        this.what = what;
    }
}
