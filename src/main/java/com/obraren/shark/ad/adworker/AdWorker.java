/*
 * Builds and drives the loaders for one ad placement. load turns the AdSourceConfig list into a
 * doubly linked chain of loaders on a DefaultAdGroup, choosing each loader class by source type
 * and ad type. It starts every loader with a 30-second timeout and posts another 30-second timeout
 * for the whole group. show later gives the group's current loader the activity if it is ready, or
 * reports a show failure to a listener. Each load gets a fresh adGroupId, whose AdLoadInfo in
 * requestStates holds the start time and report that reportRequestResult sends once. destroy tears
 * the chain down on the main thread.
 */
package com.obraren.shark.ad.adworker;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.obraren.shark.R;
import com.obraren.shark.ad.AdListener;
import com.obraren.shark.ad.SharkSdk;
import com.obraren.shark.ad.adloader.AdInfo;
import com.obraren.shark.ad.adtype.SharkAdType;
import com.obraren.shark.ad.source.adsourcetype.SharkAdSourceType;
import com.obraren.shark.ad.source.bean.ErrorInfo;

import ad.loader.AdGroup;
import ad.loader.AdGroupConfig;
import ad.loader.AdSource;
import ad.loader.DefaultAdGroup;
import ad.loader.LoadTimeoutTask;
import ad.loader.MainThreadRunner;
import ad.loader.MaxBannerAdapter;
import ad.loader.MaxInterstitialAdapter;
import ad.loader.MaxRewardedAdapter;
import ad.loader.SourceRegistry;
import ad.loader.SurfingRewardAd;
import ad.sdk.loader.base.AdLoaderBase;
import app.ad.mapping.AdLoadInfo;
import app.tracking.AdReport;
import app.util.ImageLoaderUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告工人
 * 按广告源配置组建加载器链，负责广告的加载与展示。
 */
@Keep
public class AdWorker {

    /**
     * One AdLoadInfo per adGroupId, created on first use and never removed here; its loaded flag
     * limits reportRequestResult to a single report per id.
     */
    private final Map<String, AdLoadInfo> requestStates = new ConcurrentHashMap<>();

    /**
     * Atomic so that isDestroyed, called from any thread, sees the flag that markDestroyed sets on
     * the main thread.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean();

    /**
     * The group built by the latest load, replaced on every load and nulled by markDestroyed. Only
     * DefaultAdGroup instances or null are ever stored here, which the casts in showAd and load
     * rely on.
     */
    private AdGroup adLoader;

    /**
     * The listener from the params. Each group's config receives this listener when load builds
     * it, while this field itself serves failures that occur when no usable group exists.
     */
    private AdListener adListener;

    private final AdWorkerParams params;

    // region utils
    private void markDestroyed() {
        // Runs on the main thread via destroy. It sets the flag first, so a load that checks it
        // after building its chain starts nothing. It then destroys every loader from head down
        // the lowerLoader links and drops the group and the listener.
        destroyed.set(true);
        AdGroup group = adLoader;
        if (group != null) {
            for (AdLoaderBase it = group.head; it != null; ) {
                // The next link is read before destroy, so the walk keeps going whatever destroy
                // does to this loader's links.
                AdLoaderBase next = it.lowerLoader;
                it.destroy();
                it = next;
            }
            group.head = null;
        }
        adLoader = null;
        adListener = null;
    }

