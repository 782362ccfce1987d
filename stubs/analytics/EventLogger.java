// Stands in for the ad/sign-in SDK's static facade (SceneAdSdk's public API, named EventLogger in
// the app under many packages: point those imports here). It signs in through the registered
// IUserService, keeps the SDK state the app reads and records the events the app reports.
package analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult;
import com.obraren.sceneadsdk.base.services.IUserService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.ad.AnalyticsEvent;
import app.tracking.TrackerManager;
import com.obraren.shark.ad.SharkSdk;
import sdk.base.services.ServiceRegistry;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import thirdparty.scenead.sdk.adcore.core.SceneAdSdk;

public final class EventLogger extends SceneAdSdk {
    private static final String TAG = "EventLogger";

    /** Hands back the sign-in result, or null when the sign-in failed. */
    public interface LoginCallback {
        void onResult(UserLoginResult result);
    }

    /** One reported event: its name, its values and whether it was a user-profile update. */
    public static final class Event {
        public final String name;
        public final JSONObject values;

        Event(String name, JSONObject values) {
            this.name = name;
            this.values = values;
        }

        @Override
        public String toString() {
            return name + " " + values;
        }
    }

    /** Advertising id, set by the id lookup task when Play services answer. */
    public static String gaid;
    /** Coin-wall placement id handed out by the sign-in reply; empty hides the Offerwall tab. */
    public static String coinWallId;
    /** The SDK parameters, same object as SceneAdSdk.params (copied when the SDK module starts).
     *  {@code initialized} is SceneAdSdk's flag, reached through this subclass. */
    public static SceneAdParams config;

    private static final List<Event> events = new ArrayList<>();

    private EventLogger() {
    }

    public static Application getApplication() {
        return SceneAdSdk.application;
    }

    public static Context getAppContext() {
        return SceneAdSdk.application;
    }

    /** The test server is used when the SDK runs in net mode 0 (the isDebug setting). */
    public static boolean isTestEnv() {
        return config != null && config.getNetMode() == 0;
    }

    /** Signs in with the registered user service; the callback runs on the main thread. */
    public static void observeLogin(LoginCallback callback) {
        IUserService userService = (IUserService) ServiceRegistry.services.get(IUserService.class.getCanonicalName());
        if (userService == null) {
            callback.onResult(null);
            return;
        }
        userService.loginByAdHead(new JSONObject(),
                response -> callback.onResult((UserLoginResult) response),
                error -> {
                    Log.w(TAG, "sign-in failed: " + error);
                    callback.onResult(null);
                });
    }

    /** Signs in again (used by the Unity side); same flow as observeLogin. */
    public static void loadUserLogin(LoginCallback callback) {
        observeLogin(callback);
    }

    public static void track(String name, JSONObject values) {
        record(name, values);
    }

    public static void trackEvent(String name, JSONObject values) {
        record(name, values);
    }

    public static void logEvent(String name, JSONObject values) {
        record(name, values);
    }

    public static void log(String name, JSONObject values) {
        record(name, values);
    }

    public static void logJson(String name, JSONObject values) {
        record(name, values);
    }

    public static void reportEvent(String name, JSONObject values) {
        record(name, values);
    }

    public static void reportEventCommon(AnalyticsEvent event, JSONObject values) {
        record(event.name(), values);
    }

    public static void reportUserProfile(JSONObject values) {
        record("profile_set", values);
    }

    public static void setUserProperties(JSONObject values) {
        record("profile_set", values);
    }

    /** Starts the timer of a timed event (the SDK's track().timeEvent): the next report of the
     *  event carries the time since. Here the start is recorded as event "timeEvent" with its name. */
    public static void timeEvent(String name) {
        JSONObject values = new JSONObject();
        try {
            values.put("event", name);
        } catch (org.json.JSONException ignored) {
        }
        record("timeEvent", values);
    }

    private static void record(String name, JSONObject values) {
        JSONObject copy = values == null ? new JSONObject() : values;
        synchronized (events) {
            events.add(new Event(name, copy));
        }
        Log.d(TAG, name + " " + copy);
        // Once the Shark SDK is up, its tracker uploads each event (not user-profile updates) to
        // the event service.
        if (SharkSdk.getApplication() != null && !"profile_set".equals(name)) {
            TrackerManager.getInstance().track(name, copy);
        }
    }

    /** Events reported so far in this process, oldest first. */
    public static List<Event> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** Names of the events reported so far, oldest first. */
    public static List<String> eventNames() {
        List<String> names = new ArrayList<>();
        for (Event event : events()) {
            names.add(event.name);
        }
        return names;
    }
}
