/*
 * Sends a tracking event through TrackerManager after the Shark SDK has started. It then finds the
 * uploaded copy of that event and checks how its params were merged with stored and device
 * properties.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.shark.ad.adworker.SharkTestSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.tracking.sensors.SensorsTracker;
import stubs.server.EventUploadHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackerManagerTest {

    @Before
    public void startSharkSdk() {
        SharkTestSupport.start();
        // Cleared so getInstance builds a tracker for the SDK that was just started.
        TrackerManager.instance = null;
    }

    /**
     * Polls the main looper until an uploaded event has the given name and a param key equal to
     * value. Matching on a param value picks out this test's event among other events with the
     * same name.
     */
    private static JSONObject uploaded(String eventName, String key, String value) {
        JSONObject[] found = new JSONObject[1];
        SharkTestSupport.runMainUntil(() -> {
            for (JSONObject event : EventUploadHandler.events()) {
                JSONObject params = event.optJSONObject("params");
                if (eventName.equals(event.optString("eventName")) && params != null
                        && value.equals(params.optString(key))) {
                    found[0] = params;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void eventParamsOverrideStoredAndDeviceProperties() throws Exception {
        TrackerManager.getInstance().track("Shark_ad_click",
                new JSONObject().put("$os", "HarmonyOS").put("country", "ID").put("ad_source", "Surfing"));

        JSONObject params = uploaded("Shark_ad_click", "ad_source", "Surfing");
        assertTrue(TrackerManager.getInstance().delegate instanceof SensorsTracker);
        assertEquals("HarmonyOS", params.optString("$os"));
        assertEquals("ID", params.optString("country"));
        // prd_id was not passed with the event; 10086 is the product id given to SharkSdkParams in
        // SharkTestSupport.start.
        assertEquals("10086", params.optString("prd_id"));
    }
}
