/*
 * Keeps one ad placement preloaded, shows it on demand and reports each impression to analytics.
 * load() marks the controller as preloading and calls requestAd. On first use requestAd builds a
 * single AdSession, picks a network adapter once, gives each request a fresh session id and starts
 * the adapter loading. The session's callbacks either park a loaded ad in readyAd or, when show()
 * found nothing ready, display it at once. The loading and retrying flags, retryCount and the
 * timeout are shared between show(), requestAd and those callbacks, and a close or failed show
 * calls load() again so the next ad is preloaded.
 */
package app.ad.nativead;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;
import com.openmediation.sdk.OmAds;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import app.ad.AnalyticsTracker;
import app.ad.AdController;
import app.ui.util.PrefsStore;

import app.util.ImageLoaderUtils;
import mediation.adapter.AdTimingAdapter;
import mediation.adapter.ApplovinAdapter;
import mediation.adapter.IronSourceAdapter;
import mediation.adapter.IronSourceLogListener;
import mediation.adapter.SharkAdapter;
import mediation.adapter.TopOnAdapter;
import sdk.ad.core.AdSession;
import sdk.ad.core.AdRequest;
import sdk.ad.core.AdSessionListener;
import sdk.ad.core.AdTimingImpressionListener;
import sdk.ad.core.ApplovinImpressionListener;
import sdk.ad.core.IronSourceImpressionListener;
import sdk.ad.core.TopOnImpressionListener;
import sdk.ad.core.model.AdInstance;
import sdk.ad.core.model.AdListener2;
import sdk.ad.core.entity.CachedAd;
import sdk.ad.core.cache.AdCache;
import analytics.EventLogger;
import sdk.base.services.ServiceRegistry;
import sdk.base.util.device.UserIdHelper;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PreloadAdController {
    public AdInstance.AdFormat adType;
    public final AdRequest request;
    /**
     * Created lazily by the first requestAd and reused for every later request; its sessionId is
     * replaced on each request.
     */
    public AdSession adSession;
    /**
     * Set when a request starts and cleared by onAdLoad or onAdError; while it is set requestAd
     * returns at once, so at most one load is in flight.
     */
    public boolean loading;
    public final AdListener2 listener;
    // true while preloading; false when a loaded ad should be shown right away
    public boolean retrying;
    /**
     * Ad loaded while preloading; show() displays it only if the adapter still reports it ready.
     */
    public AdInstance readyAd;
    // Bound to the main looper: the timeout and the SDK callbacks it races run there.
    public final Handler timeoutHandler = new Handler(android.os.Looper.getMainLooper());
    public final Runnable timeoutRunnable;
    /**
     * Reporting name chosen by the last show(); onAdLoad passes it when an ad is shown right after
     * loading.
     */
    public String scene;
    public String placementId = "";
    /**
     * Counts consecutive preload retries; every successful load resets it to 0.
     */
    public int retryCount = 0;

    public PreloadAdController(Activity activity, String placementId, AdInstance.AdFormat format, AdListener2 listener) {
        this.listener = listener;
        this.adType = format;
        this.placementId = placementId;
        // The network is the ad-source setting (TopOn unless it selects another, e.g. Shark).
        this.request = new AdRequest(activity, placementId, null, format, AdInstance.AdNetwork.fromSetting(activity), "Pre");
        timeoutRunnable = new TimeoutRunnable(this);
    }

    /**
     * Starts a background preload. Rewarded ads are not preloaded once AdController reports the
     * daily limit; other formats always are.
     */
    public void load() {
        if (adType == AdInstance.AdFormat.Rewarded) {
            AdController instance = AdController.instance;
            if (instance != null &&  instance.isDailyLimitReached()) {
                return;
            }
        }
        // Setting retrying before the request makes onAdLoad keep the ad in readyAd instead of
        // showing it.
        retrying = true;
        this.request.scene = "Pre";
        this.requestAd(this.request);
    }

    public boolean isAdReady() {
        return readyAd != null && readyAd.isReady();
    }

    /**
     * Starts one load through the session adapter, doing nothing when a load is already running,
     * the placement id is blank or whitespace, or a ready ad is already held. The listener built
     * here stays attached to adSession, so the adRequest it captures is the one from the first
     * call, and its retries reuse that request.
     */
    public final void requestAd(final AdRequest adRequest) {
        if (!this.loading && !TextUtils.isEmpty(adRequest.placementId.trim())) {
            if (!this.isAdReady()) {
                if (this.adSession == null) {
                    this.adSession = new AdSession(new AdListener2() {

                        @Override
                        public void onAdClick() {
                            PreloadAdController.this.listener.onAdClick();
                        }

                        @Override
                        public void onAdClose() {
                            PreloadAdController.this.listener.onAdClose();
                            // Drops the cache entry for the session that just closed, then
                            // preloads the next ad; load() skips that preload for rewarded ads
                            // once the daily limit is reached.
                            AdCache instance = AdCache.getInstance();
                            String sessionId = PreloadAdController.this.adSession.sessionId;
                            instance.cachedAds.remove(sessionId);
                            PreloadAdController.this.load();
                        }

                        @Override
                        public void onAdError(int code, String errMsg) {
                            // Both outcomes clear loading and cancel the runnable posted by
                            // show(), so it no longer runs for a request that has finished.
                            loading = false;
                            timeoutHandler.removeCallbacks(timeoutRunnable);

                            // Preload failures never reach the listener: a retry follows while
                            // retryCount is at most 4, giving up to five retries (retryCount 0→1
                            // through 4→5). After that the failure is dropped and retryCount stays
                            // at 5 until a load succeeds.
                            if (retrying) {
                                if (retryCount <= 4) {
                                    ++retryCount;
                                    requestAd(adRequest);
                                }
                                return;
                            }
                            listener.onAdError(code, errMsg);
                        }

                        @Override
                        public void onAdLoad(AdInstance adInstance) {
                            loading = false;
                            timeoutHandler.removeCallbacks(timeoutRunnable);
                            // requestAd set requesting on the adapter before loading; it is
                            // cleared once the ad arrives.
                            adInstance.requesting = false;

                            // retrying is read when the ad arrives, so a preload still in flight
                            // when show() clears retrying is displayed as soon as it loads.
                            if (retrying) {
                                readyAd = adInstance;
                            } else {
                                adInstance.show(scene);
                                listener.onAdLoad(adInstance);
                            }
                            retryCount = 0;
                        }

                        @Override
                        public void onAdShow() {
                            AdCache cache = AdCache.getInstance();
                            String sessionId = PreloadAdController.this.adSession.sessionId;
                            CachedAd cachedAd;
                            // An empty session id skips the cache lookup. A found entry is removed
                            // before logging, so its ad_impression is sent at most once per
                            // session.
                            if (TextUtils.isEmpty(sessionId)) {
                                cachedAd = null;
                            } else {
                                cachedAd = cache.cachedAds.get(sessionId);
                            }
                            if (cachedAd != null) {
                                AdCache.getInstance().cachedAds.remove(PreloadAdController.this.adSession.sessionId);
                                Activity fragmentActivity = adRequest.activity;

                                String onAdSource = cachedAd.source;
                                double onAdPrice = cachedAd.ecpm;
                                double onAdRevenue = cachedAd.revenue;
                                String onAdFormat = cachedAd.format;
                                String onAdId = cachedAd.adUnitName;
                                String networkType = cachedAd.platform;

                                Bundle bundle = new Bundle();
                                bundle.putString("ad_platform", networkType);
                                bundle.putString("ad_source", onAdSource);
                                bundle.putString("ad_format", onAdFormat);
                                bundle.putString("ad_unit_name", onAdId);
                                bundle.putString("currency", "USD");
                                bundle.putDouble("value", onAdRevenue);
                                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                                tracker.logFirebaseEvent(fragmentActivity, "ad_impression", bundle);

                                // The thresholds are cumulative: an eCPM of 13 logs ad_ecpm_9 and
                                // ad_ecpm_12 but not ad_ecpm_15 or ad_ecpm_20.
                                if (adType == AdInstance.AdFormat.Rewarded) {
                                    if (onAdPrice >= 9) {
                                        tracker.logEvent(fragmentActivity, "ad_ecpm_9");
                                    }
                                    if (onAdPrice >= 12) {
                                        tracker.logEvent(fragmentActivity, "ad_ecpm_12");
                                    }
                                    if (onAdPrice >= 15) {
                                        tracker.logEvent(fragmentActivity, "ad_ecpm_15");
                                    }
                                    if (onAdPrice >= 20) {
                                        tracker.logEvent(fragmentActivity, "ad_ecpm_20");
                                    }
                                }
                            }
                            listener.onAdShow();
                            if (adType == AdInstance.AdFormat.Rewarded && AdController.instance != null) {
                                Context context = adRequest.activity;
                                // Increments a lifetime show counter in the scenesdkother
                                // preferences; commit() writes it synchronously.
                                SharedPreferences sharedPreferences = context.getSharedPreferences("scenesdkother", 0);
                                int showCount = sharedPreferences.getInt("key_ad_show", 0) + 1;
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putInt("key_ad_show", showCount);
                                editor.commit();
                                // With no stored first-open time the value is 0, so the elapsed
                                // time far exceeds a day and the milestone events below are
                                // skipped.
                                long firstOpenTime = sharedPreferences.getLong("key_ad_guide_first_open_app_time", 0L);
                                // within one day of the first launch: every fifth show, up to the 40th
                                if (System.currentTimeMillis() - firstOpenTime < 86400000L && showCount % 5 == 0 && showCount <= 40) {
                                    String eventName = "ad_impr_" + showCount;
                                    FirebaseAnalytics.getInstance(context).logEvent(eventName, null);
                                }
                                // The first show is logged on its own since 1 is not a multiple of
                                // five; e.g. show 10 within a day logs ad_impr_10, while show 45
                                // logs nothing.
                                if (showCount == 1) {
                                    FirebaseAnalytics.getInstance(context).logEvent("ad_impr_1", null);
                                }
                                // Stores AdController's daily count plus one under
                                // KEY_USER_DAILY_AD_NUM.
                                int dailyAdNum = AdController.instance.getDailyAdCount();
                                PrefsStore.INSTANCE.putInt2("KEY_USER_DAILY_AD_NUM", dailyAdNum + 1);
                            }
                        }

                        @Override
                        public void onAdShowError(int code, String errMsg) {
                            // A failed show also starts a fresh preload so a later show() may find
                            // a ready ad.
                            listener.onAdShowError(code, errMsg);
                            PreloadAdController.this.load();
                        }

                        @Override
                        public void onAdVideoComplete() {
                            PreloadAdController.this.listener.onAdVideoComplete();
                        }

                        @Override
                        public void onAdClick2() {
                             listener.onAdClick2();
                        }

                        @Override
                        public void onAdEndCard() {
                            listener.onAdEndCard();
                        }

                        @Override
                        public void onUserEarnedReward() {
                            PreloadAdController.this.listener.onUserEarnedReward();
                        }
                    });
                }

                // loading is set before the adapter is called, so a second requestAd made before
                // the callback arrives returns immediately.
                this.loading = true;
                AdSession session = this.adSession;
                session.request = adRequest;
                session.requestTime = System.currentTimeMillis();
                // If the user id lookup throws, the id stays empty and the session id is built
                // from the random and time parts alone.
                String userId = "";
                try {
                    userId = UserIdHelper.getUserId(((IModuleSceneAdService) ServiceRegistry.services.get(
                            IModuleSceneAdService.class.getCanonicalName())).getApplication());
                } catch (Exception e) {
                }
                // MD5 of user id, random UUID, wall-clock milliseconds and elapsed nanoseconds
                // gives each request a distinct id; onAdShow and onAdClose use it as the AdCache
                // key.
                session.sessionId = EncodeUtils.getMD5(
                        new StringBuilder().append(userId)
                                .append(UUID.randomUUID().toString())
                                .append(System.currentTimeMillis())
                                .append(SystemClock.elapsedRealtimeNanos()).toString()
                );
                ImageLoaderUtils.logInfo("dev", "new ad request, sessionId : " + session.sessionId);
                session.reset();
                // The adapter is chosen once per session from the request's network, which the
                // constructor takes from the ad-source setting (TopOn by default). Only Shark runs
                // without mediation.
                if (session.adapter == null) {
                    AdInstance.AdNetwork network = adRequest.network;
                    // Mediation is on for every network except Shark, which clears it below.
                    session.useMediation = true;
                    if (network == AdInstance.AdNetwork.IronSource) {
                        session.adapter = new IronSourceAdapter();
                        // IronSource and AdTiming revenue listeners are registered with the SDK
                        // itself, while ApplovinMax and TopOn get theirs through the adapter's
                        // revenueListener field. Because the adapter is built only once, each
                        // listener is registered once.
                        IronSource.addImpressionDataListener(new IronSourceImpressionListener(session));
                        if (EventLogger.config.isDebug()) {
                            IronSource.setLogListener(IronSourceLogListener.INSTANCE);
                        }
                    } else if (network == AdInstance.AdNetwork.ApplovinMax) {
                        ApplovinAdapter applovinAdapter = new ApplovinAdapter();
                        session.adapter = applovinAdapter;
                        applovinAdapter.revenueListener = new ApplovinImpressionListener(session);
                    } else if (network == AdInstance.AdNetwork.TopOn) {
                        TopOnAdapter topOnAdapter = new TopOnAdapter();
                        session.adapter = topOnAdapter;
                        topOnAdapter.revenueListener = new TopOnImpressionListener(session);
                    } else if (network == AdInstance.AdNetwork.AdTiming) {
                        session.adapter = new AdTimingAdapter();
                        OmAds.addImpressionDataListener(new AdTimingImpressionListener(session));
                    } else if (network == AdInstance.AdNetwork.Shark) {
                        session.useMediation = false;
                        session.adapter = new SharkAdapter();
                    }
                    // Adapter callbacks reach the session through an AdSessionListener bound to
                    // that same session.
                    session.adapter.listener = new AdSessionListener(session);
                }
                // The adapter is tagged with the current session id and marked requesting before
                // the load starts.
                AdInstance adapter = session.adapter;
                adapter.sessionId = session.sessionId;
                adapter.requesting = true;
                adapter.load(adRequest);
            }
        }
    }

    /**
     * Maps the caller's scene to a reporting name and logs a play-click event, then shows the
     * preloaded ad if one is ready. Otherwise an interstitial fails at once with code -1 while a
     * preload starts, and any other format loads on demand with a 15-second timeout.
     */
    public void show(String scene) {
        String scenePos = scene;
        // Scenes not listed pass through unchanged: "Turntable" becomes "spin" while "Home" stays
        // "Home".
        switch (scene) {
            case "SignIn":
                scenePos = "check-in";
                break;
            case "BubbleBox":
                scenePos = "bubblebox";
                break;
            case "ScratchCard":
                scenePos = "scratchcard";
                break;
            case "OfflineBox":
                scenePos = "offlinebox";
                break;
            case "Slot":
                scenePos = "slot";
                break;
            case "PopupBox":
                scenePos = "popbox";
                break;
            case "Turntable":
                scenePos = "spin";
                break;
            case "FloatBox":
                scenePos = "floatbox";
                break;
        }
        this.scene = scenePos;

        JSONObject param = new JSONObject();
        try {
            int adType = 6;
            String adTypeName =  "REWARD";
            // Rewarded reports code 6, Interstitial 3 and any other format 0.
            switch (this.adType) {
                case Rewarded:
                    adType = 6;
                    adTypeName = "REWARD";
                    break;
                case Interstitial:
                    adType = 3;
                    adTypeName = "INTERSTITIAL";
                    break;
                default:
                    adType = 0;
                    break;
            }

            // A network not matched below is reported as Applovin.
            String ad_mediation = "Applovin";
            switch (this.request.network) {
                case ApplovinMax:
                    ad_mediation = "Applovin";
                    break;
                case IronSource:
                    ad_mediation = "IronSource";
                    break;
                case TopOn:
                    ad_mediation = "TopOn";
                    break;
                case AdTiming:
                    ad_mediation = "AdTiming";
                    break;
                case Shark:
                    ad_mediation = "Shark";
                    break;
            }
            // adpos_id and ad_placement_id both carry the placement id; on a JSONException the
            // event is still tracked with the fields put so far.
            param.put("adpos_id", this.placementId);
            param.put("ad_type", adType);
            param.put("ad_type_name", adTypeName);
            param.put("scene", scenePos);
            param.put("ad_mediation", ad_mediation);
            param.put("ad_placement_id", this.placementId);
        } catch (JSONException e) {
        }

        EventLogger.track("Shark_ad_play_click", param);

        if (this.readyAd != null && this.readyAd.isReady()) {
            this.readyAd.show(this.scene);
        } else if (this.adType == AdInstance.AdFormat.Interstitial) {
            // load() runs before the error is reported, so by the next show() a preloaded ad may
            // be ready.
            this.load();
            this.listener.onAdError(-1, "");
        } else {
            // Clearing retrying makes onAdLoad show the ad at once and onAdError pass failures to
            // the listener. If a preload is already loading, requestAd does nothing and that
            // preload's result is shown instead.
            retrying = false;
            this.requestAd(this.request);
            // Removing before posting keeps a single pending timeout even when show() is called
            // repeatedly.
            timeoutHandler.removeCallbacks(timeoutRunnable);
            timeoutHandler.postDelayed(timeoutRunnable, 15000L);
        }
    }
}
