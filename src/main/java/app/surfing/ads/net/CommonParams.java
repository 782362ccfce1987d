/*
 * Builds the JSON of device, app and SDK fields that BaseRequest.send signs and encodes into the
 * Authorization header. It reads the AdsManagerImpl singleton for the product id and advertising
 * id.
 */
package app.surfing.ads.net;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.obraren.surfing.R;

import app.surfing.ads.SdkUtils;
import app.surfing.ads.config.AdsManagerImpl;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonParams {

    public static JSONObject buildCommonParams(Context context) {
        // Context cannot be null.
        if (context == null) {
            throw new NullPointerException(SdkUtils.getStringRes(R.string.SurfingAdSdk_Context_Null));
        }

        JSONObject json = new JSONObject();
        try {
            // deviceId and sta_device_id both carry the Settings.Secure ANDROID_ID.
            json.put("deviceId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            json.put("signatureI", "");
            json.put("sta_device_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            json.put("platform", "android");

            AdsManagerImpl manager = (AdsManagerImpl) AdsManagerImpl.getInstance();
            // A null manager context or params throws here. The catch below swallows it and
            // returns the object holding only the four fields above.
            Objects.requireNonNull(manager.context, SdkUtils.getStringRes(R.string.SurfingAdSdk_PrdId_Null));

            json.put("prdId", manager.params.getPrdId());
            json.put("activityChannel", "");
            json.put("currentChannel", "");
            json.put("version", "1.0.0.5");
            json.put("versionCode", 1000);
            // Version fields fall back to "" or 0 when getPackageInfo2 returns null.
            json.put("appVersion", SdkUtils.getPackageInfo2(context) != null ? SdkUtils.cachedPackageInfo.versionName : "");
            json.put("appVersionCode", SdkUtils.getPackageInfo2(context) != null ? SdkUtils.cachedPackageInfo.versionCode : 0);
            json.put("pversion", SdkUtils.getPackageInfo2(context) != null ? SdkUtils.cachedPackageInfo.versionCode : 0);
            json.put("phone", Build.BRAND);
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("sysVersion", Build.VERSION.RELEASE);
            json.put("pkgName", context.getPackageName());
            // May be empty on the first request, because getAdId only starts the background fetch.
            json.put("xmId", ((AdsManagerImpl) AdsManagerImpl.getInstance()).getAdId());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
