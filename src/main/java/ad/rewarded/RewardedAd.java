/*
 * Drives one rewarded ad from request to close. Loading stamps the timer in onLoadStarted when the
 * success handler is built, then ends in onLoadResponse or onLoadFailure, which send stats and
 * post the load listener's result to the main thread. show checks the cached reply and its expiry,
 * parks the ad in a static token map and starts SurfingAdsActivity; the token lets the receiving
 * side take the ad back through takePendingShow. Player and screen events then arrive through
 * refreshState, onVideoCompleted, onClicked, onClosed and onPlayerError, whose flags hold the
 * show, reward and close reports to one each.
 */
package ad.rewarded;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obraren.surfing.R;
import com.obraren.surfing.coer.SurfingAdsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import ad.base.AdLoadListener;
import ad.base.AdShowListener;
import app.surfing.ads.AdStatsReporter;
import app.surfing.ads.AdTimer;
import app.surfing.ads.SurfingLog;
import app.surfing.ads.config.AdsManagerImpl;
import app.surfing.ads.config.ConfigData;
import app.surfing.ads.config.ResponseWrapper;
import app.surfing.ads.config.SurfingRequest;
import app.surfing.ads.net.BaseRequest;
import app.surfing.ads.net.NetTask;

/**
 * One Surfing rewarded video ad. It is loaded from /api/load (LoadSuccessHandler/LoadErrorHandler
 * report here), shown in SurfingAdsActivity, and reports its show events to the AdShowListener:
 * show when the video starts, complete and reward when it plays to the end, click on the poster,
 * close when the poster is closed.
 */
public class RewardedAd implements AdController {
    /** Ads on their way into SurfingAdsActivity, keyed by the token in the activity's intent. */
    private static final Map<String, RewardedAd> pendingShows = new ConcurrentHashMap<>();
    /**
     * Intent extra that carries the pendingShows key from show to the ad activity.
     */
    public static final String EXTRA_TOKEN = "surfing_ad_token";
    /** How long a loaded ad may wait to be shown when the server gives no expiry. */
    static final long DEFAULT_TTL_MILLIS = 60 * 60 * 1000L;

    public final Context context;
    public final String placementId;
    /**
     * Stamped at load start, request end and load end, then handed to the stats reporter in
     * report.
     */
    public final AdTimer timer = new AdTimer();
    public final BaseRequest netController;
    /**
     * Load results are posted through this handler, so the load listener runs on the main thread
     * whatever thread the network reply arrives on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    public AdLoadListener loadListener;
    public AdShowListener showListener;
    public int bufferingPercent;
    public boolean prepared;
    public ResponseWrapper response;
    public boolean loaded;
    /**
     * Set by show before the activity starts and cleared by onClosed or onPlayerError; while set,
     * a second show fails with the already-showing message.
     */
    public boolean showing;
    /**
     * Keeps refreshState from calling onAdShow more than once.
     */
    public boolean showReported;
    public boolean rewarded;
    /**
     * Shared by onClosed and onPlayerError, so only the first of them reports.
     */
    public boolean closed;
    /**
     * Wall-clock millis after which show refuses the cached ad.
     */
    public long expireAt;
    /**
     * A weak reference, so holding the ad does not keep a finished activity from being collected.
     */
    private WeakReference<Activity> showActivity;

    public RewardedAd(Activity activity, String adUnitId) {
        // The application context outlives any single activity; it serves string lookups and the
        // stats reporter.
        this.context = activity.getApplicationContext();
        this.placementId = adUnitId;
        this.netController = new SurfingRequest(activity);
    }

    /**
     * Called when the player is prepared (and may be called again later): reports the show once the
     * prepared video is on screen.
     */
    public static void refreshState(RewardedAd ad) {
        // Both halves are needed: prepared comes from the player and showing from show, and the
        // show is reported once both hold.
        if (ad.prepared && ad.showing && !ad.showReported) {
            ad.showReported = true;
            SurfingLog.logDebug("RewardedAdImp", "onAdShow");
            if (ad.showListener != null) ad.showListener.onAdShow();
        }
    }

