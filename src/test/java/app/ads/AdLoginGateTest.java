package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.rm.game.support.net.bean.AccountInfo;
import com.rm.game.support.net.bean.WithdrawUserInfo;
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
public class AdLoginGateTest {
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
        AdLoginGate.INSTANCE.runWhenLoggedIn(task);
        BackendTestSupport.runMainUntil(() -> success.get() != null || error.get() != null);
        return success.get();
    }

    @Test
    public void aBoundAccountComesBackInTheAccountListOnTheMainThread() {
        AccountInfo dana = new AccountInfo("DANA", new WithdrawUserInfo("Budi", "0812345678"));
        assertNotNull("error instead: " + error.get(), run(new BindAccountTask(AdLoginGate.INSTANCE, dana, onSuccess, onError)));

        AccountInfo[] accounts = (AccountInfo[]) run(new WithdrawAccountListTask(AdLoginGate.INSTANCE, onSuccess, onError));

        assertNotNull("error instead: " + error.get(), accounts);
        assertEquals(1, accounts.length);
        assertEquals("DANA", accounts[0].getWithdrawType());
        assertEquals("0812345678", accounts[0].getExts().getPayeeAccount());
        assertSame(Looper.getMainLooper(), deliveredOn.get());
    }

    @Test
    public void bindingASecondAccountOfTheSameTypeReachesTheErrorCallbackWithTheBindLimit() {
        run(new BindAccountTask(AdLoginGate.INSTANCE, new AccountInfo("PagBank", new WithdrawUserInfo("", "a@b.co")), onSuccess, onError));
        run(new BindAccountTask(AdLoginGate.INSTANCE, new AccountInfo("PagBank", new WithdrawUserInfo("", "c@d.co")), onSuccess, onError));

        assertNotNull(error.get());
        assertEquals(101, error.get().getCode());
        assertSame(Looper.getMainLooper(), deliveredOn.get());
    }
}
