/*
 * Records an IronSource impression as a CachedAd in AdCache under the session's id, overwriting
 * any earlier entry. A null impression or an empty id records nothing.
 */
package sdk.ad.core;

import android.text.TextUtils;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import sdk.ad.core.cache.AdCache;
import sdk.ad.core.entity.CachedAd;

/**
 * Keeps an IronSource impression's revenue under the session's id.
 */
public class IronSourceImpressionListener implements ImpressionDataListener {
    public final AdSession session;

    public IronSourceImpressionListener(AdSession session) {
        this.session = session;
    }

    @Override
    public void onImpressionSuccess(ImpressionData data) {
        if (data == null || TextUtils.isEmpty(session.sessionId)) return;
        CachedAd ad = new CachedAd();
        ad.source = data.getAdNetwork();
        // IronSource's ad unit field serves as the format, and the instance name serves as the
        // unit name.
        ad.format = data.getAdUnit();
        ad.adUnitName = data.getInstanceName();
        ad.platform = "IronSource";
        // A missing revenue counts as 0, which also makes the eCPM 0.
        ad.revenue = data.getRevenue() == null ? 0 : data.getRevenue();
        ad.ecpm = ad.revenue * 1000;
        AdCache.getInstance().cachedAds.put(session.sessionId, ad);
    }
}
