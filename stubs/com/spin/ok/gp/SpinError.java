/* Stand-in for the OkSpin SDK: error of an init, load or open. */
package com.spin.ok.gp;

public class SpinError {
    private final int code;
    private final String msg;

    public SpinError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    @Override
    public String toString() { return "SpinError{" + code + ", " + msg + "}"; }
}
