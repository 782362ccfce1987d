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
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;
import com.rm.game.support.net.common.CommonResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.net.request.BackendTestSupport;
import sdk.base.services.ServiceRegistry;
import sdk.base.util.device.UserIdHelper;
import stubs.server.BackendServer;
import stubs.server.SignInHandler;

@RunWith(RobolectricTestRunner.class)
public class UserLoginGateTest {
    private final AtomicReference<Object> success = new AtomicReference<>();
    private final AtomicReference<CommonResp> error = new AtomicReference<>();
    private final AtomicReference<Looper> deliveredOn = new AtomicReference<>();

    private final CallBackListener<Object> onSuccess = bean -> {
        deliveredOn.set(Looper.myLooper());
        success.set(bean);
    };
    private final CallBackErrorListener onError = resp -> {
        deliveredOn.set(Looper.myLooper());
        error.set(resp);
    };

    @Before
    public void setUp() throws Exception {
        BackendTestSupport.start();
        BackendServer.reset();
    }

    @Test
    public void coinTakeThroughTheGateReachesTheServerAndDeliversItsCoinsOnTheMainThread() {
        UserLoginGate.INSTANCE.runWhenLoggedIn(new CoinTakeTask(UserLoginGate.INSTANCE, "friend_ad", onSuccess, onError));
        BackendTestSupport.runMainUntil(() -> success.get() != null || error.get() != null);

        AdRebateInfo info = (AdRebateInfo) success.get();
        assertNotNull("error instead: " + error.get(), info);
        assertEquals(150.0, info.getAddCoin(), 0.0);
        assertEquals(150.0, info.getCoin(), 0.0);
        assertSame(Looper.getMainLooper(), deliveredOn.get());
        assertTrue(BackendServer.received().toString().contains("/overseas_game_service/api/invitation_ad/take_coin"));
    }

    @Test
    public void withoutASignedInUserTheGateSignsInFirstAndThenRunsTheTask() throws Exception {
        com.obraren.sceneadsdk.base.services.impl.UserService signedOut = new com.obraren.sceneadsdk.base.services.impl.UserService();
        signedOut.init(org.robolectric.RuntimeEnvironment.getApplication());
        sdk.base.services.ServiceRegistry.services.put(
                com.obraren.sceneadsdk.base.services.IUserService.class.getCanonicalName(), signedOut);

        UserLoginGate.INSTANCE.runWhenLoggedIn(new CoinStartTask(UserLoginGate.INSTANCE, 1, onSuccess, onError));
        BackendTestSupport.runMainUntil(() -> success.get() != null || error.get() != null);

        assertNotNull("error instead: " + error.get(), success.get());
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
        assertEquals(signedOut.getUserId(), task.header.getString("userId"));
    }

    @Test
    public void afterARefusedSignInTheTaskIsRefusedAsNotSignedIn() {
        String key = IUserService.class.getCanonicalName();
        Object before = ServiceRegistry.services.get(key);
        UserService signedOut = new UserService();
        signedOut.init(RuntimeEnvironment.getApplication());
        ServiceRegistry.services.put(key, signedOut);
        String device = UserIdHelper.getUserId(RuntimeEnvironment.getApplication());
        SignInHandler.refusedDevices.add(device);
        try {
            UserLoginGate.INSTANCE.runWhenLoggedIn(new CoinTakeTask(UserLoginGate.INSTANCE, "friend_ad", onSuccess, onError));
            BackendTestSupport.runMainUntil(() -> success.get() != null || error.get() != null);
        } finally {
            SignInHandler.refusedDevices.remove(device);
            ServiceRegistry.services.put(key, before);
        }

        assertNotNull(error.get());
        assertEquals(401, error.get().getCode());
        assertSame(Looper.getMainLooper(), deliveredOn.get());
    }

    @Test
    public void aRefusedTakeReachesTheErrorCallbackWithTheServersCodeAndMessage() {
        UserLoginGate.INSTANCE.runWhenLoggedIn(new CoinTakeTask(UserLoginGate.INSTANCE, "friend_invite", onSuccess, onError));
        BackendTestSupport.runMainUntil(() -> success.get() != null);
        success.set(null);

        UserLoginGate.INSTANCE.runWhenLoggedIn(new CoinTakeTask(UserLoginGate.INSTANCE, "friend_invite", onSuccess, onError));
        BackendTestSupport.runMainUntil(() -> success.get() != null || error.get() != null);

        assertNotNull(error.get());
        assertEquals(102, error.get().getCode());
        assertEquals("already taken", error.get().getMessage());
        assertSame(Looper.getMainLooper(), deliveredOn.get());
    }

    @Test
    public void pagedGetSendsItsQueryAndParsesTheNestedList() {
        UserLoginGate.INSTANCE.runWhenLoggedIn(new CoinStartTask(UserLoginGate.INSTANCE, 1, onSuccess, onError));
        BackendTestSupport.runMainUntil(() -> success.get() != null || error.get() != null);

        CoinInviteInfo info = (CoinInviteInfo) success.get();
        assertNotNull("error instead: " + error.get(), info);
        assertEquals(info.getInvitedUserNum(), info.getInvitedAdRebates().size());
        assertEquals(1, info.getInvitedAdRebates().get(0).getNum());
    }
}
