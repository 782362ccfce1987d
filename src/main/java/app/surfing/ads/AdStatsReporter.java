/*
 * Builds and uploads ad timing statistics. A caller sets timing, and result when a response
 * exists, before calling reportLoadTime or reportRequestTime. Each of these computes an elapsed
 * time from the AdTimer and combines it with the ad response into a stats JSON. It then wraps that
 * JSON with cdata, the event name and the country, and posts it through ServerConfig to the stats
 * upload path, whose listeners only log the reply.
 */
package app.surfing.ads;

import android.content.Context;

import app.surfing.ads.config.AdsManagerImpl;
import app.surfing.ads.config.ResponseWrapper;
import app.surfing.ads.net.NetTask;

import com.obraren.surfing.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatsReporter {

    public AdTimer timing;
    public ResponseWrapper result;
    public ServerConfig apiConfig;
    public String adType;
    public String placementId;

    public final JSONObject buildStatsJson(long time) throws JSONException {

        JSONObject json = new JSONObject();
        json.put("ad_placement_id", placementId);
        json.put("ad_type", adType);
        json.put("take", time);
        if (this.result != null) {
            int i = result.code;
            // A result code of 0 is reported as 200 and any other code as it is; e.g. code 0 gives
            // result_code 200, and code 5 gives 5.
            json.put("result_code", i == 0 ? 200 : i);
            json.put("result_info", result.msg);
            // Code 2000 stops after the basic fields, so the response data is not read.
            if (i == 2000) {
                return json;
            }

            // For any other code result.data must be non-null; missing keys fall back to empty
            // strings, or to 0.0 for the eCPM number.
            JSONObject data = result.data;
            JSONObject json2 = data;
            json.put("ad_placement_name", json2.optString("adPlacementName", ""));
            json.put("ad_type_name", json2.optString("adTypeName", ""));
            json.put("ad_ecpm_number", Double.valueOf(json2.optDouble("adEcpmNumber", 0.0)));
            String url = result.getExternalUrl();
            json2 = data;
            json.put("external_url", url);
            json.put("ad_url", json2.optString("adUrl", ""));
            json.put("session_id", result.getRequestId());
            json.put("material_id", json2.optString("materialId", ""));
            json.put("ad_ecpm_min", json2.optString("adEcpmMin", ""));
            return json;
        }
        // Without a result, the record takes the same 2000 code and uses the localized
        // network-error string as result_info.
        json.put("result_code", 2000);
        json.put("result_info", SdkUtils.getStringRes(R.string.SurfingAdSdk_net_work_error));
        return json;
    }

    public final void uploadStats(String event, JSONObject resultJson) {

        JSONObject ext = new JSONObject();
        try {
            // cdata falls back to "xm" when there is no result or its data lacks the key. A
            // JSONException is printed, and the partly filled ext is still uploaded.
            ext.put("cdata", this.result != null ? this.result.data.optString("cdata", "xm") : "xm");
            ext.put("ext", resultJson);
            ext.put("event", event);
            ext.put("country", ((AdsManagerImpl)AdsManagerImpl.getInstance()).country);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final ServerConfig config = this.apiConfig;
        StatsSuccessListener successListener = new StatsSuccessListener(this);
        StatsFailureListener failureListener = new StatsFailureListener(this);
        NetTask.Params params = new NetTask.Params();
        String baseUrl = config.getBaseUrl();
        params.url = config.buildUrl(baseUrl, "/overseas_stats_service", "/api/stats/upload");
        params.data = ext;
        params.successListener = successListener;
        params.failureListener = failureListener;
        config.send(params, true);

    }

    public void reportLoadTime() {
        try {
            AdTimer timer = this.timing;
            // The elapsed value is loadEnd minus loadStart; e.g. 1500 and 1800 give a take of 300.
            JSONObject json = buildStatsJson(timer.loadEnd - timer.loadStart);
            uploadStats("Surfing_ad_load", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportRequestTime() {
        try {
            AdTimer timer = this.timing;
            JSONObject json = buildStatsJson(timer.sourceRequestEnd - timer.sourceRequestStart);
            uploadStats("Surfing_ad_source_request", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public AdStatsReporter(Context context, String placementId, String type) {
        this.apiConfig = new ServerConfig(context);
        this.adType = type;
        this.placementId = placementId;
    }
}
