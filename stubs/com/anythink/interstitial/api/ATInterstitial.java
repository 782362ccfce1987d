/* Stand-in for the TopOn (AnyThink) ad SDK: interstitial of one placement. load fills it
 * (loaded); show displays it at once: show, video start, video end, close. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInNetwork;

public class ATInterstitial {
    private final Context context;
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdInfo filled;
    private boolean loading;

    public ATInterstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }

    public void load() {
        if (loading) return;
        if (filled != null) {
            StandInNetwork.post(() -> { if (listener != null) listener.onInterstitialAdLoaded(); });
            return;
        }
        loading = true;
        final AdError error = StandInNetwork.check(context, placementId);
        StandInNetwork.post(() -> {
            loading = false;
            if (error != null) {
                if (listener != null) listener.onInterstitialAdLoadFail(error);
                return;
            }
            filled = StandInNetwork.info(placementId, "Interstitial");
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() { return filled != null; }

    public void show(Activity activity, String scenario) {
        final ATAdInfo info = filled;
        filled = null;
        if (info == null || activity == null || activity.isFinishing()) {
            if (listener != null) listener.onInterstitialAdVideoError(new AdError("4001", info == null ? "no ad ready" : "activity is finishing"));
            return;
        }
        if (listener == null) return;
        // Unlike TopOn, where close comes only when the user dismisses the ad, every callback here
        // runs in order before show returns.
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdVideoStart(info);
        listener.onInterstitialAdVideoEnd(info);
        listener.onInterstitialAdClose(info);
    }
}
