package app.image;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.obraren.sceneadsdk.base.services.IUserService;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.base.services.ServiceRegistry;

/**
 * Helpers of the request layer (named ImageLoaderUtils by its callers): the service URL, the
 * common header that goes into Authorization, and the request log.
 */
public final class ImageLoaderUtils {
    /** Logs requests and replies when set. */
    public static boolean isDebug = false;

    private ImageLoaderUtils() {
    }

    /**
     * base + service + path + "?rd=<millis>" (or "&rd=" when path already has a query), so callers
     * can append "&name=value". A base without a trailing slash gets one.
     */
    public static String buildServiceUrl(String baseUrl, String service, String path) {
        StringBuilder url = new StringBuilder(baseUrl == null ? "" : baseUrl);
        if (url.length() > 0 && url.charAt(url.length() - 1) != '/') {
            url.append('/');
        }
        url.append(service).append(path);
        url.append(path.contains("?") ? '&' : '?').append("rd=").append(System.currentTimeMillis());
        return url.toString();
    }

    /** Same as buildServiceUrl (the online-shop tasks' name). */
    public static String buildUrl(String baseUrl, String service, String path) {
        return buildServiceUrl(baseUrl, service, path);
    }

    /**
     * The common request header: device, app and, once signed in, the user. The caller adds
     * timestamp and signature.
     */
    public static JSONObject buildHeader(Context context) {
        JSONObject header = new JSONObject();
        try {
            fillHeader(context, header);
        } catch (JSONException e) {
            // keys are plain and values are strings or numbers: put does not fail
        }
        return header;
    }

    private static void fillHeader(Context context, JSONObject header) throws JSONException {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        header.put("deviceId", deviceId == null ? "" : deviceId);
        header.put("platform", "android");
        header.put("pkgName", context.getPackageName());
        int prdIdRes = context.getResources().getIdentifier("prdid", "string", context.getPackageName());
        header.put("prdId", prdIdRes != 0 ? context.getString(prdIdRes) : "");
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            header.put("appVersion", info.versionName);
            header.put("appVersionCode", info.versionCode);
        } catch (Exception ignored) {
            // no package info: the version fields stay out
        }
        header.put("phone", Build.BRAND);
        header.put("manufacturer", Build.MANUFACTURER);
        header.put("sysVersion", Build.VERSION.RELEASE);
        Object userService = ServiceRegistry.services.get(IUserService.class.getCanonicalName());
        if (userService instanceof IUserService) {
            String userId = ((IUserService) userService).getUserId();
            if (userId != null) {
                header.put("userId", userId);
            }
        }
    }

    public static void log(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void logResponse(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }
}
