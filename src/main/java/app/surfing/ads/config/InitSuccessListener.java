/*
 * Handles a successful init reply. Code 0 together with a data object stores the country and
 * reports success; every other reply is reported as a failure.
 */
package app.surfing.ads.config;

import app.surfing.ads.net.NetTask;

import org.json.JSONException;
import org.json.JSONObject;

public final class InitSuccessListener implements NetTask.SuccessListener {
    public final AdsManagerImpl owner;

    public InitSuccessListener(AdsManagerImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) {

        if (jsonObject.has("code") && jsonObject.optInt("code", -100) == 0) {
            try {
                // A missing or non-object data value throws here and falls through to the failure
                // report. For example, {"code":0} reports failure with code 0.
                JSONObject data = jsonObject.getJSONObject("data");
                owner.country = data.optString("country", "");
                data.optLong("ts", 0L);

                owner.notifyResult(true, 0, null);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A missing code becomes -100, and a missing msg becomes the default message.
        owner.notifyResult(false, jsonObject.optInt("code", -100), jsonObject.optString("msg", "初始化未知错误"));
    }
}