    /** The ad registered under the token, handed out once. */
    public static RewardedAd takePendingShow(String token) {
        // ConcurrentHashMap rejects null keys, hence the null check; remove makes each token
        // usable once, and an unknown or already taken token gives null.
        return token == null ? null : pendingShows.remove(token);
    }

    // ---- load ----

    void onLoadStarted() {
        // One timestamp for both starts, taken when the success handler is constructed, before the
        // reply exists.
        long now = System.currentTimeMillis();
        timer.loadStart = now;
        timer.sourceRequestStart = now;
    }

    void onLoadResponse(JSONObject json) {
        long now = System.currentTimeMillis();
        timer.sourceRequestEnd = now;
        ResponseWrapper wrapper = new ResponseWrapper(json);
        // A reply without a video URL cannot be shown, so it is handled as a failure even when its
        // code says success.
        String adUrl = wrapper.data.optString("adUrl", "");
        if (TextUtils.isEmpty(adUrl)) {
            // code 0 without a video is a no-fill.
            wrapper.code = wrapper.code == 0 ? 204 : wrapper.code;
            wrapper.msg = TextUtils.isEmpty(wrapper.msg) || "success".equals(wrapper.msg) ? "no fill" : wrapper.msg;
            onLoadFailure(wrapper);
            return;
        }
        response = wrapper;
        long ttl = wrapper.data.optLong("expireSeconds", 0L) * 1000L;
        // Example: expireSeconds 1800 gives 1,800,000 ms from the reply time; a missing, zero or
        // negative value gives one hour.
        expireAt = now + (ttl > 0 ? ttl : DEFAULT_TTL_MILLIS);
        // The only place loaded is set; show consumes it by clearing it again.
        loaded = true;
        timer.loadEnd = System.currentTimeMillis();
        report(wrapper);
        main.post(() -> {
            if (loadListener != null) loadListener.onAdLoadSucceeded();
        });
    }

    void onLoadFailure(ResponseWrapper wrapper) {
        long now = System.currentTimeMillis();
        // A network failure from LoadErrorHandler never passed through onLoadResponse, so the
        // request end is stamped here to keep the request time measurable.
        if (timer.sourceRequestEnd == 0) timer.sourceRequestEnd = now;
        timer.loadEnd = now;
        report(wrapper);
        // Read now so the posted callback gets the values as they were at failure time.
        final int code = wrapper.code;
        final String msg = wrapper.msg;
        main.post(() -> {
            if (loadListener != null) loadListener.onAdLoadFailed(placementId, code, msg);
        });
    }

    private void report(ResponseWrapper wrapper) {
        // A fresh reporter per result, sending the request time and then the load time from the
        // shared timer.
        AdStatsReporter reporter = new AdStatsReporter(context, placementId, "6");
        reporter.timing = timer;
        reporter.result = wrapper;
        reporter.reportRequestTime();
        reporter.reportLoadTime();
    }

    // ---- show ----

    @Override
    public void setShowListener(AdShowListener listener) {
        this.showListener = listener;
    }

    @Override
    public void show(Activity activity) {
        // Checks run in order and the first match wins; for example an ad that is showing and also
        // expired reports the already-showing message.
        String error = null;
        if (activity == null) {
            error = string(R.string.SurfingAdSdk_Activity_Null);
        } else if (showing) {
            error = string(R.string.SurfingAdSdk_Ad_Already_Showing);
        } else if (!loaded || response == null) {
            error = string(R.string.SurfingAdSdk_Cache_Does_Not_Exist);
        } else if (System.currentTimeMillis() > expireAt) {
            error = string(R.string.SurfingAdSdk_Expiration);
        }
        if (error != null) {
            // Every precondition failure uses code -1 and is reported synchronously, not posted.
            if (showListener != null) showListener.onAdShowFailed(-1, error);
            return;
        }
        // Setting showing and clearing loaded before the activity starts makes a repeated show
        // fail, and after close the ad reports its cache as missing.
        showing = true;
        loaded = false;
        // A random token lets the activity find this very instance through the static map without
        // passing the object in the intent.
        String token = UUID.randomUUID().toString();
        pendingShows.put(token, this);
        Intent intent = new Intent(activity, SurfingAdsActivity.class);
        intent.putExtra(EXTRA_TOKEN, token);
        activity.startActivity(intent);
    }

