package torvaro.net.request;

/**
 * A reply with a status other than 200. Server faults (5xx) move requests to the next server;
 * refusals of the request itself (4xx) do not.
 */
public class HttpException extends Exception {
    public final int code;

    public HttpException(int code, String message) {
        super(code + " " + message);
        this.code = code;
    }

    public boolean shouldShiftServer() {
        return code >= 500;
    }
}
