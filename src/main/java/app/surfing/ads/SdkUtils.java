/*
 * Static helpers for the ad SDK. They look up string resources through the context of the
 * AdsManagerImpl singleton, check whether SurfingAdsActivity is on top, and cache this app's
 * PackageInfo.
 */
package app.surfing.ads;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.surfing.ads.config.AdsManagerImpl;

import java.util.List;

public class SdkUtils {
    public static String getStringRes(int mapId) {

        // The singleton and its context must already be set, or this lookup throws.
        Context context = ((AdsManagerImpl) AdsManagerImpl.getInstance()).context;

        return context.getString(mapId);

    }

    public static boolean isAdShowing(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested, and the check is true only when its top activity's class
        // name matches exactly.
        List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(1);
        if (taskInfoList != null && !taskInfoList.isEmpty()) {

            ComponentName componentName = taskInfoList.get(0).topActivity;
            if (componentName != null) {
                if ("com.obraren.surfing.coer.SurfingAdsActivity".equals(componentName.getClassName())) {
                    SurfingLog.logDebug("adIsShowing", "true");
                    return true;
                }
            }
        }
        SurfingLog.logDebug("adIsShowing", "false");
        return false;
    }

    public static PackageInfo cachedPackageInfo;

    /**
     * The first successful lookup is cached in a static field and returned on later calls without
     * touching the context. A failure prints the trace, returns null and leaves the cache empty,
     * so the next call tries again.
     */
    public static PackageInfo getPackageInfo2(Context context) {
        if (cachedPackageInfo != null) {
            return cachedPackageInfo;
        }

        try {
            PackageManager pm = context.getPackageManager();
            String pkg = context.getPackageName();
            cachedPackageInfo = pm.getPackageInfo(pkg, 0);
            return cachedPackageInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
