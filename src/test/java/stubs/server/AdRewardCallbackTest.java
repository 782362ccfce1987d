package stubs.server;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net.request.BackendTestSupport;
import sdk.base.util.device.UserIdHelper;
import thirdparty.scenead.sdk.adcore.core.SceneAdSdk;

@RunWith(RobolectricTestRunner.class)
public class AdRewardCallbackTest {
    @Test
    public void aCountLeftFromAnEarlierDayReadsAsZeroAndTheNextRewardCountsOne() {
        BackendTestSupport.start();
        BackendServer.reset();
        BackendTestSupport.signIn();
        String networkUserId = SceneAdSdk.params.getPrdid() + "-" + UserIdHelper.getUserId(RuntimeEnvironment.getApplication());
        UserState u = BackendState.user(SignInHandler.userIdOf(networkUserId));
        synchronized (u) {
            u.adsToday = 7;
            u.adsDay = "2000-01-01";
        }
        assertEquals(0, u.adsToday());

        u.adsDay = "2000-01-01";
        AdRewardCallback.send(networkUserId);
        // Runs the main looper until the callback has moved the stored day to today.
        BackendTestSupport.runMainUntil(() -> UserState.today().equals(u.adsDay));
        assertEquals(1, u.adsToday());
    }
}
