/*
 * Checks PreloadAdController's on-demand show of a rewarded unit, where show first has to load and
 * timeoutRunnable, posted on timeoutHandler, bounds the wait. The listener appends a short label
 * for each callback to events, so each test asserts the exact sequence. The first test fires the
 * timeout by hand before the load reply is processed and checks that the late ad is kept ready.
 * The second lets the looper run 16 seconds and gets the full show sequence with no timeout error.
 */
package app.ad.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.anythink.core.api.ATSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.app.Application;
import sdk.ad.core.model.AdInstance;
import sdk.ad.core.model.AdListener2;

/** The 15-second limit of an on-demand rewarded show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreloadTimeoutTest {
    private final List<String> events = new ArrayList<>();
    private PreloadAdController controller;

    @Before
    public void setUp() {
        ATSDK.init(RuntimeEnvironment.getApplication(), "topon_app_id", "topon_app_key");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // onAdClick2 and onAdEndCard are not recorded, so they never appear in the asserted
        // sequences.
        controller = new PreloadAdController(activity, "reward_unit_1", AdInstance.AdFormat.Rewarded, new AdListener2() {
            @Override public void onAdError(int code, String errMsg) { events.add("error " + code + " " + errMsg); }
            @Override public void onAdShowError(int code, String errMsg) { events.add("showError"); }
            @Override public void onAdLoad(AdInstance adInstance) { events.add("load"); }
            @Override public void onAdClose() { events.add("close"); }
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdVideoComplete() { events.add("complete"); }
            @Override public void onUserEarnedReward() { events.add("reward"); }
            @Override public void onAdClick() { events.add("click"); }
            @Override public void onAdClick2() { }
            @Override public void onAdEndCard() { }
        });
    }

    @Test
    public void showOnDemandGivesUpAfter15SecondsAndKeepsALateAdForLater() {
        // The show has to load first; the network's answer has not come yet.
        controller.show("SignIn");
        // Nothing is reported while the load is still pending.
        assertEquals(List.of(), events);

        // The limit fires before the answer is handled.
        controller.timeoutHandler.removeCallbacks(controller.timeoutRunnable);
        // Running the runnable directly, after removing its posted copy, makes the timeout fire
        // exactly once; it is reported through onAdError with code -2 and message timeout, and
        // leaves retrying set.
        controller.timeoutRunnable.run();
        assertEquals(List.of("error -2 timeout"), events);
        assertTrue(controller.retrying);

        // The late ad is kept for the next show instead of popping up now.
        shadowOf(Looper.getMainLooper()).idle();
        // When the looper then delivers the load reply, no event is added; the ad is instead held
        // ready, and readyAd is the current session's adapter.
        assertEquals(List.of("error -2 timeout"), events);
        assertTrue(controller.isAdReady());
        assertSame(controller.readyAd, controller.adSession.adapter);
    }

    @Test
    public void anAnswerWithinTheLimitShowsAndCancelsIt() {
        controller.show("SignIn");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        // No timeout error appears, so the load answered within the limit; the only load event
        // comes after close, so the load started by the show itself is not reported through
        // onAdLoad.
        assertEquals(List.of("show", "complete", "reward", "close", "load"), events);
    }
}
