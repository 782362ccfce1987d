// Stands in for the ad SDK's core holder (the state UnityPlayerApplication.onCreate fills in).
package thirdparty.scenead.sdk.adcore.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

import org.json.JSONObject;

import java.util.List;

public class SceneAdSdk {
    public static boolean initialized;
    public static List<Object> callbackList;
    public static Application application;
    public static SceneAdParams params;
    public static String processName;
    public static String pendingActivityChannel;
    public static Runnable delayedInitTask;
    /** The activity in front, kept by ActivityCallbacks. */
    public static Activity topActivity;

    public static boolean isMainProcess(Context context) {
        String name = processName;
        if (name == null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int pid = android.os.Process.myPid();
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == pid) {
                        name = info.processName;
                    }
                }
            }
        }
        return name == null || name.equals(context.getPackageName());
    }

    /** Business channel: the channel setting. */
    public static String getBChannel() {
        return params == null ? null : params.getChannel();
    }

    /** Sub channel: the activity channel when one was set, else the channel. */
    public static String getSChannel() {
        if (params == null) {
            return null;
        }
        return params.getActivityChannel() != null ? params.getActivityChannel() : params.getChannel();
    }

    public static void trackEvent(String name, JSONObject values) {
        analytics.EventLogger.track(name, values);
    }

    /** Keeps the activity in front in topActivity. */
    public static class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        public ActivityCallbacks(Object unused) {
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { topActivity = activity; }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) {
            if (topActivity == activity) {
                topActivity = null;
            }
        }
    }
}
