/*
 * Restarts the app the way a new process would, with the ad source preference set to Shark. It
 * then waits for an SA_Initialize event to reach the stub upload handler and checks that event's
 * device and product parameters.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obraren.shark.ad.adworker.SharkTestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;
import stubs.server.EventUploadHandler;
import thirdparty.scenead.sdk.adcore.core.SceneAdSdk;

@RunWith(RobolectricTestRunner.class)
public class SharkStartEventTest {

    @Test
    public void appStartedOnTheSharkAdSourceUploadsItsStartEvent() {
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the setting is already stored when onCreate runs.
        app.getSharedPreferences("ad_settings", 0).edit().putString("ad_source", "Shark").commit();
        // the SDK starts once per process; the manifest's Application starts again as a process would
        SceneAdSdk.initialized = false;
        // Cleared so onCreate builds a new tracker instead of reusing one left by an earlier test.
        TrackerManager.instance = null;
        app.onCreate();

        JSONObject[] params = new JSONObject[1];
        // Runs the main looper until an uploaded event named SA_Initialize appears; the
        // one-element array carries its params out of the lambda.
        SharkTestSupport.runMainUntil(() -> {
            for (JSONObject event : EventUploadHandler.events()) {
                if ("SA_Initialize".equals(event.optString("eventName"))) {
                    params[0] = event.optJSONObject("params");
                    return true;
                }
            }
            return false;
        });
        assertEquals("Android", params[0].optString("$os"));
        assertTrue(params[0].has("$model"));
        assertTrue(params[0].has("$screen_width"));
        assertEquals(1000, params[0].optInt("sdk_version"));
        assertTrue(params[0].optString("prd_id").length() > 0);
    }
}
