/*
 * Has only the implicit no-argument constructor, so what starts at 0 and message empty.
 */
package belsator.aiyouyun.common.event;

public class ShoushuImageSaveEvent {
    public String message = "";
    public int what = 0;
}
