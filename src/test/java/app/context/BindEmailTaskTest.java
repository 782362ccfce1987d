package app.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.rm.game.support.net.bean.CreditCardInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdLoginGate;
import app.ads.CreditCardInfoTask;
import app.net.request.BackendTestSupport;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BindEmailTaskTest {
    /**
     * Shared by every run in a test; each run clears both references before its task starts, so a
     * reply read afterwards belongs to that run.
     */
    private final BackendTestSupport.Replies replies = new BackendTestSupport.Replies();

    @Before
    public void setUp() {
        BackendTestSupport.start();
        BackendServer.reset();
    }

    private void run(Runnable task) {
        replies.run(AdLoginGate.INSTANCE::runWhenLoggedIn, task);
    }

    @Test
    public void theCreditCardIsRefusedUntilAnEmailIsBoundAndShownAfterwards() {
        run(new CreditCardInfoTask(AdLoginGate.INSTANCE, replies.success::set, replies.error::set));
        assertEquals(104, replies.error.get().getCode());

        run(new BindEmailTask(AppContextHolder.INSTANCE, "walker@example.com", replies.success::set, replies.error::set));
        assertTrue(String.valueOf(replies.success.get()).contains("walker@example.com"));

        run(new CreditCardInfoTask(AdLoginGate.INSTANCE, replies.success::set, replies.error::set));
        CreditCardInfo card = (CreditCardInfo) replies.success.get();
        // The card is null when the lookup failed, and the message then shows the error that came
        // back instead.
        assertNotNull("error instead: " + replies.error.get(), card);
        assertEquals(16, card.getCardNumber().length());
    }

    @Test
    public void anInvalidEmailReachesTheErrorCallback() {
        run(new BindEmailTask(AppContextHolder.INSTANCE, "not-an-email", replies.success::set, replies.error::set));

        assertEquals(400, replies.error.get().getCode());
    }
}
