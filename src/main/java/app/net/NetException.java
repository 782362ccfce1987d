/*
 * Checked exception that carries only a message, used to hand request failures to NetRequest.fail.
 */
package app.net;

public class NetException extends Exception {

    public NetException(String message) {
        super(message);
    }
}
