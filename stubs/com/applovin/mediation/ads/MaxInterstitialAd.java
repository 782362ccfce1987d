/* Stand-in for the AppLovin MAX SDK: interstitial ad. loadAd fills it (loaded); showAd
 * displays it at once: displayed, hidden. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private MaxAd loaded;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void loadAd() {
        final MaxError error = StandInMaxNetwork.check(activity, adUnitId);
        StandInMaxNetwork.post(() -> {
            if (error != null) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, error);
                return;
            }
            loaded = StandInMaxNetwork.fill(adUnitId);
            if (listener != null) listener.onAdLoaded(loaded);
        });
    }

    public boolean isReady() { return loaded != null; }

    public void showAd() {
        MaxAd ad = loaded;
        loaded = null;
        if (listener == null) return;
        if (ad == null || activity == null || activity.isFinishing()) {
            listener.onAdDisplayFailed(ad, new MaxError(-24, "Fullscreen ad not ready"));
            return;
        }
        // Both callbacks run before showAd returns, while MAX reports hidden only once the user
        // closes the ad.
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }

    public void destroy() {
        listener = null;
        loaded = null;
    }
}
