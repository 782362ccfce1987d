/*
 * Loads one native ad through the TopOn ATNative loader, renders it into a host FrameLayout, and
 * reports load, impression, click and close events to EventLogger, with impressions also sent to
 * Firebase Analytics. The constructor computes the ad size and starts the first load.
 * onNativeAdLoaded calls showAd once the loader reports a ready ad. showAd moves the single shared
 * adView into the current container, and refreshAd destroys the current ad and loads again. The
 * loading flag stops overlapping requests, and every event carries the sessionId made by the
 * latest loadAd.
 */
package app.ad.nativead;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import analytics.EventLogger;

import sdk.base.services.ServiceRegistry;

import thirdparty.scenead.sdk.base.service.api.InitService;

import sdk.base.util.device.UserIdHelper;

import app.util.StringHelper;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

//廣告controller，用於管理整個廣告逻輯
public class NativeAdController implements ATNativeNetworkListener, ATNativeEventExListener {
    public final Context context;
    public ATNative atNative;
    public ATNativeAdView adView;
    public NativeAdRender adSettings;
    //廣告容器
    public FrameLayout container;
    //容器为空时使用的备用容器
    public FrameLayout pendingContainer;
    public long loadTime = 0L;
    public long impressionTime = 0L;
    public long closeTime = 0L;
    public String sessionId = "";
    public String scene;
    public String pendingScene;
    public NativeAd nativeAd;
    public ATAdInfo adInfo;
    public final int adWidth;
    public final int adHeight;
    //廣告位宽度是否为半屏
    public boolean isHalfWidth;
    //当前是否正在加载
    public boolean loading;

    public NativeAdController(Context context, String unitId) {
        this.context = context;
        atNative = new ATNative(context, unitId, this);
        adView = new ATNativeAdView(context);
        adSettings = new NativeAdRender(context);
        // Sizes are converted from dp to pixels with rounding. For example, at density 3 the
        // padding is 30px, so a 1080px-wide screen gives adWidth 1020 and a 340dp height gives
        // 1020 - 60 = 960 for adHeight.
        float d10 = 10f * context.getResources().getDisplayMetrics().density;
        int paddingPx = (int) (d10 + 0.5f);
        float d = 340f * context.getResources().getDisplayMetrics().density;
        int maxHeight = (int) (d + 0.5f);
        adWidth = context.getResources().getDisplayMetrics().widthPixels - paddingPx * 2;
        adHeight = maxHeight - paddingPx * 2;
        // Loading starts at construction, so an ad can become ready before any container is
        // assigned. In that case showAd returns early until a container or pendingContainer is
        // set.
        loadAd();
    }
    /**
     * Records the close time and sends the elapsed time since the last onAdImpressed as "take". A
     * JSONException is swallowed, and the event is still tracked without that field.
     */
    public final void reportClose() {
        closeTime = System.currentTimeMillis();
        JSONObject params = buildEventParams();
        long time = closeTime - impressionTime;
        try {
            params.put("take", time);
        } catch (JSONException e) {

        }
        EventLogger.track("Shark_ad_close", params);
    }

    /**
     * Builds the fields shared by every event. The source and placement fields are added only
     * after adInfo has been stored by onAdImpressed, so load events sent before the first
     * impression carry only the fixed fields.
     */
    public final JSONObject buildEventParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("ad_type", 7);
            params.put("ad_type_name", "NATIVE");
            params.put("session_id", sessionId);
            params.put("ad_mediation", "TopOn");

