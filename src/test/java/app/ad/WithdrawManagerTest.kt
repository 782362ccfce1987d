package app.ad

import android.os.Looper
import app.model.withdraw.RewardType
import app.model.withdraw.WithdrawInfo
import app.net.request.BackendTestSupport
import app.ui.util.PrefsStore
import com.anythink.core.api.ATSDK
import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.withdraw.WithdrawView_NOR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer

@RunWith(RobolectricTestRunner::class)
class WithdrawManagerTest {
    private lateinit var activity: BaseActivity

    @Before
    fun setUp() {
        PrefsStore.prefs.edit().clear().commit()
        BackendTestSupport.start()
        BackendServer.reset()
        ATSDK.init(RuntimeEnvironment.getApplication(), "topon_app_id", "topon_app_key")
        WithdrawManager.accountInfo = null
    }

    private fun signIn(currency: String) {
        WalletState.instance.loginResult = UserLoginResult().apply {
            accountDto = UserLoginResult.AccountDto().also { it.currency = currency }
        }
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    }

    @Test
    fun usdWithdrawalGoesStraightToTheApplyServiceAndASecondTheSameDayIsRefused() {
        signIn("USD")
        val results = mutableListOf<Boolean>()
        val info = WithdrawInfo(1.5, RewardType.money_rain, 1, "", "")

        WithdrawManager.startWithdraw(activity, info) { results.add(it) }
        BackendTestSupport.runMainUntil { results.size == 1 }

        assertEquals(listOf(true), results)
        val apply = BackendServer.received().last { it.path.endsWith("/api/game/withdraw/apply") }
        assertEquals("CreditCard", apply.body.getString("withdrawType"))
        assertEquals("money_rain", apply.body.getString("businessCode"))
        assertEquals("Withdraw successfully. Please wait for payment.", ShadowToast.getTextOfLatestToast())

        WithdrawManager.startWithdraw(activity, info) { results.add(it) }
        BackendTestSupport.runMainUntil { results.size == 2 }

        assertEquals(listOf(true, false), results)
        assertEquals("Daily withdrawal chance has used up,\nplease come back tomorrow ~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCurrencyWithoutItsOwnAccountFlowOpensTheGenericWithdrawView() {
        signIn("GBP")

        WithdrawManager.startWithdraw(activity, WithdrawInfo(2.0, RewardType.bonus_pool, 1, "", "")) { }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.any { it is WithdrawView_NOR })
    }
}
