package app.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.rm.game.support.net.bean.ShopTaskBean;
import com.rm.game.support.net.bean.TaskTakeBean;
import com.rm.game.support.net.common.CallBackErrorListener;
import com.rm.game.support.net.common.CallBackListener;
import com.rm.game.support.net.common.CommonResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.net.request.BackendTestSupport;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RewardLoginGateTest {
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
    public void setUp() {
        BackendTestSupport.start();
        BackendServer.reset();
    }

    private Object run(Runnable task) {
        success.set(null);
        error.set(null);
        RewardLoginGate.INSTANCE.runWhenLoggedIn(task);
        BackendTestSupport.runMainUntil(() -> success.get() != null || error.get() != null);
        return success.get();
    }

    @Test
    public void takingAShopTaskAdvancesTheDeliveryAndReachesTheCallbackOnTheMainThread() {
        TaskTakeBean taken = (TaskTakeBean) run(new TaskTakeRequest(RewardLoginGate.INSTANCE, 1, onSuccess, onError));

        assertNotNull("error instead: " + error.get(), taken);
        assertEquals(0.125, taken.getCurProgress(), 1e-9);
        assertEquals(1, taken.getOnlineShopTask().getTaked());
        assertSame(Looper.getMainLooper(), deliveredOn.get());

        ShopTaskBean page = (ShopTaskBean) run(new LevelShopRequest(RewardLoginGate.INSTANCE, 4200, onSuccess, onError));
        assertEquals(0.125, page.getCurProgress(), 1e-9);
        assertEquals(4200, page.getTaskList().get(3).getCurrentLevel());
    }

    @Test
    public void takingTheSameShopTaskTwiceReachesTheErrorCallback() {
        run(new TaskTakeRequest(RewardLoginGate.INSTANCE, 2, onSuccess, onError));
        run(new TaskTakeRequest(RewardLoginGate.INSTANCE, 2, onSuccess, onError));

        assertNotNull(error.get());
        assertEquals(102, error.get().getCode());
        assertSame(Looper.getMainLooper(), deliveredOn.get());
    }
}
