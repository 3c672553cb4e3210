/*
 * Carries an int what code; message stays empty unless set later.
 */
package belsator.aiyouyun.common.event;

public class RecordSurgerySaveEvent {
    public String message = "";
    public int what = 0;

    public RecordSurgerySaveEvent(int what) {
        this.what = what;
    }
}
