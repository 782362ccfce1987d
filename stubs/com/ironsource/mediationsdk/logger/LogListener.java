/* Stand-in for the IronSource SDK: log callback. */
package com.ironsource.mediationsdk.logger;

public interface LogListener {
    void onLog(String tag, String message, int logLevel);
}
