// Stands in for the ad SDK's utility holder next to its image loader: app context, debug flag,
// process name, logging.
package thirdparty.imageloader.uil.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;


public final class ImageLoaderUtils {
    private static final String TAG = "SceneAdSdk";
    public static Context appContext;
    public static boolean debug;

    private ImageLoaderUtils() {
    }

    public static String getProcessName(Application application) {
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static void logDebug(String tag, String msg) {
        if (debug) {
            Log.d(tag == null ? TAG : tag, msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag == null ? TAG : tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag == null ? TAG : tag, msg);
    }
}
