/*
 * Wraps AppLovin MAX in the AdInstance contract. load creates an interstitial or rewarded MAX ad
 * on first use and reloads the same object on later calls. One inner Listener turns MAX callbacks
 * into the base listener's events, clearing requesting on load success or failure. isReady and
 * show check the interstitial first, so once an interstitial exists both ignore the rewarded ad.
 * Impression revenue goes to revenueListener with the latest load's format name.
 */
package mediation.adapter;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import sdk.ad.core.AdRequest;
import sdk.ad.core.ApplovinImpressionListener;
import sdk.ad.core.model.AdInstance;

/**
 * AppLovin MAX rewarded or interstitial through MAX directly (no Shark bidding).
 */
public class ApplovinAdapter extends AdInstance {
    /**
     * Optional; receives each displayed ad with its format name.
     */
    public ApplovinImpressionListener revenueListener;
    private MaxRewardedAd rewardedAd;
    private MaxInterstitialAd interstitialAd;
    /**
     * Format of the latest load call, used to label impressions.
     */
    private AdFormat format;

    @Override
    public void load(AdRequest request) {
        format = request.format;
        Activity activity = request.activity;
        Listener l = new Listener();
        if (format == AdFormat.Interstitial) {
            // The placement id and activity matter only the first time; later loads reuse this ad
            // object.
            if (interstitialAd == null) {
                interstitialAd = new MaxInterstitialAd(request.placementId, activity);
                interstitialAd.setListener(l);
            }
            interstitialAd.loadAd();
        } else {
            if (rewardedAd == null) {
                // MAX returns one shared rewarded instance per ad unit id.
                rewardedAd = MaxRewardedAd.getInstance(request.placementId, activity);
                rewardedAd.setListener(l);
            }
            rewardedAd.loadAd();
        }
    }

    @Override
    public boolean isReady() {
        if (interstitialAd != null) return interstitialAd.isReady();
        return rewardedAd != null && rewardedAd.isReady();
    }

    @Override
    public void show(String scene) {
        // With neither ad created, the failure is reported with code -1.
        if (interstitialAd != null) interstitialAd.showAd();
        else if (rewardedAd != null) rewardedAd.showAd();
        else if (listener != null) listener.onAdShowError(-1, "no ad loaded");
    }

    /**
     * The rewarded interface extends MAX's base ad listener, so one class serves both ad kinds.
     */
    private final class Listener implements MaxRewardedAdListener {
        @Override
        public void onAdLoaded(MaxAd ad) {
            requesting = false;
            if (listener != null) listener.onAdLoad(ApplovinAdapter.this);
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            // Empty string when no load has set the format yet.
            if (revenueListener != null) revenueListener.onImpression(ad, format == null ? "" : format.name());
            if (listener != null) listener.onAdShow();
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            if (listener != null) listener.onAdClose();
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            if (listener != null) listener.onAdClick();
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            requesting = false;
            if (listener != null) listener.onAdError(error.getCode(), error.getMessage());
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            if (listener != null) listener.onAdShowError(error.getCode(), error.getMessage());
        }

        @Override
        public void onRewardedVideoStarted(MaxAd ad) {
        }

        @Override
        public void onRewardedVideoCompleted(MaxAd ad) {
            if (listener != null) listener.onAdVideoComplete();
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            if (listener != null) listener.onUserEarnedReward();
        }
    }
}
