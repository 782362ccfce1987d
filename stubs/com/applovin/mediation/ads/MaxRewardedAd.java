/* Stand-in for the AppLovin MAX SDK: rewarded ad, one instance per ad unit. loadAd fills it
 * (loaded); showAd plays it at once: displayed, video started, video completed, rewarded, hidden.
 * Each reward also goes to the backend as MAX's server-to-server reward callback, with the SDK's
 * user identifier. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

import stubs.server.AdRewardCallback;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private final String adUnitId;
    private Activity activity;
    private MaxRewardedAdListener listener;
    private MaxAd loaded;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, activity);
            instances.put(adUnitId, ad);
        }
        ad.activity = activity;
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) { this.listener = listener; }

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
        // All callbacks run in order before showAd returns; MAX reports them as the video plays
        // and the user closes it.
        listener.onAdDisplayed(ad);
        listener.onRewardedVideoStarted(ad);
        listener.onRewardedVideoCompleted(ad);
        // The reward is fixed here, whereas MAX takes it from the ad unit's setup.
        listener.onUserRewarded(ad, new MaxReward("coins", 1));
        // Null unless setUserIdentifier ran.
        AdRewardCallback.send(AppLovinSdk.getInstance(activity).getUserIdentifier());
        listener.onAdHidden(ad);
    }

    public void destroy() {
        synchronized (MaxRewardedAd.class) {
            instances.remove(adUnitId);
        }
        listener = null;
        loaded = null;
    }
}
