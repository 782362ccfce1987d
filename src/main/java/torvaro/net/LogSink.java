/*
 * Callback that receives one text item per report call.
 */
package torvaro.net;

public interface LogSink {
    void report(String item);
}
