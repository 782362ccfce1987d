package app.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net.request.timing.RequestTiming;
import app.net.request.timing.RequestTimingRegistry;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OkHttpRequesterTest {

    @Before
    public void startStandIn() {
        BackendServer.start();
        BackendTestSupport.signIn();
    }

    /**
     * Returns null rather than throwing after 10 s, so a missing reply shows up as a failed
     * assertion.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (ref.get() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ref.get();
    }

    @Test
    public void postReachesTheStandInDeliversDataOnTheMainThreadAndRecordsItsTiming() throws Exception {
        // rd=42 in the query is what the timing record later reads back as its rd.
        String url = BackendServer.baseUrl() + "overseas_game_service/api/ad_rebate/coin_info?a=1&rd=42";
        AtomicReference<JSONObject> data = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        OkHttpRequester.send(RuntimeEnvironment.getApplication(), url, new JSONObject(), response -> {
            thread.set(Thread.currentThread());
            data.set(response);
        }, error -> { });

        assertNotNull(await(data));
        assertEquals(0.1, data.get().getDouble("minAmount"), 0);
        // The listener ran on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), thread.get());

        RequestTiming timing = RequestTimingRegistry.timings.get(url);
        assertEquals(42, timing.rd);
        // Timestamps are checked only for order and for being set, since their values depend on
        // the run.
        assertTrue(timing.callEnd >= timing.callStart && timing.callStart > 0);
        assertTrue(timing.total() >= 0);
        assertTrue(timing.responseStart >= timing.requestStart && timing.requestStart > 0);
    }

    @Test
    public void nonZeroCodeComesBackAsResponseCodeErrorWithTheServerMessage() throws Exception {
        String url = BackendServer.baseUrl() + "overseas_game_service/api/activity/redeem?rd=x";
        AtomicReference<VolleyError> failure = new AtomicReference<>();
        OkHttpRequester.send(RuntimeEnvironment.getApplication(), url, new JSONObject().put("redeemCode", "NOPE"),
                response -> { }, failure::set);

        ResponseCodeError error = (ResponseCodeError) await(failure);
        assertEquals(201, error.getErrorCode());
        assertEquals("invalid redeem code", error.getMessage());
        // "rd=x" is not a number: the registry keeps 0 for it.
        assertEquals(0, RequestTimingRegistry.timings.get(url).rd);
    }
}