    /**
     * 广告准备好的情况下展示广告
     */
    private void showAd(Activity activity) {
        // Picks a path by how far setup got. With no group or an empty one, this worker's listener
        // gets HAS_NO_ADLOADER. With no current loader, the group's listener gets "no ad show". A
        // current loader that is not ready sends NO_LOAD_SUCCESS to its own group's listener. Only
        // a ready loader is shown.
        if (isDestroyed()) {
            return;
        }

        if (adLoader != null && !adLoader.isEmpty()) {
            DefaultAdGroup defaultAdGroup = (DefaultAdGroup) adLoader;
            // The group's current loader is the one to show; null means no loader is available.
            AdLoaderBase destroy = defaultAdGroup.getCurrentLoader();
            //广告加载器不为空的情况下展示广告
            if (destroy != null) {
                //广告加载器已经准备好进行广告展示
                if (destroy.adReady) {
                    ImageLoaderUtils.info("AD_LOADER",
                            "SourceType：" + destroy.source.getSourceType().getName() + "，placementId：" + destroy.adUnitId + "，start showing");
                    destroy.show(activity);
                } else {
                    //广告未加载成功
                    AdGroup callback = destroy.callback;
                    ErrorInfo errorInfo = new ErrorInfo(500, StringUtils.getString(R.string.NO_LOAD_SUCCESS));
                    // The loader's callback is the DefaultAdGroup that load appended it to, so
                    // that group's config holds the listener captured at load time.
                    DefaultAdGroup group = ((DefaultAdGroup) callback);
                    AdListener listener = group.config.listener;
                    if (listener != null) {
                        listener.onAdShowFailed(errorInfo);
                    }
                    ImageLoaderUtils.info("AD_LOADER",
                            "SourceType：" + destroy.source.getSourceType().getName() + "，placementId：" + destroy.adUnitId + "，show failed");
                }
            } else {
                //广告加载器为空
                ErrorInfo errorInfo = new ErrorInfo(500, "no ad show");
                DefaultAdGroup group = ((DefaultAdGroup) adLoader);
                AdListener listener = group.config.listener;
                if (listener != null) {
                    listener.onAdShowFailed(errorInfo);
                }
                ImageLoaderUtils.warn("AD_LOADER", StringUtils.getString(R.string.NO_LOAD_SUCCESS));
            }
            // getAdInfo also refreshes the current loader's info fields. This log line runs after
            // every branch above, the failure ones included, and shows an empty id when no loader
            // is current.
            AdInfo adInfo = getAdInfo();
            ImageLoaderUtils.info("AD_LOADER",
                    "placementId：" + (adInfo != null ?
                            adInfo.getPlacementId() : "") + "，start showing");
        } else {
            //广告加载器为空
            if (adListener != null) {
                adListener.onAdShowFailed(new ErrorInfo(500, StringUtils.getString(R.string.HAS_NO_ADLOADER)));
            }
            ImageLoaderUtils.info("AD_LOADER",
                    "show failed");
        }
    }

    /**
     * 通知没有可用广告
     */
    private void notifyLoadFailed() {
        // Reached from load when no group was built, for example when the config list is null, or
        // when the built group is empty.
        if (adListener != null) {
            adListener.onAdLoadFailed(new ErrorInfo(500, StringUtils.getString(R.string.HAS_NO_ADLOADER)));
        }
    }

    /**
     * 判断当前广告工人是否已经销毁
     *
     * @return true: 已销毁，false:未销毁
     */
    public boolean isDestroyed() {
        return destroyed.get();
    }
    // endregion

    // region init
    @Keep
    public AdWorker(AdWorkerParams params) {
        // The listener is taken from the params before they are stored. setAdListener can replace
        // it later, but a group that has already been built keeps the listener it was given.
        setAdListener(AdWorkerParams.adListenerOf(params));
        this.params = params;
    }
    // endregion

    /**
     * 销毁广告工人
     */
    @Keep
    public void destroy() {
        MainThreadRunner.runOnMainThread(this::markDestroyed, false);
    }

    /**
     * 获取可用广告的广告基础信息
     *
     * @return 广告基础信息
     */
    @Keep
    @Nullable
    public AdInfo getAdInfo() {
        // Writes placement id, eCPM, bid id and normalized price from the loader into the loader's
        // own adInfo and returns that same object, so a copy held by a caller changes on the next
        // call.
        AdLoaderBase adLoaderBase = getCurrentAdSource();
        if (adLoaderBase != null) {
            adLoaderBase.adInfo.setPlacementId(adLoaderBase.getPlacementId());
            adLoaderBase.adInfo.setEcpm(adLoaderBase.getEcpm());
            adLoaderBase.adInfo.setBidId(adLoaderBase.getBidId());
            adLoaderBase.adInfo.setPrice(adLoaderBase.getNormalizedPrice());
            return adLoaderBase.adInfo;
        } else {
            return null;
        }
    }

    // region load/show

