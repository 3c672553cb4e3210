package belsator.aiyouyun.common.api;

/**
 * A failed request as AiyouyunCallback reports it. type: 1 the HTTP status was not a success,
 * 2 the body could not be read as a result, 3 the server answered with an error code (the
 * message is the server's respMsg).
 */
public class Err extends Exception {
    /**
     * One of 1, 2 or 3, as listed above. The text is in getMessage().
     */
    public int type;

    public Err(int type, String message) {
        super(message);
        this.type = type;
    }
}