            if (adInfo != null) {
                int networkFirmId = adInfo.getNetworkFirmId();
                // A network id missing from NetworkNameMap is reported as its number in text form,
                // for example 8 becomes "8".
                String sourceName = networkFirmId + "";
                if (NetworkNameMap.networkNames.containsKey(networkFirmId)) {
                    sourceName = NetworkNameMap.networkNames.get(networkFirmId);
                }
                params.put("ad_source", sourceName);
                params.put("ad_placement_name", adInfo.getNetworkPlacementId());
                params.put("ad_ecpm_number", adInfo.getEcpm());
                String topPlacementId = adInfo.getTopOnPlacementId();
                params.put("ad_placement_id", topPlacementId);
                params.put("adpos_id", topPlacementId);
            }
        } catch (JSONException e) {

        }
        return params;
    }

    /**
     * Returns at once while a request is pending, and the flag is cleared again only by
     * onNativeAdLoaded or onNativeAdLoadFail. The width and height hints are attached before
     * makeAdRequest so the request can use them.
     */
    public void loadAd() {
        if (loading) return;
        loading = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("key_width", adWidth);
        map.put("key_height", adHeight);
        atNative.setLocalExtra(map);
        atNative.makeAdRequest();
        String uid = "";
        // If the service lookup or the user id call throws, uid stays empty and the session id is
        // built only from the random and time parts.
        try {
            IModuleSceneAdService server = (IModuleSceneAdService) (InitService) ServiceRegistry.services
                    .get(IModuleSceneAdService.class.getCanonicalName());
            uid = UserIdHelper.getUserId(server.getApplication());
        } catch (Exception ignored) {
        }
        // Each load gets a new session id: an MD5 hash of the user id, a random UUID, wall-clock
        // millis and elapsed nanos.
        sessionId = EncodeUtils.getMD5(StringHelper.builderOfString(uid)
                .append(UUID.randomUUID().toString())
                .append(System.currentTimeMillis())
                .append(SystemClock.elapsedRealtimeNanos()).toString());
    }


    /**
     * Only when an ad is held does this destroy it and empty the adView's parent, which removes
     * every child of that container and not just the ad. It then requests a new ad, which does
     * nothing if a load is already in progress.
     */
    public final void refreshAd() {
        if (nativeAd != null) {
            nativeAd.destory();
            nativeAd = null;
            if (adView.getParent() != null) {
                ((FrameLayout) adView.getParent()).removeAllViews();
            }
        }
        loadAd();
    }

    public final void showAd() {
        // With no container set, the pending container and scene are used at full width.
        if (container == null) {
            isHalfWidth = false;
            container = pendingContainer;
            scene = pendingScene;
        }
        if (container == null) {
            return;
        }
        // Showing again into the same container does nothing, so repeated calls do not re-render
        // or send another impression.
        if (adView.getParent() == container) {
            return;
        }
        // The ad is moving from another container: that container is hidden and cleared, and a
        // close event is reported for the earlier impression.
        if (adView.getParent() != null) {
            FrameLayout parent = (FrameLayout) adView.getParent();
            parent.setVisibility(View.GONE);
            parent.removeAllViews();
            reportClose();
        }
        NativeAd tempAd = atNative.getNativeAd();
        // With nothing cached, a new load is requested; onNativeAdLoaded will call showAd again
        // when it is ready.
        if (tempAd == null) {
            refreshAd();
            return;
        }

        // The previously shown ad is destroyed before it is replaced, so only one NativeAd is held
        // at a time.
        if (nativeAd != null) {
            nativeAd.destory();
        }
        nativeAd = tempAd;
        // Impressions are reported manually, so the SDK counts one only when manualImpressionTrack
        // runs after a successful render and prepare.
        nativeAd.setManualImpressionTrack(true);
        nativeAd.setNativeEventListener(NativeAdController.this);
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        container.addView(adView, params);
        // A half-width slot renders at half the computed width, for example 1020 becomes 510px.
        if (isHalfWidth) {
            adSettings.renderWidth = adWidth / 2;
        } else {
            adSettings.renderWidth = adWidth;
        }
        try {
            nativeAd.renderAdView(adView, adSettings);
        } catch (Exception ignore) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
            return;
        }
        adView.setVisibility(View.VISIBLE);
        nativeAd.prepare(adView, adSettings.clickView, null);
        nativeAd.manualImpressionTrack();
        nativeAd.setVideoMute(true);
    }

    @Override
    public void onNativeAdLoaded() {
        // Clearing the flag lets later loadAd calls send requests again. loadTime is the start
        // point for the impression "take".
        loading = false;
        loadTime = System.currentTimeMillis();
        JSONObject params = buildEventParams();
        try {
            params.put("fill_count", 1);
        } catch (JSONException e) {

        }
        EventLogger.track("Shark_ad_unit_request", params);
        EventLogger.track("Shark_ad_source_request", params);
        // The ad is shown only when the loader confirms one is ready. Otherwise it waits for a
        // later showAd call.
        if (atNative.checkAdStatus().isReady()) {
            showAd();
        }
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        adError.getDesc();
        adError.getCode();
        // The flag is reset on failure too, so a later refreshAd or showAd can retry.
        loading = false;

        JSONObject params = buildEventParams();
        try {
            params.put("wrong_code", adError.getCode());
            params.put("wrong_detail", adError.getDesc());
            params.put("fill_count", 0);
            // Tracking happens inside the try block, so a JSONException would skip this failure
            // event entirely.
            EventLogger.track("Shark_ad_unit_request", params);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo adInfo) {
        adInfo.toString();
        // Storing adInfo here is what makes later click and close events include the source and
        // placement fields.
        this.adInfo = adInfo;
        String tempScene = scene;
        impressionTime = System.currentTimeMillis();
        JSONObject params = buildEventParams();
        try {
            // Time from load to impression in milliseconds, with the scene captured when the ad
            // was shown.
            params.put("take", impressionTime - loadTime);
            params.put("scene", tempScene);
        } catch (JSONException e) {

        }
        EventLogger.track("Shark_ad_impression", params);

        // Firebase 事件上报
        int networkFirmId = adInfo.getNetworkFirmId();
        String sourceName = StringHelper.concatInt("", networkFirmId);
        if (NetworkNameMap.networkNames.containsKey(networkFirmId)) {
            sourceName = NetworkNameMap.networkNames.get(networkFirmId);
        }
        // Revenue is sent to Firebase in USD, with the source name mapped through NetworkNameMap
        // when known.
        double value = adInfo.getPublisherRevenue();// 广告收益，单位美元
        String adFormat = adInfo.getTopOnAdFormat();
        String unitId = adInfo.getTopOnPlacementId();
        Bundle bundle = new Bundle();
        bundle.putString("ad_platform", "TopOn");
        bundle.putString("ad_source", sourceName);
        bundle.putString("ad_format", adFormat);
        bundle.putString("ad_unit_name", unitId);
        bundle.putString("currency", "USD");
        bundle.putDouble("value", value);
        FirebaseAnalytics.getInstance(context).logEvent("ad_impression", bundle);
    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo adInfo) {
        adInfo.toString();
        // Click events carry the same shared fields as the other events and have no extra fields
        // of their own.
        JSONObject params = buildEventParams();
        EventLogger.track("Shark_ad_click", params);
        JSON.parseObject(params.toString());
    }

    @Override
    public void onAdVideoStart(ATNativeAdView atNativeAdView) {

    }

    @Override
    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

    }

    @Override
    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

    }

    @Override
    public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo adInfo, boolean b) {
        adInfo.toString();
    }

}
