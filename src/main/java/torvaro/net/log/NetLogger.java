package torvaro.net.log;

import android.util.Log;

import torvaro.net.LogSink;

/**
 * Writes resolver errors to Android's log and hands each line to the sink, when one is set.
 */
public class NetLogger {
    public static volatile LogSink sink;

    public static void logError(String message) {
        Log.e("httpdns", message);
        LogSink current = sink;
        if (current != null) {
            current.report(message);
        }
    }
}
