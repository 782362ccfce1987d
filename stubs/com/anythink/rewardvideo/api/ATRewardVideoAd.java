/* Stand-in for the TopOn (AnyThink) ad SDK: rewarded video of one placement. load fills it
 * (loaded); show plays it at once: play start, play end, reward, closed. Each reward also goes to
 * the backend as TopOn's server-to-server reward callback, with the custom map's user_id. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInNetwork;

import stubs.server.AdRewardCallback;

public class ATRewardVideoAd {
    private final Context context;
    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAdInfo filled;
    private boolean loading;

    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) { this.listener = listener; }

    public void load() {
        if (loading) return;
        if (filled != null) {
            StandInNetwork.post(() -> { if (listener != null) listener.onRewardedVideoAdLoaded(); });
            return;
        }
        loading = true;
        final AdError error = StandInNetwork.check(context, placementId);
        StandInNetwork.post(() -> {
            loading = false;
            if (error != null) {
                if (listener != null) listener.onRewardedVideoAdFailed(error);
                return;
            }
            filled = StandInNetwork.info(placementId, "RewardedVideo");
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() { return filled != null; }

    public void show(Activity activity, String scenario) {
        final ATAdInfo info = filled;
        filled = null;
        if (info == null || activity == null || activity.isFinishing()) {
            AdError error = new AdError("4001", info == null ? "no ad ready" : "activity is finishing");
            if (listener != null) listener.onRewardedVideoAdPlayFailed(error, info);
            return;
        }
        if (listener == null) return;
        // Unlike TopOn, which reports these as the user watches and closes the ad, all of them run
        // in order before show returns.
        listener.onRewardedVideoAdPlayStart(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onReward(info);
        // The user_id entry must be a String or the cast throws; if it is absent, null is sent.
        AdRewardCallback.send((String) ATSDK.customMap.get("user_id"));
        listener.onRewardedVideoAdClosed(info);
    }
}
