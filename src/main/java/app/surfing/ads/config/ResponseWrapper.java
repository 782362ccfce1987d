/*
 * Wraps a server reply JSON into code, msg and a data object that is never null after
 * construction.
 */
package app.surfing.ads.config;

import com.obraren.surfing.R;

import app.surfing.ads.SdkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseWrapper {
    public int code;
    public String msg;
    public JSONObject data;

    public ResponseWrapper(JSONObject dataJson) {
        try {
            // A missing code becomes 2000, and a missing msg becomes the network-error string.
            code = dataJson.optInt("code", 2000);
            msg = dataJson.optString("msg", SdkUtils.getStringRes(R.string.SurfingAdSdk_net_work_error));
            if (dataJson.has("data")) {
                data = dataJson.getJSONObject("data");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The finally block leaves an empty object in place when data is absent or not an
            // object, so the getters below return "" instead of failing.
            if (data == null) {
                data = new JSONObject();
            }
        }
    }

    public String getExternalUrl() {
        return data.optString("externalUrl", "");
    }

    public String getRequestId() {
        return data.optString("requestId", "");
    }
}
