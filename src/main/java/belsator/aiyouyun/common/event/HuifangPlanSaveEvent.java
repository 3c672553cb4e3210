/*
 * Bare notice: the constructor sets what, and message stays empty.
 */
package belsator.aiyouyun.common.event;

public class HuifangPlanSaveEvent {
    public String message = "";
    public int what = 0;

    public HuifangPlanSaveEvent(int what) {
        this.what = what;
    }
}
