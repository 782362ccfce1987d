/* Stand-in for the OkSpin SDK: interactive ads. initSDK with a non-blank key
 * initialises it; loadIcon makes a placement ready; openInteractive opens and then closes it at
 * once, or fails when the placement is not ready. Callbacks run on the main looper. */
package com.spin.ok.gp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class OkSpin {
    public interface SpinListener {
        void onInitSuccess();

        void onInitFailed(SpinError error);

        void onIconReady(String placementId);

        void onIconLoadFailed(String placementId, SpinError error);

        void onInteractiveOpen(String placementId);

        void onInteractiveOpenFailed(String placementId, SpinError error);

        void onInteractiveClose(String placementId);
    }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Set<String> ready = new HashSet<>();
    private static SpinListener listener;
    private static volatile boolean initialized;
    private static String userId;

    public static void setListener(SpinListener l) { listener = l; }

    public static void setUserId(String id) { userId = id; }

    public static boolean isInit() { return initialized; }

    private static volatile boolean initializing;

    /** A second call while initialised or initialising does nothing. */
    public static void initSDK(final String appKey) {
        if (initialized || initializing) return;
        initializing = true;
        main.post(() -> {
            initializing = false;
            if (TextUtils.isEmpty(appKey)) {
                if (listener != null) listener.onInitFailed(new SpinError(1001, "appKey is empty"));
                return;
            }
            initialized = true;
            if (listener != null) listener.onInitSuccess();
        });
    }

    public static void loadIcon(final String placementId) {
        main.post(() -> {
            if (!initialized || TextUtils.isEmpty(placementId)) {
                if (listener != null) listener.onIconLoadFailed(placementId, new SpinError(2001, initialized ? "placement is empty" : "not initialized"));
                return;
            }
            synchronized (ready) {
                ready.add(placementId);
            }
            if (listener != null) listener.onIconReady(placementId);
        });
    }

    public static boolean isInteractiveReady(String placementId) {
        synchronized (ready) {
            return initialized && ready.contains(placementId);
        }
    }

    public static void openInteractive(String placementId) {
        if (!isInteractiveReady(placementId)) {
            if (listener != null) listener.onInteractiveOpenFailed(placementId, new SpinError(3001, "interactive not ready"));
            return;
        }
        if (listener != null) {
            listener.onInteractiveOpen(placementId);
            listener.onInteractiveClose(placementId);
        }
    }
}
