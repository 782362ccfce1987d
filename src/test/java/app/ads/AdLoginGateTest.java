/*
 * Checks account tasks run through AdLoginGate.runWhenLoggedIn against the stubbed backend. The
 * run helper hands each task to the gate through BackendTestSupport.Replies, which returns the
 * success value, records any error and records the looper the result was delivered on. Each test
 * checks that its result or error arrives on the main looper.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.google.gson.Gson;
import com.rm.game.support.net.bean.AccountInfo;
import com.rm.game.support.net.bean.WithdrawUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.request.BackendTestSupport;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AdLoginGateTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets fresh Replies with no error
     * or value left over.
     */
    private final BackendTestSupport.Replies replies = new BackendTestSupport.Replies();

    @Before
    public void setUp() {
        BackendTestSupport.start();
        BackendServer.reset();
    }

    private Object run(Runnable task) {
        return replies.run(AdLoginGate.INSTANCE::runWhenLoggedIn, task);
    }

    @Test
    public void aBoundAccountComesBackInTheAccountListOnTheMainThread() {
        AccountInfo dana = new AccountInfo("DANA", new WithdrawUserInfo("Budi", "0812345678"));
        // The account is bound first, so the list request that follows has one entry to return.
        assertNotNull("error instead: " + replies.error.get(), run(new BindAccountTask(AdLoginGate.INSTANCE, dana, replies.onSuccess, replies.onError)));

        AccountInfo[] accounts = (AccountInfo[]) run(new WithdrawAccountListTask(AdLoginGate.INSTANCE, replies.onSuccess, replies.onError));

        assertNotNull("error instead: " + replies.error.get(), accounts);
        assertEquals(1, accounts.length);
        assertEquals("DANA", accounts[0].getWithdrawType());
        // The payee account is the second value given to WithdrawUserInfo.
        assertEquals("0812345678", accounts[0].getExts().getPayeeAccount());
        assertSame(Looper.getMainLooper(), replies.deliveredOn.get());
    }

    @Test
    public void anAccountWithoutItsDetailsReachesTheErrorCallback() {
        // Gson is used to build an AccountInfo whose exts is null.
        AccountInfo noDetails = new Gson().fromJson("{\"withdrawType\":\"DANA\",\"exts\":null}", AccountInfo.class);
        run(new BindAccountTask(AdLoginGate.INSTANCE, noDetails, replies.onSuccess, replies.onError));

        assertNotNull(replies.error.get());
        assertSame(Looper.getMainLooper(), replies.deliveredOn.get());
    }

    @Test
    public void bindingASecondAccountOfTheSameTypeReachesTheErrorCallbackWithTheBindLimit() {
        run(new BindAccountTask(AdLoginGate.INSTANCE, new AccountInfo("PagBank", new WithdrawUserInfo("", "a@b.co")), replies.onSuccess, replies.onError));
        // A second PagBank account is bound after the first, so the error recorded is from this
        // bind.
        run(new BindAccountTask(AdLoginGate.INSTANCE, new AccountInfo("PagBank", new WithdrawUserInfo("", "c@d.co")), replies.onSuccess, replies.onError));

        assertNotNull(replies.error.get());
        assertEquals(101, replies.error.get().getCode());
        assertSame(Looper.getMainLooper(), replies.deliveredOn.get());
    }
}
