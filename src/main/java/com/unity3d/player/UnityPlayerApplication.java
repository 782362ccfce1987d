/*
 * An Application subclass that sets up ad, attribution, analytics and image-loading libraries when
 * a process starts. onCreate first starts a background lookup of the advertising id, then builds a
 * SceneAdParams from resources. While SceneAdSdk.initialized is false, it fills SceneAdSdk's
 * static state, creates each registered service and decides from the process name whether to go
 * on. If it goes on, it sets up tracking, the image loader and the selected ad network, then runs
 * attribution and delayed work in the main process only. The static gaId is written by the lookup
 * thread and read by InitTopOnData, so the TopOn custom map reflects whichever call of
 * InitTopOnData runs last.
 */
package com.unity3d.player;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.shuzilm.core.DUHelper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.anythink.core.api.ATSDK;
import com.applovin.sdk.AppLovinSdk;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.ironsource.mediationsdk.IronSource;
import com.openmediation.sdk.OmAds;
import com.rm.game.support.StepApplication;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.shark.ad.SharkSdk;
import com.obraren.shark.ad.SharkSdkParams;
import com.obraren.shark.event.EventServer;

import support.concurrent.lock.SharedLock;

import thirdparty.analytics.store.PropertyStore;
import app.util.StringHelper;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import thirdparty.imageloader.uil.core.ImageLoaderUtils;
import thirdparty.scenead.sdk.adcore.ad.shumeng.ShumengInitListener;
import thirdparty.scenead.sdk.adcore.ad.shumeng.ShumengTask;
import thirdparty.scenead.sdk.adcore.ad.source.AdInstance;
import thirdparty.scenead.sdk.adcore.core.AdIdFetchTask;
import thirdparty.scenead.sdk.adcore.core.AppLovinInitListener;
import thirdparty.scenead.sdk.adcore.core.AttributionListener;
import thirdparty.scenead.sdk.adcore.core.DelayedInitTask;
import thirdparty.scenead.sdk.adcore.core.SceneAdSdk;
import thirdparty.scenead.sdk.adcore.core.ShumengInitTask;
import thirdparty.scenead.sdk.adcore.core.TestDeviceConfig;
import thirdparty.scenead.sdk.adcore.core.flags.SdkFlags;
import thirdparty.scenead.sdk.adcore.process.BlockedClassList;
import thirdparty.scenead.sdk.base.config.CacheConfig;
import thirdparty.scenead.sdk.base.net.image.ConstantsHolder;
import thirdparty.scenead.sdk.base.net.image.FileNameGenerator;
import thirdparty.scenead.sdk.base.net.image.SdkImageDownloader;
import sdk.base.services.ServiceRegistry;
import thirdparty.scenead.sdk.base.service.api.InitService;
import thirdparty.scenead.sdk.base.utils.DebugLogFlags;
import thirdparty.scenead.sdk.base.utils.device.ActivityContextHolder;
import sdk.base.util.device.UserIdHelper;
import thirdparty.scenead.sdk.base.utils.prefs.PrefsStore;
import thirdparty.scenead.sdk.base.utils.thread.MainHandlerUtil;
import thirdparty.scenead.sdk.track.InnerTrackCallbacks;
import thirdparty.scenead.sdk.track.SuperPropertiesMerger;
import thirdparty.scenead.sdk.track.TrackEventType;
import thirdparty.scenead.sdk.track.Tracker;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide entry point; its static fields are the only way GetApplication and GetAdId reach
 * the instance and the advertising id.
 */
public class UnityPlayerApplication extends StepApplication {
    /**
     * Assigned in onCreate just after getAdId is started, so GetApplication returns null before
     * onCreate runs.
     */
    private static Application sApplication = null;
    /**
     * Stays null when Play services are unavailable or the lookup throws; otherwise it is written
     * by the lookup thread at some point after onCreate began, so readers may still see null.
     */
    private static String gaId;

    /**
     * Returns whatever onCreate stored, with no lazy creation.
     */
    public static Application GetApplication()
    {
        return sApplication;
    }

