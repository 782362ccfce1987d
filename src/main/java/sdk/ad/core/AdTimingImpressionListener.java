/*
 * Turns an OpenMediation impression callback into a CachedAd and stores it in AdCache under the
 * session's id, replacing any earlier entry for that id.
 */
package sdk.ad.core;

import android.text.TextUtils;

import com.openmediation.sdk.bid.ImpressionDataListener;

import sdk.ad.core.cache.AdCache;
import sdk.ad.core.entity.CachedAd;

/**
 * Keeps an AdTiming (OpenMediation) impression's revenue under the session's id.
 */
public class AdTimingImpressionListener implements ImpressionDataListener {
    public final AdSession session;

    public AdTimingImpressionListener(AdSession session) {
        this.session = session;
    }

    @Override
    public void onImpression(String adNetworkName, String placementId, double revenue) {
        // Without a session id there is no key, so the impression is dropped.
        if (TextUtils.isEmpty(session.sessionId)) return;
        CachedAd ad = new CachedAd();
        ad.source = adNetworkName;
        ad.format = session.request == null ? "" : session.request.format.name();
        ad.adUnitName = placementId;
        ad.platform = "AdTiming";
        ad.revenue = revenue;
        // Revenue is per impression and eCPM per thousand: a revenue of 0.002 gives an eCPM of
        // 2.0.
        ad.ecpm = revenue * 1000;
        AdCache.getInstance().cachedAds.put(session.sessionId, ad);
    }
}
