/*
 * Reports an outcome as a success flag together with a code and a message.
 */
package app.surfing.ads;

public interface ResultCallback {
    void onResult(boolean isSuccess, int code, String msg);
}
