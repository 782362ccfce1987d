// Part of the backend stand-in (see BackendServer): the ad networks' server-to-server reward
// callback (GET /s2s/ad_reward?user_id=<the user id the app gave the network>). The network
// stand-ins (TopOn's rewarded video, AppLovin's rewarded ad) send it for each reward they grant;
// the backend finds the account signed in from that device and adds the ad to its ads of the day.
package stubs.server;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Request;

public final class AdRewardCallback {
    public static final String PATH = "/s2s/ad_reward";
    private static final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "AdRewardCallback");
        t.setDaemon(true);
        return t;
    });

    private AdRewardCallback() {
    }

    static void register() {
        BackendServer.register(PATH, AdRewardCallback::reward);
    }

    static Object reward(Request r) throws Exception {
        String userId = SignInHandler.userIdOf(r.query.getOrDefault("user_id", ""));
        if (userId == null) {
            throw new ApiError(404, "unknown user: " + r.query.get("user_id"));
        }
        UserState u = BackendState.user(userId);
        synchronized (u) {
            u.adsToday = u.adsToday() + 1;
            return new JSONObject().put("adsToday", u.adsToday);
        }
    }

    /**
     * Sent by a network stand-in for a reward, off the main thread, to the running backend; without
     * one (or when it can't be reached) the callback is lost, as a network's would be.
     */
    public static void send(String userId) {
        String host = System.getProperty(BackendServer.HOST_PROPERTY);
        if (host == null) {
            return;
        }
        sender.execute(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(host + PATH.substring(1) + "?user_id="
                        + URLEncoder.encode(String.valueOf(userId), "UTF-8")).openConnection();
                conn.getResponseCode();
                conn.disconnect();
            } catch (Exception ignored) {
                // lost callback: the ad stays uncounted
            }
        });
    }
}
