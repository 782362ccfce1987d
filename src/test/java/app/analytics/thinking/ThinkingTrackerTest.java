/*
 * Checks that once SharkSdk.init is given the ThinkingData event server and an event SDK instance,
 * TrackerManager delegates to ThinkingTracker and a tracked event reaches that instance with
 * common super properties merged in. The test reads the first recorded event and checks its name,
 * the caller's own property, prd_id and country taken from the init parameters, and that the
 * distinct id on the event matches the one in its properties.
 */
package app.analytics.thinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.shark.ad.SharkSdk;
import com.obraren.shark.ad.SharkSdkParams;
import com.obraren.shark.event.EventServer;
import com.obraren.shark.event.thinkingdata.ThinkingAnalyticsSDKImp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.tracking.TrackerManager;

/**
 * Runs in its own sandbox (its own instrumented-package set), so the Shark SDK starts here with the
 * ThinkingData event server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, instrumentedPackages = {"com.obraren.shark.event.thinkingdata"})
public class ThinkingTrackerTest {

    @Test
    public void withThinkingDataPresentEventsGoThroughItWithTheCommonSuperProperties() throws Exception {
        ThinkingAnalyticsSDKImp thinking = new ThinkingAnalyticsSDKImp();
        // Of these arguments, "10086" surfaces as prd_id and "BR" as country in the event
        // properties.
        SharkSdk.init(new SharkSdkParams(1, RuntimeEnvironment.getApplication(), false, "10086", "surfing_app_1", "test",
                EventServer.THINKING, thinking, "BR", true, null, null, "10086-user"));

        TrackerManager.getInstance().track("Shark_ad_impression", new JSONObject().put("ad_source", "Surfing"));

        assertTrue(TrackerManager.getInstance().delegate instanceof ThinkingTracker);
        // The tracked event is the first one the instance recorded.
        JSONObject event = thinking.events().get(0);
        assertEquals("Shark_ad_impression", event.getString("#event_name"));
        JSONObject properties = event.getJSONObject("properties");
        assertEquals("Surfing", properties.getString("ad_source"));
        assertEquals("10086", properties.getString("prd_id"));
        assertEquals("BR", properties.getString("country"));
        assertEquals(event.getString("#distinct_id"), properties.getString("#distinct_id"));
    }
}