    /**
     * May be read before the background lookup finishes, in which case it returns null.
     */
    public static String GetAdId(){
        return gaId;
    }

    /**
     * A status other than 0 (the Play services success code) returns at once, so gaId stays null
     * and InitTopOnData is not called from here.
     */
    private void getAdId(Application application) {
        // 首先判断是否有gms
        if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(application) != 0) {
            return;
        }
        // A fresh single-thread executor is created for each call, and the blocking id lookup runs
        // on that thread rather than the caller's.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            try {
                // The id is written before InitTopOnData runs, so the custom map built on this
                // path carries the real id.
                gaId = AdvertisingIdClient.getAdvertisingIdInfo(application).getId();
                InitTopOnData(getString(R.string.prdid));
            } catch (Exception e) {
                // Even when the lookup fails, the custom map is still set; its idfa entry then
                // holds whatever gaId already contained, null if nothing set it.
                InitTopOnData(getString(R.string.prdid));
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds the custom map TopOn attaches to its requests and hands it to ATSDK. It is called
     * both from the lookup thread and from onCreate's TopOn branch.
     */
    public void InitTopOnData(String adKey) {
        // The user_id value is formatted as adKey-userId; for example, adKey "123" and user id
        // "u9" give "123-u9".
        Map<String, Object> customMap = StringHelper.newValueStringStringStringHashmap("user_id", String
                .format("%s-%s", adKey, UserIdHelper.getUserId(this)));

        HashMap<String, String> customDataMap = StringHelper.newValueStringStringStringHashmap("os", "Android");
        // gaId is read at call time, so a call made before the lookup finishes puts null here.
        customDataMap.put("idfa", gaId);
        customDataMap.put("packageName", getPackageName());
        customMap.put("user_custom_data", customDataMap);

        // Each call passes a newly built map, so the map from the latest call is the one TopOn
        // last received.
        ATSDK.initCustomMap(customMap);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The id lookup starts before sApplication is set and before any SDK setup, so it runs in
        // parallel with the rest of onCreate.
        getAdId(this);
        sApplication = this;
        // A blank host stays empty after trim and is passed on unchanged; a non-empty one is
        // joined with "/" before it goes into the params.
        String customHost = getString(R.string.customHost).trim();
        if (!TextUtils.isEmpty(customHost)) {
            customHost = StringHelper.concatTwo(customHost, "/");
        }

        // netMode is 0 when the isDebug resource is true and 1 otherwise; logging follows the
        // separate isOpenLog resource.
        SceneAdParams sceneAdParams = SceneAdParams.builder()
                .isDebug(getResources().getBoolean(R.bool.isOpenLog))
                .netMode(getResources().getBoolean(R.bool.isDebug) ? 0 : 1)
                .prdid(getString(R.string.prdid))
                .channel(getString(R.string.channel))
                // 数盟 key
                .shuMengAppKey(
                        "YOUR_SHUMENG_APP_KEY")
                .enableInnerTrack(getResources().getBoolean(R.bool.enableInnerTrack))
                .ironSourceAppKey(getString(R.string.is_AppKey))
                .ascribeKey(getString(R.string.adjustAppToken))
                .taAppID(getString(R.string.taAppID))
                .appName(getString(R.string.app_name))
                // The ad-source setting (TopOn unless it names another network, e.g. Shark); the
                // preloaded ads use the same setting.
                .adSource(AdInstance.AdNetwork.valueOf(sdk.ad.core.model.AdInstance.AdNetwork.fromSetting(this).name()))
                .sharkAppId(getString(R.string.sharkAppId))
                .topOnAppId(getString(R.string.appId))
                .topOnAppKey(getString(R.string.appKey))
                .customHost(customHost)
                .needRequestIMEI(true)
                .build();

        // Every step below runs only while this flag is false; it is set to true near the end, and
        // only when the process passes the name check.
        if (!SceneAdSdk.initialized) {
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this) == 0) {
                // A second, separate advertising-id fetch through AdIdFetchTask runs only when
                // Play services report success (0).
                Executors.newSingleThreadExecutor().execute(new AdIdFetchTask(this));
            }
            // These static assignments must happen before the services are created and
            // initialized, because they receive this application through init(this).
            SceneAdSdk.callbackList = new CopyOnWriteArrayList<>();
            Utils.init(this);
            SceneAdSdk.application = this;
            ImageLoaderUtils.appContext = this;
            ImageLoaderUtils.debug = sceneAdParams.isDebug();
            SceneAdSdk.params = sceneAdParams;
            Map<String, String> serviceMap = ServiceRegistry.serviceClassNames;
            ServiceRegistry.services = new HashMap<>();
            // Instantiate every registered service, falling back to its empty implementation
            for (Map.Entry<String, String> entry : ServiceRegistry.serviceClassNames.entrySet()) {
                // Each registered key maps to a class name that is loaded with its no-argument
                // constructor.
                String key = entry.getKey();
                String value = entry.getValue();
                InitService service;
                try {
                    service = (InitService) Class.forName(value).newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The fallback class name is the key followed by "$EmptyService", a nested
                    // class called EmptyService inside the class the key names.
                    String emptyServiceName = key + "$EmptyService";
                    try {
                        service = (InitService) Class.forName(emptyServiceName).newInstance();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        // If neither class can be loaded, onCreate ends with this exception and
                        // the rest of the setup does not run.
                        throw new IllegalStateException(StringHelper.appendExceptionMessage(e2,
                                StringHelper.builderOfFive("\u52a0\u8f7d\u9ed8\u8ba4\u670d\u52a1\u51fa\u73b0\u5f02\u5e38\uff1a", emptyServiceName,
                                ",", key, ", \u8be6\u60c5\uff1a ")));
                    }
                }
                // Each service is initialized before it is registered, so a service whose init
                // throws is never put in the map.
                service.init(this);
                ServiceRegistry.services.put(key, service);
            }
            SharedPreferences sharedPreferences = getSharedPreferences("scenesdkother", 0);
            // The first-open time is written only when it is missing or ≤ 0, so later launches
            // keep the first value; commit writes it synchronously.
            if (sharedPreferences.getLong("key_ad_guide_first_open_app_time", 0L) <= 0L) {
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("key_ad_guide_first_open_app_time", currentTimeMillis);
                editor.commit();
            }
            // This is CPU time of the current thread, not wall-clock time; the final log line
            // subtracts it to report how long setup took.
            long initTime = SystemClock.currentThreadTimeMillis();
            // Processes whose name suffix is listed are not initialized
            int shouldInit;
            try {
                // The process name is looked up once and cached in SceneAdSdk.processName for
                // later callers.
                if (TextUtils.isEmpty(SceneAdSdk.processName)) {
                    SceneAdSdk.processName = ImageLoaderUtils.getProcessName(SceneAdSdk.application);
                }
                String processName = SceneAdSdk.processName;
                if (processName != null) {
                    // The greedy regex keeps the text after the last colon; for example,
                    // "com.app:push" becomes "push", and a name with no colon such as "com.app" is
                    // kept whole.
                    String processSuffix = processName.replaceAll(".*:(.*)", "$1");
                    // Only an exact match of the suffix in the blocked list skips setup; a null
                    // name or any exception above lets setup go on.
                    if (BlockedClassList.entries.contains(processSuffix)) {
                        shouldInit = 0;
                    } else {
                        shouldInit = 1;
                    }
                } else {
                    shouldInit = 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                shouldInit = 1;
            }
            // When this is 0, initialized stays false and none of the SDKs below are set up in
            // this process.
            if (shouldInit != 0) {
                int sdkInt = Build.VERSION.SDK_INT;
                String simCountry = null;
                // Both reflective steps run only on API level 28 and up; a failure in either is
                // printed and ignored.
                if (sdkInt >= 28) {
                    // Suppress the hidden API usage warning
                    try {
                        Class.forName("android.content.pm.PackageParser$Package").getDeclaredConstructor(String.class)
                                .setAccessible(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Gets the current ActivityThread through its static accessor so that the
                        // field below can be set on that instance.
                        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                        Method declaredMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
                        declaredMethod.setAccessible(true);
                        Object activityThread = declaredMethod.invoke(null);
                        Field declaredField = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
                        declaredField.setAccessible(true);
                        // Marks the hidden-API warning as already shown, so the platform does not
                        // show it again for this process.
                        declaredField.setBoolean(activityThread, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Computed once and reused by the two checks below; the later main-process block
                // asks again.
                boolean mainProcess = SceneAdSdk.isMainProcess(SceneAdSdk.application);
                if (mainProcess) {
                    SceneAdSdk.application.registerActivityLifecycleCallbacks(new SceneAdSdk.ActivityCallbacks(null));
                }
                // Inner tracking needs both the params flag and the main process.
                if (SceneAdSdk.params.isEnableInnerTrack() && mainProcess) {
                    SceneAdSdk.application.registerActivityLifecycleCallbacks(new InnerTrackCallbacks());
                    int mergerMarker = SuperPropertiesMerger.initMarker;
                    try {
                        JSONObject profile = new JSONObject();
                        profile.put("b_channel", SceneAdSdk.getBChannel());
                        profile.put("s_channel", SceneAdSdk.getSChannel());
                        profile.put("b_channel_name", AppUtils.getAppName());
                        // Sends the channel and app-name profile as a PROFILE_SET event; a
                        // JSONException while building it skips only this event.
                        Tracker.Holder.INSTANCE.track(TrackEventType.PROFILE_SET, null, profile);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // These super properties are built outside the lock; a JSONException leaves
                    // out the remaining keys but still lets the merge go ahead.
                    JSONObject superProperties = new JSONObject();
                    try {
                        superProperties.put("b_channel", SceneAdSdk.getBChannel());
                        superProperties.put("s_channel", SceneAdSdk.getSChannel());
                        superProperties.put("app_cversion", AppUtils.getAppVersionCode());
                        superProperties.put("sdk_int", Build.VERSION.SDK_INT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Tracker tracker = Tracker.Holder.INSTANCE;
                    PropertyStore store;
                    store = tracker.store;
                    // The read, merge and write of the stored super properties all run under the
                    // store's monitor, so other code that synchronizes on the same store cannot
                    // interleave with them.
                    synchronized (store) {
                        String savedProperties = tracker.store.prefs.preferences.getString("SUPER_PROPERTIES", "");
                        JSONObject mergedProperties;
                        // A missing value or stored JSON that cannot be parsed is treated as an
                        // empty object, so bad saved data is replaced rather than stopping setup.
                        if (TextUtils.isEmpty(savedProperties)) {
                            mergedProperties = new JSONObject();
                        } else {
                            try {
                                mergedProperties = new JSONObject(savedProperties);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mergedProperties = new JSONObject();
                            }
                        }
                        // The new properties are merged into the saved object, and only that saved
                        // object is serialized and written back below.
                        SuperPropertiesMerger.merge(superProperties, mergedProperties);
                        PrefsStore prefsStore = tracker.store.prefs;
                        String propertiesJson = mergedProperties.toString();
                        SharedPreferences.Editor editor = prefsStore.preferences.edit();
                        editor.putString("SUPER_PROPERTIES", propertiesJson);
                        editor.commit();
                    }
                }
                // Copies the feature flags from the params into the shared SdkFlags instance
                // before any ad network code below reads them.
                if (SceneAdSdk.params != null) {
                    SdkFlags.INSTANCE.flags = SceneAdSdk.params.getFlags();
                }
                Application idContext = SceneAdSdk.application;
                // The ActivityContextHolder task is handed to the main handler only when neither
                // stored user id exists yet.
                if (UserIdHelper.primaryId == null && UserIdHelper.secondaryId == null) {
                    MainHandlerUtil.runTask(new ActivityContextHolder(idContext), true);
                }
                Application imageContext = SceneAdSdk.application;
                int holderMarker = ConstantsHolder.initMarker;
                // The image loader is set up once here with the SDK's own disk cache and
                // downloader.
                ImageLoader imageLoader = ImageLoader.getInstance();
                ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(imageContext);
                String imageCacheDir;
                // The cache directory path is also saved in imageCacheDir so the folder and
                // .nomedia file below use the same location.
                UnlimitedDiskCache diskCache = new UnlimitedDiskCache(new File(imageCacheDir = CacheConfig.Paths.imageCacheDir), null,
                        new FileNameGenerator());
                // An explicit disk cache takes precedence over any name generator set earlier.
                builder.diskCache(diskCache);
                // Replaces the default downloader with the SDK's own, built with the same
                // application context.
                builder.imageDownloader(new SdkImageDownloader(imageContext));
                // build() fills what is left unset (task executors, memory cache of one eighth of
                // the app's memory class, decoder, display options) with the image loader's
                // defaults; the disk cache and downloader set above are kept.
                ImageLoaderConfiguration imageLoaderConfig = builder.build();
                imageLoader.init(imageLoaderConfig);
                int flagsMarker = DebugLogFlags.initMarker;
                // The folder is created after the loader is set up; mkdirs also creates any
                // missing parent folders.
                File imageCacheFolder = new File(imageCacheDir);
                if (!imageCacheFolder.exists()) {
                    imageCacheFolder.mkdirs();
                }
                // A .nomedia file tells Android's media scanner to skip this folder, so cached ad
                // images stay out of the gallery; a failure to create it is printed and ignored.
                File noMediaFile = new File(imageCacheDir, ".nomedia");
                if (!noMediaFile.exists()) {
                    try {
                        noMediaFile.createNewFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ImageLoaderUtils.logDebug(null, "SceneAd init begin");
                // From here on, later calls see the SDK as initialized, and the pending channel
                // below is applied right away instead of being kept.
                SceneAdSdk.initialized = true;
                ImageLoaderUtils.logDebug(null, "SceneAd init finish");
                // A channel saved before setup finished is applied now. Since initialized was just
                // set to true, the else branch runs, and the channel is written into the params
                // when they exist.
                if (!TextUtils.isEmpty(SceneAdSdk.pendingActivityChannel)) {
                    String activityChannel = SceneAdSdk.pendingActivityChannel;
                    boolean initialized = SceneAdSdk.initialized;
                    if (!initialized) {
                        SceneAdSdk.pendingActivityChannel = activityChannel;
                    } else {
                        if (!initialized) {
                            throw new RuntimeException("please call the init() method first!");
                        }
                        if (!TextUtils.isEmpty(activityChannel)) {
                            SceneAdParams currentParams = SceneAdSdk.params;
                            if (currentParams != null) {
                                currentParams.setActivityChannel(activityChannel);
                            }
                        }
                    }
                    // The pending value is cleared in every case, so it is applied at most once.
                    SceneAdSdk.pendingActivityChannel = null;
                }
                // Only the branch matching the configured ad source runs; a source matched by none
                // of them gets no network setup here.
                if (SceneAdSdk.params.getAdSource() == AdInstance.AdNetwork.IronSource) {
                    Application adContext = SceneAdSdk.application;
                    // Every network branch uses the same prdid-userId form for the user id, for
                    // example "123-u9".
                    IronSource.setUserId(String.format("%s-%s", SceneAdSdk.params.getPrdid(), UserIdHelper.getUserId(adContext)));
                    IronSource.shouldTrackNetworkState(adContext, true);
                } else if (SceneAdSdk.params.getAdSource() == AdInstance.AdNetwork.ApplovinMax) {
                    Application adContext = SceneAdSdk.application;
                    // Verbose logging follows the params' debug flag, and the user id and the
                    // "max" mediation provider are set before initializeSdk is called.
                    AppLovinSdk.getInstance(adContext).getSettings().setVerboseLogging(SceneAdSdk.params.isDebug());
                    String userIdentifier = String.format("%s-%s", SceneAdSdk.params.getPrdid(), UserIdHelper.getUserId(adContext));
                    AppLovinSdk.getInstance(adContext).setUserIdentifier(userIdentifier);
                    AppLovinSdk.getInstance(adContext).setMediationProvider("max");
                    AppLovinSdk.initializeSdk(adContext, AppLovinInitListener.INSTANCE);
                } else if (SceneAdSdk.params.getAdSource() == AdInstance.AdNetwork.TopOn) {
                    Application adContext = SceneAdSdk.application;
                    // Network logging and the ad logo are both turned on only in debug mode.
                    ATSDK.setNetworkLogDebug(SceneAdSdk.params.isDebug());
                    ATSDK.setAdLogoVisible(SceneAdSdk.params.isDebug());
                    ImageLoaderUtils.logDebug(null, "TopOn SDK version: " + ATSDK.getSDKVersionName());
                    // Sets the fuller custom map, with whatever gaId holds now. See InitTopOnData,
                    // which the lookup thread also calls.
                    InitTopOnData(SceneAdSdk.params.getPrdid());
                    ATSDK.integrationChecking(adContext);
                    // The custom map is set before ATSDK.init; the lookup thread may set it again
                    // later with the real advertising id.
                    ATSDK.init(adContext, SceneAdSdk.params.getTopOnAppId(), SceneAdSdk.params.getTopOnAppKey());
                    ATSDK.testModeDeviceInfo(adContext, TestDeviceConfig.INSTANCE);
                } else if (SceneAdSdk.params.getAdSource() == AdInstance.AdNetwork.AdTiming) {
                    Application adContext = SceneAdSdk.application;
                    // This source only needs its user id set here.
                    OmAds.setUserId(String.format("%s-%s", SceneAdSdk.params.getPrdid(), UserIdHelper.getUserId(adContext)));
                } else if (SceneAdSdk.params.getAdSource() == AdInstance.AdNetwork.Shark) {
                    Application adContext = SceneAdSdk.application;
                    try {
                        // Any failure reading the SIM country is swallowed, and the default
                        // locale's country is used instead.
                        TelephonyManager telephonyManager = (TelephonyManager) adContext.getSystemService("phone");
                        if (telephonyManager != null) {
                            simCountry = telephonyManager.getSimCountryIso();
                        }
                    } catch (Throwable e) {
                        // fall back to the locale's country below
                    }
                    // An empty or null SIM country falls back to the locale's country, and the
                    // result is upper-cased; for example, SIM "us" gives "US".
                    String countryCode = (simCountry == null || simCountry.equals("") ? Locale.getDefault().getCountry() : simCountry).toUpperCase();
                    String userId = String.format("%s-%s", SceneAdSdk.params.getPrdid(), UserIdHelper.getUserId(adContext));
                    SceneAdParams currentParams = SceneAdSdk.params;
                    // The builder's fields are set directly, together with their $set flags, and
                    // the params are then built by hand below.
                    SharkSdkParams.SharkSdkParamsBuilder sharkBuilder = SharkSdkParams.builder();
                    sharkBuilder.application = adContext;
                    sharkBuilder.netMode = 1;
                    sharkBuilder.netMode$set = true;
                    sharkBuilder.debug = currentParams.isDebug();
                    sharkBuilder.prdId = currentParams.getPrdid();
                    sharkBuilder.surfingAppId = currentParams.getSharkAppId();
                    sharkBuilder.eventServer = EventServer.SENSORS;
                    sharkBuilder.eventServer$set = true;
                    sharkBuilder.userIdentifier = userId;
                    sharkBuilder.country = countryCode;
                    int builderMode = sharkBuilder.netMode;
                    // Because netMode$set and eventServer$set are set to true above, the builder's mode (1) and
                    // EventServer.SENSORS are used rather than the SharkSdkParams defaults.
                    int resolvedMode = !sharkBuilder.netMode$set ? SharkSdkParams.getDefaultNetMode() : builderMode;
                    EventServer builderServer = sharkBuilder.eventServer;
                    EventServer server = !sharkBuilder.eventServer$set ? SharkSdkParams.getDefaultEventServer() : builderServer;
                    boolean builderFlag = sharkBuilder.enableEventReport;
                    // The event-report flag is never marked as set here, so SharkSdkParams'
                    // default is always used for it.
                    boolean resolvedFlag = !sharkBuilder.enableEventReport$set ? SharkSdkParams.isDefaultEnableEventReport() : builderFlag;
                    // The channel, analytics instance, afid and httpDns come from the builder
                    // unchanged because they are not set above.
                    SharkSdk.init(new SharkSdkParams(resolvedMode, sharkBuilder.application, sharkBuilder.debug, sharkBuilder.prdId, sharkBuilder.surfingAppId,
                            sharkBuilder.channel, server, sharkBuilder.thinkingAnalyticsSDKImp, sharkBuilder.country, resolvedFlag, sharkBuilder.afid,
                            sharkBuilder.httpDns, sharkBuilder.userIdentifier));
                }
                // Everything from here to the delayed task runs only in the main process.
                if (SceneAdSdk.isMainProcess(SceneAdSdk.application)) {
                    SceneAdSdk.trackEvent("SA_Initialize", null);
                    Application shumengContext = SceneAdSdk.application;
                    String shuMengAppKey = sceneAdParams.getShuMengAppKey();
                    // With no key, the Shumeng SDK is not started, and any listener is told the
                    // result was false with a null value.
                    if (TextUtils.isEmpty(shuMengAppKey)) {
                        ImageLoaderUtils.logWarn(null,
                                "\u672a\u914d\u7f6e\u6570\u76dfAppKey\uff0c\u4e0d\u521d\u59cb\u5316\u6570\u76dfSDK");
                        ShumengInitListener shumengInitListener = sceneAdParams.getShumengInitListener();
                        if (shumengInitListener != null) {
                            shumengInitListener.onInitResult(false, null);
                        }
                    } else {
                        Lock lock = SharedLock.lock;
                        // A Looper is prepared when the current thread has none, so the call below
                        // always runs on a thread with a Looper.
                        if (Looper.myLooper() == null) {
                            Looper.prepare();
                        }
                        if (Looper.myLooper() != null) {
                            DUHelper.n(shumengContext, shuMengAppKey);
                        }
                        // The init task is given a 30-second timeout, and its timeout runnable is
                        // run directly on this thread.
                        ShumengTask shumengTask = new ShumengInitTask(2, shumengContext, sceneAdParams);
                        shumengTask.timeoutMillis = 30000L;
                        shumengTask.timeoutRunnable.run();
                    }
                    Application adjustContext = SceneAdSdk.application;
                    String ascribeKey = SceneAdSdk.params.getAscribeKey();
                    // Adjust gets the same prdid-userId value as a session parameter under
                    // customer_user_id.
                    Adjust.addSessionCallbackParameter("customer_user_id",
                            String.format("%s-%s", SceneAdSdk.params.getPrdid(), UserIdHelper.getUserId(adjustContext)));
                    // The environment is always "production"; only the log level changes between
                    // debug (verbose) and release (suppressed).
                    AdjustConfig config = new AdjustConfig(adjustContext, ascribeKey, "production");
                    if (SceneAdSdk.params.isDebug()) {
                        config.setLogLevel(LogLevel.VERBOSE);
                    } else {
                        config.setLogLevel(LogLevel.SUPRESS);
                    }
                    // The attribution listener is set before Adjust.onCreate, so it is in place
                    // for the first attribution result.
                    config.setOnAttributionChangedListener(AttributionListener.INSTANCE);
                    Adjust.onCreate(config);
                    // The task is stored in SceneAdSdk.delayedInitTask so other code can reach it,
                    // and is posted on the main handler after 8000 ms.
                    DelayedInitTask delayedInitTask = (DelayedInitTask) (SceneAdSdk.delayedInitTask = DelayedInitTask.INSTANCE);
                    MainHandlerUtil.ensureHandler();
                    MainHandlerUtil.mainHandler.postDelayed(delayedInitTask, 8000L);
                }
                // Logs the thread-CPU milliseconds spent since initTime.
                ImageLoaderUtils.logInfo(null, StringHelper.builderOfString("初始化时间 ： ")
                        .append(SystemClock.currentThreadTimeMillis() - initTime).toString());
            }
        }
    }
}
