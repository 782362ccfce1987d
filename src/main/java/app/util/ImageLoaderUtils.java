package app.util;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import app.tracking.AdReport;
import lib.ad.loader.tracking.AdReportManager;

/**
 * Log and event helper of the Shark ad SDK (the name is historical: it loads no images). Logging
 * goes to logcat when debug is on; events go to AdReportManager, which hands them to the app's
 * tracker.
 */
public final class ImageLoaderUtils {
    /** Debug logging switch; SharkSdk.init sets it from its params. */
    public static volatile boolean debug;

    private ImageLoaderUtils() {
    }

    public static void log(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        if (debug) Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        if (debug) Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tagOf(tag), String.valueOf(msg));
    }

    public static void logWarning(String tag, String msg) {
        logWarn(tag, msg);
    }

    public static void warn(String tag, String msg) {
        logWarn(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    /** Logs that an error happened under the tag (the caller logs no details). */
    public static void logErrorTag(String tag) {
        Log.e(tagOf(tag), "error");
    }

    public static void logReport(AdReport report) {
        if (debug && report != null) {
            JSONObject json = new JSONObject();
            fillReport(report, json);
            Log.d("AD_REPORT", json.toString());
        }
    }

    /** Copies the report's common fields into an event's properties. */
    public static void fillReport(AdReport report, JSONObject json) {
        if (report == null || json == null) return;
        try {
            report.fill(json);
        } catch (JSONException e) {
            logWarn("AD_REPORT", e.toString());
        }
    }

    public static void writeReport(AdReport report, JSONObject json) {
        fillReport(report, json);
    }

    public static void logEvent(String event, JSONObject properties) {
        AdReportManager.getInstance().track(event, properties);
    }

    public static void track(String event, JSONObject properties) {
        logEvent(event, properties);
    }

    /** Identifies the activity an ad is loaded for: class name plus instance hash. */
    public static String getActivityId(Activity activity) {
        if (activity == null) return "";
        return activity.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(activity));
    }

    /** A fresh id for one AdWorker request (one ad group load). */
    public static String getAdGroupId(Application application) {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Throws IllegalArgumentException with the message when the value is null or empty. */
    public static String checkNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException(message);
        return value;
    }

    private static String tagOf(String tag) {
        return TextUtils.isEmpty(tag) ? "SharkSDK" : tag;
    }
}