    /**
     * 广告工人开始准备工作，为下一次广告展示做准备
     */
    @Keep
    public void load() {
        // Each call starts a new request: a new adGroupId, fresh timing and report data in its
        // AdLoadInfo, and a rebuilt chain that replaces the previous group.
        ImageLoaderUtils.info("AD_LOADER",
                "START REQUESTING ADS");
        String adGroupId = ImageLoaderUtils.getAdGroupId(SharkSdk.getApplication());
        AdLoadInfo info = getRequestState(adGroupId);
        // Start time for the take reported later; elapsedRealtime is used so wall-clock changes do
        // not affect the difference.
        info.loadTime = SystemClock.elapsedRealtime();
        info.listener = new AdReport();
        AdReport report = info.listener;
        report.adScene = this.params.getAdScene();
        report.adposId = this.params.getAdposId();
        report.requestId = adGroupId;
        report.adType = this.params.getAdType().getType();
        report.adTypeName = this.params.getAdType().getName();
        AdGroup previous = this.adLoader;
        // The previous group's head loader is destroyed and unlinked before the new group takes
        // its place.
        if (previous != null) {
            AdLoaderBase head = previous.head;
            if (head != null) {
                head.destroy();
                previous.head = null;
            }
        }
        // Captured once so that every loader of this request uses the same listener and params,
        // even if setAdListener runs during the build.
        final AdListener adListener = this.adListener;
        final AdWorkerParams params = this.params;
        final List<AdSourceConfig> adSourceConfig = params.getAdSourceConfig();

        DefaultAdGroup adGroup = null;

        // With no config list the group stays null, and the request ends in notifyLoadFailed
        // below.
        if (adSourceConfig != null) {
            adGroup = new DefaultAdGroup(new AdGroupConfig(adListener, this, adGroupId));

            for (AdSourceConfig config : adSourceConfig) {
                AdLoaderBase loaderBase = null;
                String posId = params.getAdposId();
                String adScene = params.getAdScene();
                Activity activity = params.getActivity();
                SharkAdType adType = params.getAdType();

                SharkAdSourceType adSourceType = config.getAdSourceType();
                // A source type with no registered AdSource is logged and skipped, which leaves
                // loaderBase null.
                AdSource source = SourceRegistry.sources.get(adSourceType);

                if (source == null) {
                    ImageLoaderUtils.error("AD_LOADER",
                            adSourceType.getName() + "，NOT DEPENDENT");
                } else {
                    // Supported pairs are APPLOVIN_MAX with INTERSTITIAL, REWARD or BANNER, and
                    // SURFING with REWARD; any other pair is logged and adds no loader. For
                    // example, ad type REWARD with configs [APPLOVIN_MAX, SURFING] yields a
                    // MaxRewardedAdapter followed by a SurfingRewardAd.
                    switch (adSourceType) {
                        case APPLOVIN_MAX:
                            switch (adType) {
                                case INTERSTITIAL:
                                    loaderBase = new MaxInterstitialAdapter(new AdLoaderBase.AdLoaderParams(
                                            activity, source, config.getAdPlacementId(), null, adGroupId, adScene, posId));
                                    break;
                                case REWARD:
                                    loaderBase = new MaxRewardedAdapter(new AdLoaderBase.AdLoaderParams(
                                            activity, source, config.getAdPlacementId(), null, adGroupId, adScene, posId));
                                    break;
                                case BANNER:
                                    // The banner goes into the container the worker was given.
                                    loaderBase = new MaxBannerAdapter(new AdLoaderBase.AdLoaderParams(
                                            activity, source, config.getAdPlacementId(), params.getBannerContainer(), adGroupId, adScene, posId));
                                    break;
                                default:
                                    ImageLoaderUtils.error("AD_LOADER",
                                            adSourceType.getName() + "，" + adType.getName() + "，This type is not supported");
                                    break;
                            }
                            break;
                        case SURFING:
                            switch (adType) {
                                case REWARD:
                                    loaderBase = new SurfingRewardAd(new AdLoaderBase.AdLoaderParams(
                                                activity, source, config.getAdPlacementId(), null, adGroupId, adScene, posId));
                                    break;
                                default:
                                    ImageLoaderUtils.error("AD_LOADER",
                                            adSourceType.getName() + "，" + adType.getName() + "，This type is not supported");
                                    break;
                            }
                            break;

                        default:
                            ImageLoaderUtils.error("AD_LOADER",
                                    adSourceType.getName() + "，not support");
                            break;
                    }
                }

                // Appends at the tail and links both ways, so loaders keep config order. Every
                // loader's callback points to this group, which showAd uses to find the listener.
                if (loaderBase != null) {
                    if (adGroup.head == null) {
                        adGroup.head = loaderBase;
                    } else {
                        AdLoaderBase tail = adGroup.tail;
                        tail.lowerLoader = loaderBase;
                        loaderBase.upperLoader = tail;
                    }
                    adGroup.tail = loaderBase;
                    loaderBase.callback = adGroup;
                }
            }
        }

        adLoader = adGroup;
        // A worker destroyed during the build returns here without starting any loader or timeout.
        if (isDestroyed()) {
            //工人已经被销毁，不再执行广告加载
            return;
        }
        // No group, or an empty one, means nothing can load, so the worker's listener gets a load
        // failure through MainThreadRunner.
        if (adLoader == null || adLoader.isEmpty()) {
            //没有策略，没有可加载的广告
            MainThreadRunner.runOnMainThread(this::notifyLoadFailed, true);
        } else {
            DefaultAdGroup defaultAdGroup = (DefaultAdGroup) adLoader;
            if (defaultAdGroup.isEmpty()) {
                defaultAdGroup.onAdLoadFailed(new ErrorInfo(500, "all ad load failed"));
            } else {
                for (AdLoaderBase it = defaultAdGroup.head; it != null; it = it.lowerLoader) {
                    // For each loader in chain order: post its own 30000 ms timeout on its main
                    // handler, make sure its source is initialised, then start the load. The
                    // timeout is posted before load so that it covers the whole attempt.
                    ImageLoaderUtils.info("AD_LOADER",
                            "SourceType：" + it.source.getSourceType().getName() + "，placementId：" + it.adUnitId + "，start loading");
                    //添加广告加载超时
                    it.mainHandler.postDelayed(new ad.sdk.loader.base.LoadTimeoutTask(it), 30000L);
                    if (it.source != null) {
                        if (!it.source.ready) {
                            // Double-checked on the source's ready flag under a lock on its source
                            // type constant, so a thread that waited for the lock skips init if
                            // ready has become true meanwhile. Init receives the Application and
                            // product id from SharkSdk, which are null and empty before
                            // SharkSdk.init.
                            synchronized (it.source.getSourceType()) {
                                if (!it.source.ready) {
                                    it.source.init(new AdSource.SourceInitParams(SharkSdk.getApplication(), SharkSdk.getPrdId()));
                                }
                            }
                        }
                    }
                    it.load();
                }

                // A second 30000 ms timeout, the group-level LoadTimeoutTask from the ad.loader
                // package, posted on the group's handler after all loaders have been started.
                defaultAdGroup.handler.postDelayed(new LoadTimeoutTask(defaultAdGroup), 30000L);

            }
        }
    }
    // endregion

