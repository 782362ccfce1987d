/* Stand-in for the AppLovin MAX SDK: the shared "network" the stand-in ads come from.
 * A load is filled when the SDK was initialised, the ad unit id is not blank and the device has an
 * active connection; otherwise it fails with MAX's error codes. Callbacks run on the main looper. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

final class StandInMaxNetwork {
    private static final Handler main = new Handler(Looper.getMainLooper());

    private StandInMaxNetwork() { }

    static void post(Runnable r) { main.post(r); }

    static MaxError check(Context context, String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) return new MaxError(-1, "ad unit id is empty");
        if (!AppLovinSdk.isInitializedStatic()) return new MaxError(204, "No fill: SDK not initialized");
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return new MaxError(-1009, "No network");
        return null;
    }

    /** A fill: revenue per impression is stable per ad unit (eCPM 0.50 .. 15.49 USD). */
    static MaxAd fill(String adUnitId) {
        int h = adUnitId.hashCode() & 0x7fffffff;
        double ecpm = 0.5 + (h % 1500) / 100d;
        return new MaxAd(adUnitId, "AppLovin", ecpm / 1000d, "max_" + adUnitId);
    }
}
