package app.tracking;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ImageLoaderUtils;

/**
 * Report of one ad request or one source load: who asked (scene, position), what was loaded
 * (source, unit, bid, eCPM) and how it ended (result codes, times on the elapsed-realtime clock).
 */
public class AdReport {
    public String appId;
    public String adTypeName;
    public String scene;
    public String tag;
    public String adUnitId;
    public String sourceName;
    public String adSourceName;
    public String bidId;
    public String ecpm;
    public String resultInfo;
    public String showResultInfo;
    public String adScene;
    public String adposId;
    public String requestId;
    public int adType;
    public int resultCode;
    public int showResultCode;
    public long startTime;
    public long endTime;
    public long showTime;
    public long take;

    /** Milliseconds from start to end of the load; 0 while it has not ended. */
    public long getTakeTime() {
        return endTime > 0 && startTime > 0 ? Math.max(0L, endTime - startTime) : 0L;
    }

    /**
     * Ends the source load now and sends its result as Shark_ad_source_request.
     */
    public void report() {
        endTime = SystemClock.elapsedRealtime();
        take = getTakeTime();
        JSONObject json = new JSONObject();
        try {
            fill(json);
            json.put("result_code", resultCode);
            json.put("result_info", resultInfo == null ? "" : resultInfo);
            json.put("take", take);
        } catch (JSONException ignore) {
        }
        ImageLoaderUtils.logEvent("Shark_ad_source_request", json);
    }

    /** Writes the common event fields; unset ones are left out. */
    public void fill(JSONObject json) throws JSONException {
        json.put("ad_type", adType);
        putIfSet(json, "ad_type_name", adTypeName);
        putIfSet(json, "session_id", requestId != null ? requestId : appId);
        putIfSet(json, "ad_mediation", "Shark");
        putIfSet(json, "ad_source", sourceName);
        putIfSet(json, "ad_placement_name", adSourceName);
        putIfSet(json, "ad_ecpm_number", ecpm);
        putIfSet(json, "ad_placement_id", adUnitId);
        putIfSet(json, "adpos_id", adposId != null ? adposId : tag);
        putIfSet(json, "scene", adScene != null ? adScene : scene);
        putIfSet(json, "bid_id", bidId);
    }

    private static void putIfSet(JSONObject json, String key, String value) throws JSONException {
        if (value != null) json.put(key, value);
    }
}
