/*
 * Holds a raw JSON string and parses it on demand into a new JSONObject.
 */
package ad.loader;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfig {

    public String json;

    /**
     * Null or empty json gives an empty object, but malformed json gives null, so callers must
     * check for null.
     */
    public JSONObject parseJson() {
        JSONObject config;
        if (TextUtils.isEmpty(json)) {
            config = new JSONObject();
        } else {
            try {
                config = new JSONObject(json);
            } catch (JSONException e) {
                config = null;
                e.printStackTrace();
            }
        }
        return config;
    }
}
