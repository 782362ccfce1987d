/*
 * Wraps a MAX banner as a loader: load() builds an adaptive MaxAdView for adUnitId and maps its
 * callbacks onto the base loader's events, show() attaches the view to the container, and
 * destroy() stops refresh and releases it. eCPM, network name and bid id come from the first
 * loaded ad.
 */
package ad.loader;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.blankj.utilcode.util.StringUtils;
import com.obraren.shark.R;
import com.obraren.shark.ad.adtype.SharkAdType;
import com.obraren.shark.ad.source.bean.ErrorInfo;

import app.util.ImageLoaderUtils;

public final class MaxBannerAdapter extends MaxAdapterBase {

    /**
     * Null until load() passes its checks; show() and destroy() skip their work until then.
     */
    public MaxAdView bannerView;

    // Banner auto-refresh reloads; only the first load is reported
    public boolean adLoaded;
    /** Where show() attaches the banner (AdWorkerParams.bannerContainer). */
    public final android.view.ViewGroup bannerContainer;

    public MaxBannerAdapter(AdLoaderParams params) {
        super(params);
        // Taken from the load parameters' rootView; when it is null, show() only logs a warning.
        bannerContainer = params.rootView;
    }

    @Override
    public void show(Activity activity) {
        if (bannerContainer == null || bannerView == null) {
            ImageLoaderUtils.logWarning("AD_LOADER", this + "，bannerContainer is null");
            return;
        }
        // Attaching the view displays the banner (onAdDisplayed).
        if (bannerView.getParent() != bannerContainer) {
            // A view can have only one parent, so it is detached from any other parent before
            // addView, which would otherwise throw.
            if (bannerView.getParent() != null) {
                ((android.view.ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            // The banner becomes the container's only child.
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerView);
        }
    }

    @Override
    public void destroy() {
        if (bannerView != null) {
            bannerView.stopAutoRefresh();
            bannerView.destroy();
        }
    }

    @Override
    public double getEcpm() {
        // Revenue is scaled by 1000 to a per-thousand price, e.g. 0.0025 gives 2.5; no ad, or
        // revenue of zero or less, gives 0.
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
            // Empty when no ad is stored or the ad has no network_placement value.
            return maxAd.getAdValue("network_placement", "");
        }
        return "";
    }

    @Override
    public SharkAdType getAdType() {
        return SharkAdType.BANNER;
    }

    @Override
    public void load() {
        // Without an activity or ad unit id, no view is created and failure 500 goes through the
        // loader's own failure callback at once.
        if (activity == null || TextUtils.isEmpty(adUnitId)) {
            String err = StringUtils.getString(R.string.AMaxAd_Banner_Null);
            ImageLoaderUtils.logWarning("SharkSDK", err);
            onAdLoadFailed(new ErrorInfo(500, err));
            return;
        }

        bannerView = new MaxAdView(adUnitId, activity);
        bannerView.setExtraParameter("adaptive_banner", "true");

        bannerView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Each auto-refresh calls this again; the guard keeps maxAd, and so eCPM and bid
                // id, fixed to the first banner.
                if (adLoaded)
                    return;
                maxAd = ad;
                MaxBannerAdapter.this.onAdLoaded();
                adLoaded = true;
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
                MaxBannerAdapter.this.onAdClicked();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Failures are not guarded, so each failure callback is forwarded, even after the
                // first success.
                MaxBannerAdapter.this.onAdLoadFailed(new ErrorInfo(error.getCode(), error.getMessage()));
                ImageLoaderUtils.logDebug("AD_LOADER", error.getAdLoadFailureInfo());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                onAdShowFailed(new ErrorInfo(error.getCode(), error.getMessage()));
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
                // Expanding is reported as another show event, while collapsing is ignored.
                onAdShowed();
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }
        });
        bannerView.loadAd();
    }
}
