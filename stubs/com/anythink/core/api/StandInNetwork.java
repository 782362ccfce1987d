/* Stand-in for the TopOn (AnyThink) ad SDK: the shared "network" the stand-in ads come from.
 * A request is filled when the SDK was initialised, the placement id is not blank and the device has
 * an active network connection; otherwise it fails with TopOn's error codes. Fills arrive on the main
 * looper, like the SDK's callbacks. */
package com.anythink.core.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class StandInNetwork {
    /** Network firm id of the stand-in's demand (TopOn's own "adx" firm). */
    public static final int FIRM_ID = 66;
    private static final Handler main = new Handler(Looper.getMainLooper());

    private StandInNetwork() { }

    public static void post(Runnable r) { main.post(r); }

    /** Null when the request can be filled, else the error it fails with. */
    public static AdError check(Context context, String placementId) {
        if (TextUtils.isEmpty(placementId) || TextUtils.isEmpty(placementId.trim())) {
            return new AdError("3003", "placementId is empty");
        }
        if (!ATSDK.initialized) {
            return new AdError("2002", "SDK not initialized");
        }
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new AdError("-9999", "network error: no connection");
        }
        return null;
    }

    /** eCPM of a fill: stable per placement (1.00 .. 20.99 USD). */
    public static double ecpm(String placementId) {
        int h = placementId.hashCode() & 0x7fffffff;
        return 1 + (h % 2000) / 100d;
    }

    public static ATAdInfo info(String placementId, String format) {
        return new ATAdInfo(FIRM_ID, "adx_" + placementId, ecpm(placementId), placementId, format);
    }
}
