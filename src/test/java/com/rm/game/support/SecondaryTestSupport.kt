package com.rm.game.support

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ad.AdController
import com.anythink.core.api.ATSDK
import app.ad.WalletState
import app.ad.WithdrawManager
import app.ui.util.PrefsStore
import app.net.request.BackendTestSupport
import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult
import com.obraren.sceneadsdk.base.services.IUserService
import com.rm.game.support.base.BaseActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sdk.base.services.ServiceRegistry
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.server.UserState

/**
 * What the secondary-screen tests share: the backend stand-in, a signed-in wallet in the given
 * currency, a host activity with the app's ad controller, and ways to wait for and read screens.
 */
object SecondaryTestSupport {

    fun start(currency: String = "USD") {
        BackendTestSupport.start()
        BackendServer.reset()
        // PrefsStore keeps the preferences of the first test's application: start each test empty.
        PrefsStore.prefs.edit().clear().commit()
        WalletState.instance.loginResult = UserLoginResult().apply {
            accountDto = UserLoginResult.AccountDto().apply {
                userId = "secondary-test"
                this.currency = currency
                symbol = "$"
            }
        }
        WalletState.instance.ready = false
        WalletState.instance.configMap = null
        WithdrawManager.accountInfo = null
        AdController.instance = null
    }

    /** Puts back what start() changed, so later test classes find the process as the app leaves it. */
    fun finish() {
        WalletState.instance.ready = true
        WalletState.instance.configMap = null
        WalletState.instance.loginResult = null
        WithdrawManager.accountInfo = null
        AdController.instance = null
        PrefsStore.prefs.edit().clear().commit()
    }

    /** A started host screen (the callers of the secondary screens are BaseActivity pages). */
    fun host(): BaseActivity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

    /**
     * The ad controller as MainActivity builds it, on the given activity (the ad SDK initialised
     * as the Application's start does).
     */
    fun ads(activity: Activity): AdController {
        ATSDK.init(activity.applicationContext, "test-app", "test-key")
        val controller = AdController(
            activity, activity.getString(R.string.rewardUnitId), activity.getString(R.string.rewardUnitId2),
            activity.getString(R.string.interUnitId), activity.getString(R.string.nativeUnitId)
        )
        AdController.instance = controller
        controller.rewardedAd.load()
        controller.backupRewardedAd.load()
        controller.interstitialAd.load()
        runUntil { controller.rewardedAd.isAdReady() }
        return controller
    }

    fun runUntil(condition: () -> Boolean) = BackendTestSupport.runMainUntil { condition() }

    /** The signed-in user's state in the backend stand-in. */
    fun user(): UserState {
        val service = ServiceRegistry.services[IUserService::class.java.canonicalName] as IUserService
        return BackendState.user(service.userId ?: "guest")
    }

    /** Builds the activity the host started last (the intent the caller built). */
    fun <T : Activity> startedFrom(host: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(host).nextStartedActivity
            ?: throw AssertionError("nothing started from ${host.javaClass.simpleName}")
        if (intent.component?.className != type.name) {
            throw AssertionError("started ${intent.component?.className}, not ${type.name}")
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun <T : DialogFragment> dialog(activity: FragmentActivity, type: Class<T>): T? {
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.fragments.filterIsInstance(type).lastOrNull()
    }
}
