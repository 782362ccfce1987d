/* Stand-in for the TopOn (AnyThink) ad SDK: native ad loader of one placement. A request is
 * filled as StandInNetwork decides; the filled ad is cached until getNativeAd takes it. */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInNetwork;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.HashMap;
import java.util.Map;

public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private final Map<String, Object> localExtra = new HashMap<>();
    private NativeAd cached;
    private boolean loading;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * The extras are kept but never read in this stub, while TopOn passes them on to the ad
     * networks.
     */
    public void setLocalExtra(Map<String, Object> map) {
        localExtra.clear();
        if (map != null) localExtra.putAll(map);
    }

    public void makeAdRequest() {
        if (loading) return;
        loading = true;
        final AdError error = StandInNetwork.check(context, placementId);
        StandInNetwork.post(() -> {
            loading = false;
            if (error != null) {
                if (listener != null) listener.onNativeAdLoadFail(error);
                return;
            }
            // Every fill carries these fixed texts rather than served material.
            cached = new NativeAd(new CustomNativeAd("Ad " + placementId, "Sponsored content", "Install", "TopOn"),
                    StandInNetwork.info(placementId, "Native"));
            if (listener != null) listener.onNativeAdLoaded();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, cached != null);
    }

    /** Hands out the cached ad once. */
    public NativeAd getNativeAd() {
        NativeAd ad = cached;
        cached = null;
        return ad;
    }
}
