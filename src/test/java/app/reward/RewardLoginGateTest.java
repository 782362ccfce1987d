/*
 * Drives shop-task requests through RewardLoginGate and checks both the success path and the error
 * path. Each request is handed to replies.run together with the gate's runWhenLoggedIn, and the
 * returned success value is cast to the bean that request produces. Each test also checks which
 * looper delivered the callback.
 */
package app.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.rm.game.support.net.bean.ShopTaskBean;
import com.rm.game.support.net.bean.TaskTakeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.request.BackendTestSupport;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RewardLoginGateTest {
    private final BackendTestSupport.Replies replies = new BackendTestSupport.Replies();

    @Before
    public void setUp() {
        BackendTestSupport.start();
        BackendServer.reset();
    }

    private Object run(Runnable task) {
        return replies.run(RewardLoginGate.INSTANCE::runWhenLoggedIn, task);
    }

    @Test
    public void takingAShopTaskAdvancesTheDeliveryAndReachesTheCallbackOnTheMainThread() {
        TaskTakeBean taken = (TaskTakeBean) run(new TaskTakeRequest(RewardLoginGate.INSTANCE, 1, replies.onSuccess, replies.onError));

        assertNotNull("error instead: " + replies.error.get(), taken);
        assertEquals(0.125, taken.getCurProgress(), 1e-9);
        assertEquals(1, taken.getOnlineShopTask().getTaked());
        // The looper recorded when the callback ran must be the main looper.
        assertSame(Looper.getMainLooper(), replies.deliveredOn.get());

        ShopTaskBean page = (ShopTaskBean) run(new LevelShopRequest(RewardLoginGate.INSTANCE, 4200, replies.onSuccess, replies.onError));
        // The shop page reports the same 0.125 progress that the take returned, so the backend
        // keeps the take from the step above for the rest of the test.
        assertEquals(0.125, page.getCurProgress(), 1e-9);
        assertEquals(4200, page.getTaskList().get(3).getCurrentLevel());
    }

    @Test
    public void takingTheSameShopTaskTwiceReachesTheErrorCallback() {
        run(new TaskTakeRequest(RewardLoginGate.INSTANCE, 2, replies.onSuccess, replies.onError));
        // The same task id is taken twice; the backend refuses the second take with code 102, and
        // that error must also arrive on the main looper.
        run(new TaskTakeRequest(RewardLoginGate.INSTANCE, 2, replies.onSuccess, replies.onError));

        assertNotNull(replies.error.get());
        assertEquals(102, replies.error.get().getCode());
        assertSame(Looper.getMainLooper(), replies.deliveredOn.get());
    }
}
