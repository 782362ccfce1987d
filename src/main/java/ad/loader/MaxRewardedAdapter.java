/*
 * Wraps a MAX rewarded ad as a loader: load() obtains the ad for adUnitId, maps display, hide,
 * click and failure callbacks to the base events, video completion to onAdFinished and the user
 * reward to onAdRewarded, then starts loading. show() and destroy() act on that ad; eCPM, network
 * name and bid id come from the stored MaxAd.
 */
package ad.loader;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.blankj.utilcode.util.StringUtils;
import com.obraren.shark.R;
import com.obraren.shark.ad.adtype.SharkAdType;
import com.obraren.shark.ad.source.bean.ErrorInfo;

import app.util.ImageLoaderUtils;

public final class MaxRewardedAdapter extends MaxAdapterBase {

    public MaxRewardedAd rewardedAd;

    public MaxRewardedAdapter(AdLoaderParams params) {
        super(params);
    }

    @Override
    public void show(Activity activity) {
        // Does nothing until load() has obtained the ad.
        if (rewardedAd != null) {
            rewardedAd.showAd();
        }
    }

    @Override
    public void destroy() {
        if (rewardedAd != null)
            rewardedAd.destroy();
    }

    @Override
    public double getEcpm() {
        // Scaled to a per-thousand price, e.g. revenue 0.01 gives 10; 0 before any load or for
        // revenue of zero or less.
        if (maxAd != null && maxAd.getRevenue() > 0)
            return maxAd.getRevenue() * 1000;
        return 0;
    }

    @Override
    public String getAdSourceName() {
        if (maxAd != null)
            return maxAd.getNetworkName();
        return "";
    }

    @Override
    public String getBidId() {
        if (maxAd != null) {
            return maxAd.getAdValue("network_placement", "");
        }
        return "";
    }

    @Override
    public SharkAdType getAdType() {
        return SharkAdType.REWARD;
    }

    @Override
    public void load() {
        // Fails at once with code 500 when the activity or ad unit id is missing.
        if (activity == null || TextUtils.isEmpty(adUnitId)) {
            String err = StringUtils.getString(R.string.AMaxAd_Rewarded_Null);
            ImageLoaderUtils.logWarning("SharkSDK", err);
            onAdLoadFailed(new ErrorInfo(500, err));
            return;
        }
        // Obtained from the library's getInstance factory rather than constructed, unlike the
        // interstitial adapter.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Stored before notifying, so eCPM and bid id already reflect this ad.
                maxAd = ad;
                MaxRewardedAdapter.this.onAdLoaded();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                // Completion and reward arrive as separate callbacks and map to separate base
                // events.
                onAdFinished();
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                onAdRewarded();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                onAdShowed();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                onAdClose();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                MaxRewardedAdapter.this.onAdClicked();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                MaxRewardedAdapter.this.onAdLoadFailed(new ErrorInfo(error.getCode(), error.getMessage()));
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                onAdShowFailed(new ErrorInfo(error.getCode(), error.getMessage()));
            }


        });
        rewardedAd.loadAd();
    }
}
