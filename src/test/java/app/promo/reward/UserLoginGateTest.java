package app.promo.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.impl.UserService;
import com.rm.game.support.net.bean.AdRebateInfo;
import com.rm.game.support.net.bean.CoinInviteInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net.request.BackendTestSupport;
import sdk.base.services.ServiceRegistry;
import sdk.base.util.device.UserIdHelper;
import stubs.server.BackendServer;
import stubs.server.SignInHandler;

@RunWith(RobolectricTestRunner.class)
public class UserLoginGateTest {
    private final BackendTestSupport.Replies replies = new BackendTestSupport.Replies();

    @Before
    public void setUp() throws Exception {
        BackendTestSupport.start();
        BackendServer.reset();
    }

    /**
     * Clears the previous reply, runs the task through the gate and waits until a success or an
     * error is delivered.
     */
    private Object run(Runnable task) {
        return replies.run(UserLoginGate.INSTANCE::runWhenLoggedIn, task);
    }

    @Test
    public void coinTakeThroughTheGateReachesTheServerAndDeliversItsCoinsOnTheMainThread() {
        // After BackendServer.reset, the first take gives both added coins and total coins of 150.
        run(new CoinTakeTask(UserLoginGate.INSTANCE, "friend_ad", replies.onSuccess, replies.onError));

        AdRebateInfo info = (AdRebateInfo) replies.success.get();
        assertNotNull("error instead: " + replies.error.get(), info);
        assertEquals(150.0, info.getAddCoin(), 0.0);
        assertEquals(150.0, info.getCoin(), 0.0);
        assertSame(Looper.getMainLooper(), replies.deliveredOn.get());
        assertTrue(BackendServer.received().toString().contains("/overseas_game_service/api/invitation_ad/take_coin"));
    }

    @Test
    public void withoutASignedInUserTheGateSignsInFirstAndThenRunsTheTask() throws Exception {
        // A newly initialised UserService stands for a signed-out user, so the gate has to sign in
        // before it runs the task.
        com.obraren.sceneadsdk.base.services.impl.UserService signedOut = new com.obraren.sceneadsdk.base.services.impl.UserService();
        signedOut.init(org.robolectric.RuntimeEnvironment.getApplication());
        sdk.base.services.ServiceRegistry.services.put(
                com.obraren.sceneadsdk.base.services.IUserService.class.getCanonicalName(), signedOut);

        run(new CoinStartTask(UserLoginGate.INSTANCE, 1, replies.onSuccess, replies.onError));

        assertNotNull("error instead: " + replies.error.get(), replies.success.get());
        java.util.List<String> paths = new java.util.ArrayList<>();
        BackendServer.Received task = null;
        for (BackendServer.Received r : BackendServer.received()) {
            paths.add(r.path);
            if (r.path.endsWith("/invitation_ad/coin_start")) {
                task = r;
            }
        }
        assertTrue(paths.indexOf("/sdk/login") >= 0);
        assertTrue(paths.indexOf("/sdk/login") < paths.indexOf(task.path));
        // The task's userId header carries the id the fresh service got from that sign-in.
        assertEquals(signedOut.getUserId(), task.header.getString("userId"));
    }

    @Test
    public void afterARefusedSignInTheTaskIsRefusedAsNotSignedIn() {
        String key = IUserService.class.getCanonicalName();
        // The registered service is saved so the finally block can put it back for later tests.
        Object before = ServiceRegistry.services.get(key);
        UserService signedOut = new UserService();
        signedOut.init(RuntimeEnvironment.getApplication());
        ServiceRegistry.services.put(key, signedOut);
        String device = UserIdHelper.getUserId(RuntimeEnvironment.getApplication());
        SignInHandler.refusedDevices.add(device);
        try {
            run(new CoinTakeTask(UserLoginGate.INSTANCE, "friend_ad", replies.onSuccess, replies.onError));
        } finally {
            // Undone even if run throws, so later tests sign in normally.
            SignInHandler.refusedDevices.remove(device);
            ServiceRegistry.services.put(key, before);
        }

        assertNotNull(replies.error.get());
        assertEquals(401, replies.error.get().getCode());
        assertSame(Looper.getMainLooper(), replies.deliveredOn.get());
    }

    @Test
    public void aRefusedTakeReachesTheErrorCallbackWithTheServersCodeAndMessage() {
        UserLoginGate.INSTANCE.runWhenLoggedIn(new CoinTakeTask(UserLoginGate.INSTANCE, "friend_invite", replies.onSuccess, replies.onError));
        // The first take of friend_invite must succeed before the second one is sent.
        BackendTestSupport.runMainUntil(() -> replies.success.get() != null);
        replies.success.set(null);

        run(new CoinTakeTask(UserLoginGate.INSTANCE, "friend_invite", replies.onSuccess, replies.onError));

        assertNotNull(replies.error.get());
        assertEquals(102, replies.error.get().getCode());
        assertEquals("already taken", replies.error.get().getMessage());
        assertSame(Looper.getMainLooper(), replies.deliveredOn.get());
    }

    @Test
    public void pagedGetSendsItsQueryAndParsesTheNestedList() {
        run(new CoinStartTask(UserLoginGate.INSTANCE, 1, replies.onSuccess, replies.onError));

        CoinInviteInfo info = (CoinInviteInfo) replies.success.get();
        assertNotNull("error instead: " + replies.error.get(), info);
        assertEquals(info.getInvitedUserNum(), info.getInvitedAdRebates().size());
        assertEquals(1, info.getInvitedAdRebates().get(0).getNum());
    }
}
