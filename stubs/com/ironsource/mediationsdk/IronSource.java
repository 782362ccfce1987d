/* Stand-in for the IronSource SDK: entry point; keeps the settings and listeners it is given. */
package com.ironsource.mediationsdk;

import android.content.Context;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.LogListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IronSource {
    public static String userId;
    public static boolean trackNetworkState;
    public static LogListener logListener;
    public static final List<ImpressionDataListener> impressionDataListeners = new CopyOnWriteArrayList<>();

    public static void setUserId(String id) { userId = id; }

    public static void shouldTrackNetworkState(Context context, boolean track) { trackNetworkState = track; }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        if (listener != null && !impressionDataListeners.contains(listener)) impressionDataListeners.add(listener);
    }

    /**
     * Stored only; onLog is never called here, unlike IronSource, which sends its logs to this
     * listener.
     */
    public static void setLogListener(LogListener listener) { logListener = listener; }
}
