/*
 * Bare notice carrying only what; message keeps its empty default.
 */
package belsator.aiyouyun.common.event;

public class CartEditSuccEvent {
    public String message = "";
    public int what = 0;

    public CartEditSuccEvent(int what) {
        this.what = what;
    }
}
