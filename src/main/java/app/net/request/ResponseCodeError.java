package app.net.request;

import com.android.volley.VolleyError;

/**
 * A reply whose envelope code is not the success code: carries the server's code and msg.
 */
public class ResponseCodeError extends VolleyError {
    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
