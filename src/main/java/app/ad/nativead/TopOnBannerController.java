/*
 * Loads and shows a TopOn banner for one placement and reports its life cycle to EventLogger and
 * Firebase. The constructor creates the ATBannerView, registers this object as its listener,
 * starts the load, builds one session id and adds the view to the given layout; everything after
 * that happens in the SDK callbacks. Those callbacks share adInfo, which buildEventParams reads
 * for source fields. They also share the load, show and close timestamps, whose differences are
 * reported as "take".
 */
package app.ad.nativead;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import analytics.EventLogger;
import sdk.base.services.ServiceRegistry;
import sdk.base.util.device.UserIdHelper;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class TopOnBannerController implements ATBannerListener {
    public final Activity activity;
    public boolean requesting;
    public boolean loaded;
    public final ATBannerView bannerView;
    /**
     * Set by onBannerShow and onBannerAutoRefreshed; null until the first show.
     */
    public ATAdInfo adInfo;
    /**
     * Millisecond timestamps that stay 0 until the matching callback runs.
     */
    public long loadTime = 0;
    public long showTime = 0;
    public long closeTime = 0;
    public String sessionId = "";

    public TopOnBannerController(final Activity activity, final String placementId,
                                 final FrameLayout adLayout) {
        new Handler();
        bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(placementId);
        this.activity = activity;
        bannerView.setBannerAdListener(this);

        // requesting is always false on a new object, so the constructor always starts a load.
        if (!this.requesting) {
            this.requesting = true;
            bannerView.loadAd();
        }
        String userId = "";
        try {
            userId = UserIdHelper.getUserId(((IModuleSceneAdService) ServiceRegistry.services.get(
                    IModuleSceneAdService.class.getCanonicalName())).getApplication());
        } catch (Exception e) {
        }
        // One id per controller, so every refresh and event of this banner shares it.
        sessionId = EncodeUtils.getMD5(
                new StringBuilder().append(userId)
                        .append(UUID.randomUUID().toString())
                        .append(System.currentTimeMillis())
                        .append(SystemClock.elapsedRealtimeNanos()).toString()
        );
        adLayout.addView(bannerView);
    }

    /**
     * take is the time from the last load or refresh to this impression; e.g. loaded at 1,000 ms
     * and shown at 1,350 ms gives 350.
     */
    public final void reportImpression(String name) {
        showTime = System.currentTimeMillis();
        JSONObject param = buildEventParams();
        try {
            param.put("take", showTime - loadTime);
            param.put("scene", name);
        } catch (JSONException e) {

        }
        EventLogger.track("Shark_ad_impression", param);
    }

    /**
     * Builds the fields common to every event. Source, eCPM and placement fields are added only
     * once adInfo is set, so events before the first show carry just the four base keys.
     */
    public final JSONObject buildEventParams() {
        JSONObject param = new JSONObject();
        try {
            param.put("ad_type", 2);
            param.put("ad_type_name", "BANNER");
            param.put("session_id", sessionId);
            param.put("ad_mediation", "TopOn");
            if (adInfo != null) {
                // A network firm id found in the map is sent as its name; otherwise it is sent as
                // its decimal string, e.g. an unmapped id 8 becomes "8".
                String name = adInfo.getNetworkFirmId() + "";
                if (NetworkNameMap.networkNames.containsKey(adInfo.getNetworkFirmId())) {
                    name = NetworkNameMap.networkNames.get(adInfo.getNetworkFirmId());
                }
                param.put("ad_source", name);
                param.put("ad_placement_name", adInfo.getNetworkPlacementId());
                param.put("ad_ecpm_number", adInfo.getEcpm());
                param.put("ad_placement_id", adInfo.getTopOnPlacementId());
                param.put("adpos_id", adInfo.getTopOnPlacementId());
            }
        } catch (JSONException e) {
        }
        return param;
    }

    @Override
    public void onBannerLoaded() {
        this.requesting = false;
        this.loaded = true;
        this.loadTime = System.currentTimeMillis();
        JSONObject params = buildEventParams();
        try {
            // fill_count 1 marks a filled request; the same params go to both the unit and the
            // source request events.
            params.put("fill_count", 1);
        } catch (JSONException e) {
        }
        EventLogger.track("Shark_ad_unit_request", params);
        EventLogger.track("Shark_ad_source_request", params);
    }

    @Override
    public void onBannerFailed(AdError adError) {
        this.requesting = false;
        // A failure reports fill_count 0 with the SDK error code and description, and only as a
        // unit request event.
        String code = adError.getCode();
        String desc = adError.getDesc();
        try {
            JSONObject params = buildEventParams();
            params.put("wrong_code", code);
            params.put("wrong_detail", desc);
            params.put("fill_count", 0);
            EventLogger.track("Shark_ad_unit_request", params);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onBannerClicked(ATAdInfo atAdInfo) {
        JSONObject params = buildEventParams();
        EventLogger.track("Shark_ad_click", params);
        String s = params.toString();
        JSON.parseObject(s);
    }

    @Override
    public void onBannerShow(ATAdInfo adInfo) {
        // adInfo is stored before reportImpression so the impression event carries this ad's
        // source and eCPM.
        this.adInfo = adInfo;
        reportImpression("home");
        int adsourceId = adInfo.getNetworkFirmId();
        String adsource = "" + adsourceId;
        if (NetworkNameMap.networkNames.containsKey(adsourceId)) {
            adsource = NetworkNameMap.networkNames.get(adsourceId);
        }
        // The Firebase ad_impression value is the publisher revenue, labelled in USD.
        double revenue = adInfo.getPublisherRevenue();
        String topOnAdFormat = adInfo.getTopOnAdFormat();
        String topOnPlacementId = adInfo.getTopOnPlacementId();
        Bundle bundle = new Bundle();
        bundle.putString("ad_platform", "TopOn");
        bundle.putString("ad_source", adsource);
        bundle.putString("ad_format", topOnAdFormat);
        bundle.putString("ad_unit_name", topOnPlacementId);
        bundle.putString("currency", "USD");
        bundle.putDouble("value", revenue);
        FirebaseAnalytics.getInstance(activity).logEvent("ad_impression", bundle);
    }

    @Override
    public void onBannerClose(ATAdInfo adInfo) {
        // INVISIBLE hides the banner but keeps its space in the layout; take here is the time from
        // the last impression to the close.
        bannerView.setVisibility(View.INVISIBLE);
        this.closeTime = System.currentTimeMillis();
        JSONObject params = buildEventParams();
        try {
            params.put("take", closeTime - showTime);
        } catch (JSONException e) {
        }
        EventLogger.track("Shark_ad_close", params);
        this.loaded = false;
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo adInfo) {
        this.adInfo = adInfo;
        // loadTime is reset just before reportImpression, so take for a refresh is close to 0
        // rather than the time since the first load.
        this.loadTime = System.currentTimeMillis();
        reportImpression("home");
        int adsourceId = adInfo.getNetworkFirmId();
        String adsource = "" + adsourceId;
        if (NetworkNameMap.networkNames.containsKey(adsourceId)) {
            adsource = NetworkNameMap.networkNames.get(adsourceId);
        }
        double revenue = adInfo.getPublisherRevenue();
        String topOnAdFormat = adInfo.getTopOnAdFormat();
        String topOnPlacementId = adInfo.getTopOnPlacementId();
        Bundle bundle = new Bundle();
        bundle.putString("ad_platform", "TopOn");
        bundle.putString("ad_source", adsource);
        bundle.putString("ad_format", topOnAdFormat);
        bundle.putString("ad_unit_name", topOnPlacementId);
        bundle.putString("currency", "USD");
        bundle.putDouble("value", revenue);
        FirebaseAnalytics.getInstance(activity).logEvent("ad_impression", bundle);
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
        adError.getFullErrorInfo();
    }
}
