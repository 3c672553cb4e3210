/*
 * Carries a what code and a final token; the one-argument constructor delegates with null, leaving
 * token null there.
 */
package belsator.aiyouyun.common.event;

public class TokenEvent {
    public String message = "";
    public int what = 0;
    public final String token;

    public TokenEvent(int what) {
        this(what, null);
    }

    public TokenEvent(int what, String token) {
        this.what = what;
        this.token = token;
    }
}
