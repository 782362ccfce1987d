package app.common;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import com.obraren.shark.ad.SharkSdk;

import org.json.JSONException;
import org.json.JSONObject;

import app.DeviceUtils;
import lib.ad.loader.AdvertisingIdCache;

/**
 * The Shark SDK's request header and its log switch.
 */
public class SharkUtils {
    /** Request logging; follows the SDK's debug flag unless set. */
    public static volatile boolean logEnabled = SharkSdk.isDebug();

    /**
     * The common header of the Shark services: device, product, channel, country, SDK and app
     * version, advertising id. The caller adds timestamp and signature.
     */
    public static JSONObject buildCommonParams(Application application) throws JSONException {
        JSONObject json = new JSONObject();
        String deviceId = DeviceUtils.getDeviceId(application);
        json.put("deviceId", deviceId == null ? "" : deviceId);
        json.put("platform", "android");
        json.put("prdId", SharkSdk.getPrdId());
        json.put("currentChannel", SharkSdk.getChannel());
        json.put("country", SharkSdk.getCountry());
        json.put("version", SharkSdk.getSdkVersion());
        json.put("phone", Build.BRAND);
        json.put("manufacturer", Build.MANUFACTURER);
        json.put("sysVersion", Build.VERSION.RELEASE);
        if (application != null) {
            json.put("pkgName", application.getPackageName());
            try {
                PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
                json.put("appVersion", info.versionName);
                json.put("appVersionCode", info.versionCode);
            } catch (Exception ignored) {
                // no package info: the version fields stay out
            }
        }
        json.put("gaid", AdvertisingIdCache.value == null ? "" : AdvertisingIdCache.value);
        return json;
    }

    public static void logDebug(String tag, String msg) {
        if (logEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (logEnabled) {
            Log.i(tag, msg);
        }
    }
}
