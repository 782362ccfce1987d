/*
 * Records a TopOn impression as a CachedAd in AdCache under the session's id, overwriting any
 * earlier entry.
 */
package sdk.ad.core;

import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;

import app.ad.nativead.NetworkNameMap;
import sdk.ad.core.cache.AdCache;
import sdk.ad.core.entity.CachedAd;

/**
 * Keeps a TopOn impression's revenue under the session's id.
 */
public class TopOnImpressionListener {
    public final AdSession session;

    public TopOnImpressionListener(AdSession session) {
        this.session = session;
    }

    public void onImpression(ATAdInfo info) {
        if (info == null || TextUtils.isEmpty(session.sessionId)) return;
        CachedAd ad = new CachedAd();
        int firm = info.getNetworkFirmId();
        // Known firm ids map to a network name; an unmapped id such as 12 is kept as the text
        // "12".
        ad.source = NetworkNameMap.networkNames.containsKey(firm) ? NetworkNameMap.networkNames.get(firm) : String.valueOf(firm);
        ad.format = info.getTopOnAdFormat();
        ad.adUnitName = info.getTopOnPlacementId();
        ad.platform = "TopOn";
        // Unlike the other listeners, the eCPM comes from TopOn itself rather than revenue times
        // 1000. A missing revenue counts as 0.
        ad.ecpm = info.getEcpm();
        Double revenue = info.getPublisherRevenue();
        ad.revenue = revenue == null ? 0 : revenue;
        AdCache.getInstance().cachedAds.put(session.sessionId, ad);
    }
}
