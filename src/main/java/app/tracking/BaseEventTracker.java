/*
 * Gives every Tracker implementation one shared builder for the SDK-wide properties attached to
 * its events.
 */
package app.tracking;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.shark.ad.SharkSdk;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEventTracker implements Tracker {

    /**
     * Builds a fresh object on each call from the product id, app version code, a fixed
     * sdk_version of 1000, the country and the Android API level; a JSONException is swallowed, so
     * the object returned holds only the keys put before the failure.
     */
    public JSONObject buildCommonProperties(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("prd_id", SharkSdk.getPrdId());
            jsonObject.put("app_version", AppUtils.getAppVersionCode());
            jsonObject.put("sdk_version", 1000);
            jsonObject.put("country", SharkSdk.getCountry());
            jsonObject.put("sdk_int", Build.VERSION.SDK_INT);

        } catch (JSONException ignore){
        }
        return jsonObject;
    }
}