    @Keep
    public void resetAdScene(String newAdScene) {
        // Changes the scene only in the current loader's report data; other loaders and the worker
        // params keep the old scene, and with no current loader this does nothing.
        AdLoaderBase it = getCurrentAdSource();
        if (it != null) {
            it.reportData.adScene = newAdScene;
        }
    }

    @Keep
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * 广告工人展示广告
     */
    @Keep
    public void show(Activity activity) {
        // Showing goes through MainThreadRunner, so showAd and the listener callbacks it makes run
        // on the main thread.
        MainThreadRunner.runOnMainThread(() -> showAd(activity), true);
    }

    // region  上报相关

    /**
     * 上报广告组请求结果，每个请求只上报一次
     *
     * @param adGroupId 请求id
     * @param error     错误信息
     */
    public void reportRequestResult(String adGroupId, ErrorInfo error) {
        // error must be non-null, because its code is read below; the state is fetched or created
        // for this id, the same one load filled in.
        AdLoadInfo info = getRequestState(adGroupId);
        boolean loaded = info.loaded;
        long startTime = info.loadTime;
        AdReport report = info.listener;
        // The loaded flag, not the outcome, limits this to one report per adGroupId; later calls
        // for the same id do nothing.
        if (!loaded) {
            AdLoaderBase currentAdSource = getCurrentAdSource();
            // When the group succeeded (the default ErrorInfo, code 200) with a loader available,
            // the result is 200 and take = endTime - loadTime, e.g. 12500 - 10000 = 2500 ms.
            // Otherwise (the group failed, even if a not-yet-loaded loader is current) take is
            // measured to now and error's code and message are reported.
            if (currentAdSource != null && error.getCode() == 200) {
                report.take = currentAdSource.reportData.endTime - startTime;
                report.resultCode = 200;
                report.resultInfo = "";
            } else {
                report.take = SystemClock.elapsedRealtime() - startTime;
                report.resultCode = error.getCode();
                report.resultInfo = error.getMessage();
            }
            if (report != null) {
                // writeReport fills the shared fields first, then the three result fields are
                // added. A JSONException only drops the remaining keys, and the event is still
                // tracked.
                JSONObject json = new JSONObject();
                ImageLoaderUtils.writeReport(report, json);
                try {
                    json.put("result_code", report.resultCode);
                    json.put("result_info", report.resultInfo);
                    json.put("take", report.take);
                } catch (JSONException ignore) {
                }
                ImageLoaderUtils.track("Shark_ad_unit_request", json);
            }
            info.loaded = true;
        }
    }

