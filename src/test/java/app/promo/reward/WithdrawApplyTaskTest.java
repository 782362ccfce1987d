package app.promo.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


import com.rm.game.support.net.bean.WithdrawRecordInfo;
import com.rm.game.support.net.common.CommonResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.ads.AdLoginGate;
import app.ads.WithdrawRecordTask;
import app.model.withdraw.RewardType;
import app.model.withdraw.WithdrawInfo;
import app.net.request.BackendTestSupport;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WithdrawApplyTaskTest {
    private final AtomicReference<Object> success = new AtomicReference<>();
    private final AtomicReference<CommonResp> error = new AtomicReference<>();

    @Before
    public void setUp() {
        BackendTestSupport.start();
        BackendServer.reset();
    }

    private void await() {
        BackendTestSupport.runMainUntil(() -> success.get() != null || error.get() != null);
    }

    private void apply(WithdrawInfo info) {
        success.set(null);
        error.set(null);
        UserLoginGate.INSTANCE.runWhenLoggedIn(new WithdrawApplyTask(UserLoginGate.INSTANCE, info, success::set, error::set));
        await();
    }

    @Test
    public void anAppliedWithdrawalAppearsInTheRecordsUnderReviewAndASecondOneTheSameDayIsRefused() {
        apply(new WithdrawInfo(0.5, RewardType.bonus_pool, 1, "Paypal", ""));
        assertEquals(Boolean.TRUE, success.get());

        success.set(null);
        AdLoginGate.INSTANCE.runWhenLoggedIn(new WithdrawRecordTask(AdLoginGate.INSTANCE, "bonus_pool,ad_rebate", success::set, error::set));
        await();
        WithdrawRecordInfo records = (WithdrawRecordInfo) success.get();
        assertNotNull("error instead: " + error.get(), records);
        assertEquals(1, records.getBeanList().length);
        assertEquals(0.5, Double.parseDouble(records.getBeanList()[0].getAmount()), 0.0);
        assertEquals(1, records.getBeanList()[0].getTransferStatus());

        apply(new WithdrawInfo(0.5, RewardType.bonus_pool, 1, "Paypal", ""));
        assertNull(success.get());
        assertEquals(103, error.get().getCode());
    }
}
