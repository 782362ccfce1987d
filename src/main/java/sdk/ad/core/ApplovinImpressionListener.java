/*
 * Records a MAX impression as a CachedAd in AdCache under the session's id. The caller supplies
 * the format string, and a later impression for the same id overwrites the earlier one.
 */
package sdk.ad.core;

import android.text.TextUtils;

import com.applovin.mediation.MaxAd;

import sdk.ad.core.cache.AdCache;
import sdk.ad.core.entity.CachedAd;

/**
 * Keeps an AppLovin MAX impression's revenue under the session's id.
 */
public class ApplovinImpressionListener {
    public final AdSession session;

    public ApplovinImpressionListener(AdSession session) {
        this.session = session;
    }

    public void onImpression(MaxAd maxAd, String format) {
        if (maxAd == null || TextUtils.isEmpty(session.sessionId)) return;
        CachedAd ad = new CachedAd();
        ad.source = maxAd.getNetworkName();
        ad.format = format;
        ad.adUnitName = maxAd.getAdUnitId();
        ad.platform = "AppLovin";
        ad.revenue = maxAd.getRevenue();
        // eCPM is revenue per thousand impressions: 0.0015 gives 1.5.
        ad.ecpm = maxAd.getRevenue() * 1000;
        AdCache.getInstance().cachedAds.put(session.sessionId, ad);
    }
}
