/*
 * Adapts TopOn's rewarded video and interstitial objects to AdInstance. load creates the TopOn
 * object for the request's format once, with its listener, and reloads that same object on later
 * calls. isReady and show pick the interstitial whenever one exists, else the rewarded video. The
 * inner listeners turn TopOn callbacks into AdListener2 events, clear requesting on load results,
 * and pass the impression's ATAdInfo to revenueListener just before onAdShow.
 */
package mediation.adapter;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import sdk.ad.core.AdRequest;
import sdk.ad.core.TopOnImpressionListener;
import sdk.ad.core.model.AdInstance;

/**
 * TopOn rewarded video or interstitial. The impression's revenue goes to revenueListener before
 * the show is reported.
 */
public class TopOnAdapter extends AdInstance {
    /**
     * Assigned from outside; while it is null, impressions are not recorded.
     */
    public TopOnImpressionListener revenueListener;
    private ATRewardVideoAd rewardVideoAd;
    private ATInterstitial interstitial;
    /**
     * Activity of the latest load, used by show.
     */
    private Activity activity;

    @Override
    public void load(AdRequest request) {
        activity = request.activity;
        if (request.format == AdFormat.Interstitial) {
            // Created on the first interstitial load only; later loads reuse this object, its
            // placement and its listener.
            if (interstitial == null) {
                interstitial = new ATInterstitial(activity, request.placementId);
                interstitial.setAdListener(new InterstitialListener());
            }
            interstitial.load();
        } else {
            if (rewardVideoAd == null) {
                rewardVideoAd = new ATRewardVideoAd(activity, request.placementId);
                rewardVideoAd.setAdListener(new RewardListener());
            }
            rewardVideoAd.load();
        }
    }

    @Override
    public boolean isReady() {
        // Once an interstitial exists it alone decides readiness, even if a rewarded video was
        // loaded as well.
        if (interstitial != null) return interstitial.isAdReady();
        return rewardVideoAd != null && rewardVideoAd.isAdReady();
    }

    @Override
    public void show(String scene) {
        // Same order as isReady: the interstitial wins when both objects exist.
        if (interstitial != null) {
            interstitial.show(activity, scene);
        } else if (rewardVideoAd != null) {
            rewardVideoAd.show(activity, scene);
        } else if (listener != null) {
            listener.onAdShowError(-1, "no ad loaded");
        }
    }

    /**
     * TopOn gives codes as strings: "2001" gives 2001, while "abc", a null code or a null error
     * gives -1.
     */
    static int codeOf(AdError error) {
        try {
            return Integer.parseInt(error.getCode());
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    /**
     * The listener builds a CachedAd from the info and stores it under its session id.
     */
    private void impression(ATAdInfo info) {
        if (revenueListener != null) revenueListener.onImpression(info);
    }

    private final class RewardListener implements ATRewardVideoListener {
        @Override
        public void onRewardedVideoAdLoaded() {
            requesting = false;
            if (listener != null) listener.onAdLoad(TopOnAdapter.this);
        }

        @Override
        public void onRewardedVideoAdFailed(AdError adError) {
            requesting = false;
            if (listener != null) listener.onAdError(codeOf(adError), adError.getDesc());
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
            // Revenue is stored before onAdShow, so code reacting to the show can already find it
            // in AdCache.
            impression(adInfo);
            if (listener != null) listener.onAdShow();
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
            // The end of play is reported as video complete.
            if (listener != null) listener.onAdVideoComplete();
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
            if (listener != null) listener.onAdShowError(codeOf(adError), adError.getDesc());
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
            if (listener != null) listener.onAdClose();
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
            if (listener != null) listener.onAdClick();
        }

        @Override
        public void onReward(ATAdInfo adInfo) {
            // The reward arrives separately from close, so listeners should not infer a reward
            // from onAdClose.
            if (listener != null) listener.onUserEarnedReward();
        }
    }

    private final class InterstitialListener implements ATInterstitialListener {
        @Override
        public void onInterstitialAdLoaded() {
            requesting = false;
            if (listener != null) listener.onAdLoad(TopOnAdapter.this);
        }

        @Override
        public void onInterstitialAdLoadFail(AdError adError) {
            requesting = false;
            if (listener != null) listener.onAdError(codeOf(adError), adError.getDesc());
        }

        @Override
        public void onInterstitialAdClicked(ATAdInfo adInfo) {
            if (listener != null) listener.onAdClick();
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo adInfo) {
            impression(adInfo);
            if (listener != null) listener.onAdShow();
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo adInfo) {
            if (listener != null) listener.onAdClose();
        }

        /**
         * Nothing to report here; onInterstitialAdShow already reports the show and its revenue.
         */
        @Override
        public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
            if (listener != null) listener.onAdVideoComplete();
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            // A playback error counts as a show error, not a load error.
            if (listener != null) listener.onAdShowError(codeOf(adError), adError.getDesc());
        }
    }
}