    /**
     * Lets onPlayerError finish the screen that is showing the ad.
     */
    public void attach(Activity activity) {
        showActivity = new WeakReference<>(activity);
    }

    /**
     * These getters read fields of the cached reply and give an empty string before a reply is
     * stored.
     */
    public String getVideoUrl() {
        return response == null ? "" : response.data.optString("adUrl", "");
    }

    public String getClickUrl() {
        return response == null ? "" : response.getExternalUrl();
    }

    public String getIconUrl() {
        return response == null ? "" : response.data.optString("iconUrl", "");
    }

    public String getPosterUrl() {
        return response == null ? "" : response.data.optString("posterUrl", "");
    }

    public String getAppName() {
        return response == null ? "" : response.data.optString("appName", "");
    }

    /** The video played to its end: completion, then the reward (once). */
    public void onVideoCompleted() {
        // Completion is reported on every call; the reward only on the first.
        if (showListener != null) showListener.onAdComplete();
        if (!rewarded) {
            rewarded = true;
            if (showListener != null) showListener.onAdReward();
        }
    }

    public void onClicked() {
        if (showListener != null) showListener.onAdClick();
        // Clicks are also passed to the load listener together with the placement id.
        if (loadListener != null) loadListener.onAdLoadClicked(placementId);
    }

    public void onClosed() {
        // Later calls, or a close after a player error, report nothing.
        if (closed) return;
        closed = true;
        showing = false;
        if (showListener != null) showListener.onAdClose();
    }

    /** The player failed: the show fails and the ad activity closes. */
    public void onPlayerError(int what, int extra) {
        if (closed) return;
        closed = true;
        showing = false;
        if (showListener != null) {
            // The player's what value doubles as the failure code; for what 1 and extra -1004 the
            // message ends in " 1/-1004".
            showListener.onAdShowFailed(what, string(R.string.SurfingAdSdk_Player_Abnormal) + " " + what + "/" + extra);
        }
        Activity a = showActivity == null ? null : showActivity.get();
        // Only a still-alive activity that is not already finishing is finished.
        if (a != null && !a.isFinishing()) a.finish();
    }

    @Override
    public double getEcpm() {
        // Gives 0 when nothing is loaded or the reply has no eCPM field.
        return response == null ? 0 : response.data.optDouble("adEcpmNumber", 0.0);
    }

    /**
     * POSTs the bidding outcome to /api/bidding/result: the winner's source, bid id and eCPM for the
     * request this ad was loaded in.
     */
    @Override
    public void reportBiddingResult(ConfigData winner) {
        JSONObject body = new JSONObject();
        try {
            body.put("adPlacementId", placementId);
            // The request id ties the result to the load reply; it is empty when no reply was
            // stored.
            body.put("requestId", response == null ? "" : response.getRequestId());
            body.put("winSource", winner.key);
            body.put("winBidId", winner.value);
            body.put("winEcpm", winner.weight);
            body.put("appId", ((AdsManagerImpl) AdsManagerImpl.getInstance()).getAppId());
        } catch (JSONException ignore) {
        }
        NetTask.Params params = new NetTask.Params();
        params.url = netController.buildUrl(netController.getBaseUrl(), "/overseas_surfing_service", "/api/bidding/result");
        params.data = body;
        netController.send(params, true);
    }

    private String string(int id) {
        return context.getString(id);
    }
}
