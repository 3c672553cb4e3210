/*
 * Carries a url string; what stays 0 and message empty unless assigned later.
 */
package belsator.aiyouyun.common.event;

public class QrCodeEvent {
    public String message = "";
    public int what = 0;
    public String url = "";

    public QrCodeEvent(String url) {
        this.url = url;
    }
}
