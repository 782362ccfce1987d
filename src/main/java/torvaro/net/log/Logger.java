package torvaro.net.log;

import android.util.Log;

/**
 * Error log of the resolver: Android's log plus the NetLogger sink.
 */
public class Logger {
    public static void error(String message, Throwable throwable) {
        Log.e("httpdns", message, throwable);
        NetLogger.logError(message + ": " + throwable);
    }
}
