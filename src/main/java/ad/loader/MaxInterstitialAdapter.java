/*
 * Wraps a MAX interstitial as a loader: load() creates the ad for adUnitId, maps each callback
 * onto the matching base loader event and starts loading, while show() and destroy() act on that
 * ad. eCPM, network name and bid id come from the stored MaxAd.
 */
package ad.loader;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.blankj.utilcode.util.StringUtils;
import com.obraren.shark.R;
import com.obraren.shark.ad.adtype.SharkAdType;
import com.obraren.shark.ad.source.bean.ErrorInfo;

import app.util.ImageLoaderUtils;

public final class MaxInterstitialAdapter extends MaxAdapterBase {


    public MaxInterstitialAd interstitialAd;

    public MaxInterstitialAdapter(AdLoaderParams params) {
        super(params);
    }

    @Override
    public void show(Activity activity) {
        // Does nothing until load() has created the ad.
        if (interstitialAd != null) {
            interstitialAd.showAd();
        }
    }

    @Override
    public void destroy() {
        if (interstitialAd != null)
            interstitialAd.destroy();
    }

    @Override
    public double getEcpm() {
        // Per-thousand price: revenue 0.004 gives 4; no ad, or revenue of zero or less, gives 0.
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
        return SharkAdType.INTERSTITIAL;
    }

    @Override
    public void load() {
        // A missing activity or ad unit id fails at once with code 500 and starts no request.
        if (activity == null || TextUtils.isEmpty(adUnitId)) {
            String err = StringUtils.getString(R.string.AMaxAd_Interstitial_Null);
            ImageLoaderUtils.logWarning("SharkSDK", err);
            onAdLoadFailed(new ErrorInfo(500, err));
            return;
        }
        // Every load() creates a fresh ad object with its own listener.
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Stored before notifying, and replaced on each successful load, so eCPM and bid
                // id describe the latest ad.
                maxAd = ad;
                MaxInterstitialAdapter.this.onAdLoaded();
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
                MaxInterstitialAdapter.this.onAdClicked();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // The library's error code and message are carried over into ErrorInfo.
                MaxInterstitialAdapter.this.onAdLoadFailed(new ErrorInfo(error.getCode(), error.getMessage()));
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                onAdShowFailed(new ErrorInfo(error.getCode(), error.getMessage()));
            }
        });

        interstitialAd.loadAd();
    }


}
