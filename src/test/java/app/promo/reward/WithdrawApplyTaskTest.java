/*
 * Applies a bonus-pool withdrawal of 0.5 through WithdrawApplyTask on UserLoginGate, then reads
 * the withdrawal records through AdLoginGate. It checks that exactly one record exists, with
 * amount 0.5 and transfer status 1, and that a second identical request fails with error code 103.
 * Both tasks report through the success and error setters of the shared Replies holder.
 */
package app.promo.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.rm.game.support.net.bean.WithdrawRecordInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdLoginGate;
import app.ads.WithdrawRecordTask;
import app.model.withdraw.RewardType;
import app.model.withdraw.WithdrawInfo;
import app.net.request.BackendTestSupport;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WithdrawApplyTaskTest {
    private final BackendTestSupport.Replies replies = new BackendTestSupport.Replies();

    @Before
    public void setUp() {
        BackendTestSupport.start();
        // Reset after start so the record list holds only this test's withdrawal, which the record
        // count of 1 below relies on.
        BackendServer.reset();
    }

    private void apply(WithdrawInfo info) {
        replies.run(UserLoginGate.INSTANCE::runWhenLoggedIn, new WithdrawApplyTask(UserLoginGate.INSTANCE, info, replies.success::set, replies.error::set));
    }

    @Test
    public void anAppliedWithdrawalAppearsInTheRecordsUnderReviewAndASecondOneTheSameDayIsRefused() {
        apply(new WithdrawInfo(0.5, RewardType.bonus_pool, 1, "Paypal", ""));
        assertEquals(Boolean.TRUE, replies.success.get());

        // Cleared so the value read after await is the records result, not the Boolean left by the
        // apply.
        replies.success.set(null);
        AdLoginGate.INSTANCE.runWhenLoggedIn(new WithdrawRecordTask(AdLoginGate.INSTANCE, "bonus_pool,ad_rebate", replies.success::set, replies.error::set));
        // The record task is started on the gate directly rather than through replies.run, so the
        // test waits here itself before reading the result.
        replies.await();
        WithdrawRecordInfo records = (WithdrawRecordInfo) replies.success.get();
        assertNotNull("error instead: " + replies.error.get(), records);
        assertEquals(1, records.getBeanList().length);
        assertEquals(0.5, Double.parseDouble(records.getBeanList()[0].getAmount()), 0.0);
        assertEquals(1, records.getBeanList()[0].getTransferStatus());

        apply(new WithdrawInfo(0.5, RewardType.bonus_pool, 1, "Paypal", ""));
        assertNull(replies.success.get());
        assertEquals(103, replies.error.get().getCode());
    }
}
