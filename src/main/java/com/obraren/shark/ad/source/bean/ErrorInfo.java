package com.obraren.shark.ad.source.bean;

/**
 * Result of a load or show: code 200 with an empty message is success (createDefault); 500 means
 * nothing could be loaded or shown, 501 a timeout, other codes come from the ad source.
 */
public class ErrorInfo {
    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ErrorInfo createDefault() {
        return new ErrorInfo(200, "");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorInfo{code=" + code + ", message='" + message + "'}";
    }
}
