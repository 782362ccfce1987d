/*
 * Process-wide holder of SDK state: context, params, advertising id, country and result listener.
 * The request, DNS and parameter code reach it through getInstance. context and params are
 * assigned outside this class, and most methods read them without a null check.
 */
package app.surfing.ads.config;

import app.util.ImageLoaderUtils;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.surfing.R;
import com.obraren.surfing.SurfingAdsParams;

import app.surfing.ads.AdController;
import app.surfing.ads.ResultCallback;
import app.surfing.ads.SdkUtils;

import java.util.HashMap;
import java.util.Map;

public class AdsManagerImpl implements AdsManager {
    public static volatile AdsManager instance;
    public String adId;
    public Context context;
    public String country;

    public SurfingAdsParams params;
    public ResultCallback listener;

    public volatile Map<String, AdController> serviceCache = new HashMap<>();

    /**
     * Double-checked locking; the volatile field keeps a half-built instance from being seen by
     * another thread.
     */
    public static AdsManager getInstance() {
        if (instance == null) {
            synchronized (AdsManagerImpl.class) {
                if (instance == null) {
                    instance = new AdsManagerImpl();
                }
            }
        }
        return instance;
    }

    public int getNetMode() {
        return params.getNetMode();
    }

    public final void notifyResult(boolean isSucceed, int errorCode, String errorMsg) {
        // With no listener set, the result is dropped silently.
        if (listener != null) {
            listener.onResult(isSucceed, errorCode, errorMsg);
        }
    }

    /**
     * Readies the manager for a (re)initialised SDK: views cached for the previous params are
     * dropped and the advertising id fetch starts.
     */
    public void prepare() {
        serviceCache = new HashMap<>();
        getAdId();
    }

    public String getAppId() {
        // Validates the id with the AppId_Null message before returning it; params must already be
        // set.
        ImageLoaderUtils.checkNotEmpty(params.getAppId(), SdkUtils.getStringRes(R.string.SurfingAdSdk_AppId_Null));
        return params.getAppId();
    }

    public String getAdId() {
        // The fetch is asynchronous, so the first call returns the still-empty value. Every call
        // made while adId is empty starts one more fetch thread.
        if (TextUtils.isEmpty(adId)) {
            new Thread(new AdIdFetcher(this)).start();
            return adId ;
        } else {
            return adId;
        }
    }

}
