/*
 * Holds the process-wide SDK settings. init stores the SharkSdkParams once and starts the ad
 * source registry. It copies the params' afid into the AdConfig holder and, when no advertising id
 * is cached yet, fetches one on the AdExecutor. Every other getter reads the stored params and
 * returns a fixed fallback (empty string, null, SENSORS, true or the default net mode) while init
 * has not run, so callers may query it before setup. The afid and the custom host can also be
 * changed at runtime without touching the params.
 */
package com.obraren.shark.ad;

import android.app.Application;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.Utils;
import com.obraren.shark.ad.source.adsourcetype.SharkAdSourceType;
import com.obraren.shark.event.EventServer;
import com.obraren.shark.event.thinkingdata.ThinkingAnalyticsSDKImp;

import ad.loader.AdExecutor;
import lib.ad.loader.AdvertisingIdCache;
import ad.loader.AdvertisingIdTask;
import ad.loader.SourceRegistry;
import ad.sdk.loader.AdConfig;
import lib.ad.loader.tracking.AdReportManager;
import app.util.ImageLoaderUtils;

/**
 * Sdk工具类
 */
@Keep
public class SharkSdk {

    /**
     * 默认超时时间
     */
    private static final int DEFAULT_TIMEOUT_MILLIS = 1000;

    /**
     * Null until init runs; every getter below checks it and returns its own fallback while it is
     * null.
     */
    private static SharkSdkParams sdkParams;

    /**
     * Guarded by the synchronized init and set only at its end, so a second call just logs a
     * warning and keeps the first params.
     */
    private static boolean initialized;

    /**
     * Volatile because setCustomHost may run on any thread; null means no runtime value, and
     * getCustomHost then asks the registered service.
     */
    private static volatile String customHost;

    @Keep
    public static synchronized void init(SharkSdkParams params) {
        if (initialized) {
            ImageLoaderUtils.warn("SharkSDK", "SharkSdk has init");
            return;
        }
        // The debug flag is applied before the first log line, so that line already follows the
        // caller's setting.
        ImageLoaderUtils.debug = params.isDebug();
        ImageLoaderUtils.info("SharkSDK", "SharkSdk start init");

        sdkParams = params;
        Utils.init(params.getApplication());
        // 读取静态字段，确保SourceRegistry已完成类初始化
        SharkAdSourceType[] sourceTypes = SourceRegistry.supportedTypes;
        SourceRegistry.SourceRegistryHolder.INSTANCE.initSources();
        AdConfig.AdConfigHolder.INSTANCE.adUnitId = params.getAFID();
        ImageLoaderUtils.warn("SharkSDK", "sdkMode：online");
        // getApplication reads the params stored above, so this has to come after sdkParams is
        // set.
        Application application = getApplication();
        // 尚未缓存广告标识时，在后台任务中获取
        if (AdvertisingIdCache.value == null) {
            AdExecutor.InstanceHolder.INSTANCE.executor.execute(new AdvertisingIdTask(application));
        }
        // Set only after every step above; if one of them throws, the flag stays false and a later
        // call starts over.
        initialized = true;
    }

    @Keep
    public static boolean isDebug() {
        if (sdkParams == null) {
            return false;
        } else {
            return sdkParams.isDebug();
        }
    }

    public static Application getApplication() {
        if (sdkParams != null) {
            return sdkParams.getApplication();
        } else {
            return null;
        }
    }

    public static String getChannel() {
        if (sdkParams != null) {
            return sdkParams.getChannel();
        } else {
            return "";
        }
    }

    /**
     * Fixed at 1000 ms; no params field overrides it.
     */
    public static int getTimeoutMillis() {
        return DEFAULT_TIMEOUT_MILLIS;
    }

    public static String getSdkVersion() {
        return "1.0.0.1";
    }

    public static String getCountry() {
        if (sdkParams != null) {
            return sdkParams.getCountry();
        } else {
            return "";
        }
    }

    /**
     * Without params the fallback is SENSORS, the same value SharkSdkParams gives as its default
     * event server.
     */
    public static EventServer getEventServer() {
        if (sdkParams != null) {
            return sdkParams.getEventServer();
        } else {
            return EventServer.SENSORS;
        }
    }

    public static ThinkingAnalyticsSDKImp getThinkingAnalyticsSDKImp() {
        if (sdkParams != null) {
            return sdkParams.getThinkingAnalyticsSDKImp();
        } else {
            return null;
        }
    }

    public static String getUserIdentifier() {
        if (sdkParams != null) {
            return sdkParams.getUserIdentifier();
        } else {
            return "";
        }
    }

    /**
     * Event reporting counts as on until init runs, matching the SharkSdkParams default of true.
     */
    public static boolean isEnableEventReport() {
        if (sdkParams != null) {
            return sdkParams.isEnableEventReport();
        } else {
            return true;
        }
    }

    public static String getSurfingAppId() {
        if (sdkParams != null) {
            return sdkParams.getSurfingAppID();
        }else {
            return "";
        }
    }

    /**
     * Read from the AdConfig holder, not from the params: init copies the params value there and
     * setAfid may replace it later.
     */
    public static String getAfid() {
        return AdConfig.AdConfigHolder.INSTANCE.adUnitId;
    }

    public static void setAfid(String afid) {
        AdConfig.AdConfigHolder.INSTANCE.adUnitId = afid;
        // Once the id has changed, the report manager's event queue is told to post its pending
        // events.
        AdReportManager.getInstance().eventQueue.postPendingEvent();
    }

    /**
     * The host setting of the app: when set, the in-house ad services are called there instead of
     * their built-in hosts.
     */
    public static String getCustomHost() {
        if (customHost != null) {
            return customHost;
        }
        // Else the app's host setting, as its other services read it.
        Object service = sdk.base.services.ServiceRegistry.services.get(
                com.obraren.sceneadsdk.base.services.IModuleSceneAdService.class.getCanonicalName());
        // The service is looked up under its interface's canonical name; if none is registered or
        // the entry has another type, the result is null.
        return service instanceof com.obraren.sceneadsdk.base.services.IModuleSceneAdService
                ? ((com.obraren.sceneadsdk.base.services.IModuleSceneAdService) service).getCustomHost() : null;
    }

    public static void setCustomHost(String host) {
        customHost = host;
    }

    public static String getHttpDns(){
        if (sdkParams != null) {
            return sdkParams.getHttpDns();
        }else {
            return "";
        }
    }

    public static int getNetMode(){
        if (sdkParams != null) {
            return sdkParams.getNetMode();
        }else {
            // Before init this falls back to the SharkSdkParams default net mode, which is 1.
            return SharkSdkParams.getDefaultNetMode();
        }
    }

    @Keep
    public static String getPrdId() {
        if (sdkParams != null) {
            return sdkParams.getPrdid();
        }else {
            return "";
        }

    }
}
