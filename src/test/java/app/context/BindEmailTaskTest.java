package app.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.rm.game.support.net.bean.CreditCardInfo;
import com.rm.game.support.net.common.CommonResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.ads.AdLoginGate;
import app.ads.CreditCardInfoTask;
import app.net.request.BackendTestSupport;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BindEmailTaskTest {
    private final AtomicReference<Object> success = new AtomicReference<>();
    private final AtomicReference<CommonResp> error = new AtomicReference<>();

    @Before
    public void setUp() {
        BackendTestSupport.start();
        BackendServer.reset();
    }

    private void run(Runnable task) {
        success.set(null);
        error.set(null);
        AdLoginGate.INSTANCE.runWhenLoggedIn(task);
        BackendTestSupport.runMainUntil(() -> success.get() != null || error.get() != null);
    }

    @Test
    public void theCreditCardIsRefusedUntilAnEmailIsBoundAndShownAfterwards() {
        run(new CreditCardInfoTask(AdLoginGate.INSTANCE, success::set, error::set));
        assertEquals(104, error.get().getCode());

        run(new BindEmailTask(AppContextHolder.INSTANCE, "walker@example.com", success::set, error::set));
        assertTrue(String.valueOf(success.get()).contains("walker@example.com"));

        run(new CreditCardInfoTask(AdLoginGate.INSTANCE, success::set, error::set));
        CreditCardInfo card = (CreditCardInfo) success.get();
        assertNotNull("error instead: " + error.get(), card);
        assertEquals(16, card.getCardNumber().length());
    }

    @Test
    public void anInvalidEmailReachesTheErrorCallback() {
        run(new BindEmailTask(AppContextHolder.INSTANCE, "not-an-email", success::set, error::set));

        assertEquals(400, error.get().getCode());
    }
}
