/*
 * Forwards IronSource SDK log lines to logcat under the one tag "IronSource", through a single
 * shared instance.
 */
package mediation.adapter;

import android.util.Log;

import com.ironsource.mediationsdk.logger.LogListener;

/**
 * Writes IronSource's SDK log to logcat (debug builds).
 */
public final class IronSourceLogListener implements LogListener {
    public static final IronSourceLogListener INSTANCE = new IronSourceLogListener();

    private IronSourceLogListener() {
    }

    @Override
    public void onLog(String tag, String message, int logLevel) {
        // SDK level 0 maps to DEBUG (3) and 4 to ASSERT (7). Anything outside is clamped into
        // VERBOSE..ASSERT, so 9 also gives ASSERT.
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, logLevel + Log.DEBUG)), "IronSource", tag + ": " + message);
    }
}