    private AdLoadInfo getRequestState(String adGroupId) {
        // Returns the stored state for the id, or creates, stores and returns a new one, so load
        // and reportRequestResult share one object per id.
        if (requestStates.containsKey(adGroupId)) {
            return requestStates.get(adGroupId);
        }
        AdLoadInfo info = new AdLoadInfo();
        requestStates.put(adGroupId, info);
        return info;
    }
    // endregion

    @Nullable
    public AdLoaderBase getCurrentAdSource() {
        // Delegates to the group; returns null when no load has run, or after destroy.
        if (this.adLoader != null)
            return this.adLoader.getCurrentLoader();
        return null;
    }

    /**
     * 广告工人参数
     */
    @Keep
    public static class AdWorkerParams {
        /**
         * Set once by the constructor with no setters. load reads these on every call, and
         * bannerContainer reaches only the banner loader.
         */
        private String adposId;
        private SharkAdType adType;
        private String adScene;
        private Activity activity;
        private ViewGroup bannerContainer;
        /**
         * A null list makes every load end in a load failure without building any loader.
         */
        @Nullable
        private List<AdSourceConfig> adSourceConfigs;
        private AdListener adListener;

        /**
         * Static accessor the AdWorker constructor uses to take the listener before it stores the
         * params.
         */
        public static AdListener adListenerOf(AdWorkerParams params) {
            return params.adListener;
        }

        public static class AdWorkerParamsBuilder {
            public String adposId;
            public SharkAdType adType;
            public String adScene;
            public Activity activity;
            public ViewGroup bannerContainer;
            public List<AdSourceConfig> adSourceConfig;
            public AdListener adListener;

            public String toString() {
                return "AdWorker.AdWorkerParams.AdWorkerParamsBuilder(adposId=" + this.adposId + ", adType=" + this.adType + ", adScene=" + this.adScene + ", activity=" + this.activity + ", bannerContainer=" + this.bannerContainer + ", adSourceConfig=" + this.adSourceConfig + ", adListener=" + this.adListener + ")";
            }
        }

        public static AdWorker.AdWorkerParams.AdWorkerParamsBuilder builder() {
            return new AdWorker.AdWorkerParams.AdWorkerParamsBuilder();
        }

        public String getAdposId() {
            return this.adposId;
        }

        public SharkAdType getAdType() {
            return this.adType;
        }

        public String getAdScene() {
            return this.adScene;
        }

        public Activity getActivity() {
            return this.activity;
        }

        public ViewGroup getBannerContainer() {
            return this.bannerContainer;
        }

        @Nullable
        public List<AdSourceConfig> getAdSourceConfig() {
            return this.adSourceConfigs;
        }

        public AdListener getAdListener() {
            return this.adListener;
        }

        /**
         * Copies references, not contents: the builder and these params share the same source
         * config list, activity, container and listener.
         */
        public AdWorker.AdWorkerParams.AdWorkerParamsBuilder toBuilder() {
            AdWorker.AdWorkerParams.AdWorkerParamsBuilder builder = new AdWorker.AdWorkerParams.AdWorkerParamsBuilder();
            builder.adposId = this.adposId;
            builder.adType = this.adType;
            builder.adScene = this.adScene;
            builder.activity = this.activity;
            builder.bannerContainer = this.bannerContainer;
            builder.adSourceConfig = this.adSourceConfigs;
            builder.adListener = this.adListener;
            return builder;
        }

        public AdWorkerParams(String adposId, SharkAdType adType, String adScene, Activity activity, ViewGroup bannerContainer, @Nullable List<AdSourceConfig> adSourceConfigs, AdListener adListener) {
            this.adposId = adposId;
            this.adType = adType;
            this.adScene = adScene;
            this.activity = activity;
            this.bannerContainer = bannerContainer;
            this.adSourceConfigs = adSourceConfigs;
            this.adListener = adListener;
        }
    }

    /**
     * 广告源配置
     */
    @Keep
    public static class AdSourceConfig {
        /**
         * Placement id handed unchanged to the loader built for this entry.
         */
        private String adPlacementId;
        /**
         * Selects the registered AdSource and, together with the worker's ad type, the loader
         * class; the order of entries is the order of the chain.
         */
        private SharkAdSourceType adSourceType;

        @Keep
        public String getAdPlacementId() {
            return adPlacementId;
        }

        @Keep
        public void setAdPlacementId(String adPlacementId) {
            this.adPlacementId = adPlacementId;
        }

        @Keep
        public SharkAdSourceType getAdSourceType() {
            return adSourceType;
        }

        @Keep
        public void setAdSourceType(SharkAdSourceType adSourceType) {
            this.adSourceType = adSourceType;
        }
    }

}
