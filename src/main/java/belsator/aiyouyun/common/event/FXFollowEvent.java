/*
 * Bare notice; the constructor sets nothing, so what stays 0.
 */
package belsator.aiyouyun.common.event;

public class FXFollowEvent {
    public String message = "";
    public int what = 0;

    public FXFollowEvent() {
    }
}
