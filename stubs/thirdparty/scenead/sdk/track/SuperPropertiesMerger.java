// Stands in for the ad SDK's super-properties merge: copies every key of source into target.
package thirdparty.scenead.sdk.track;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class SuperPropertiesMerger {
    public static int initMarker = 1;

    private SuperPropertiesMerger() {
    }

    public static void merge(JSONObject source, JSONObject target) {
        if (source == null || target == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
