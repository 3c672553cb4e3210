/*
 * Bare notice: the constructor sets what, and message stays empty.
 */
package belsator.aiyouyun.common.event;

public class CartAddedEvent {
    public String message = "";
    public int what = 0;

    public CartAddedEvent(int what) {
        this.what = what;
    }
}
