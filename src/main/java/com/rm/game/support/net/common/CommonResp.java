package com.rm.game.support.net.common;

import app.net.request.ResponseCodeError;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * A failed reply as the callers see it: the server's code and message (for example 101 bind limit,
 * 103..106 withdraw limits), or a network failure.
 */
public class CommonResp {
    /** No reply from the server (no connection, timeout, unreadable body). */
    public static final int CODE_NETWORK_ERROR = -1;

    private int code;
    private String message;

    public CommonResp() {
    }

    public CommonResp(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A reply with a non-success code keeps that code and message; an HTTP error keeps the HTTP
     * status; anything else (no connection, timeout, parse failure) becomes CODE_NETWORK_ERROR.
     */
    public static CommonResp dealByVolleyError(VolleyError error) {
        if (error instanceof ResponseCodeError) {
            ResponseCodeError codeError = (ResponseCodeError) error;
            return new CommonResp(codeError.getErrorCode(), codeError.getMessage());
        }
        if (error == null) {
            return new CommonResp(CODE_NETWORK_ERROR, "");
        }
        NetworkResponse response = error.networkResponse;
        if (response != null && response.statusCode >= 300) {
            return new CommonResp(response.statusCode, String.valueOf(error.getMessage()));
        }
        String msg = error.getMessage();
        if (msg == null && error.getCause() != null) {
            msg = error.getCause().toString();
        }
        return new CommonResp(CODE_NETWORK_ERROR, msg == null ? error.getClass().getSimpleName() : msg);
    }

    @Override
    public String toString() {
        return "CommonResp{code=" + code + ", message=" + message + "}";
    }
}
