/*
 * Bare notice with only what set; message keeps its empty default.
 */
package belsator.aiyouyun.common.event;

public class CustomerSaveEvent {
    public String message = "";
    public int what = 0;

    public CustomerSaveEvent(int what) {
        this.what = what;
    }
}
