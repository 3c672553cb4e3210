/*
 * Every BaseActivity receives it in onEventMainThread; what tells which case it is.
 */
package belsator.aiyouyun.common.event;

public class CommonEvent {
    public String message = "";
    public int what = 0;

    public CommonEvent(int what) {
        this.what = what;
    }
}
