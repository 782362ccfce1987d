/*
 * Checks the lucky-wheel entry for a signed-in session. getLuckyWheelSceneConfig fetches the wheel
 * scene config from the stubbed backend and hands it to a LuckyWheelLauncher, and the test reads
 * the started LuckyWheelActivity intent's config, info and customWithdrawUser extras. setUp clears
 * preferences and the repository's enter and wheel caches, initialises the ad SDK and installs an
 * empty login result. signOut removes the login result again, so later tests see no session.
 */
package app.ad

import app.net.request.BackendTestSupport
import app.ui.util.PrefsStore
import com.anythink.core.api.ATSDK
import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.luckywheel.LuckyWheelActivity
import com.rm.game.support.net.bean.AdSceneConfig
import com.rm.game.support.net.bean.LuckyWheelInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/** The lucky-wheel entry of a ready session: the wheel scene config, then six local wheel items. */
@RunWith(RobolectricTestRunner::class)
class LuckyWheelLauncherTest {

    @Before
    fun setUp() {
        PrefsStore.prefs.edit().clear().commit()
        BackendTestSupport.start()
        BackendServer.reset()
        // Both the enter config and the wheel scene config are static caches, so they are nulled
        // so that this test really goes to the stub backend.
        ConfigRepository.enterConfig = null
        ConfigRepository.luckyWheelSceneConfig = null
        ConfigRepository.isEnterLoading = false
        ConfigRepository.enterCallbacks.clear()
        // The ad SDK is initialised against the test application before any ad-related code runs.
        ATSDK.init(RuntimeEnvironment.getApplication(), "topon_app_id", "topon_app_key")
        // An empty login result gives WalletState a session for the duration of the test.
        WalletState.instance.loginResult = UserLoginResult()
    }

    @After
    fun signOut() {
        WalletState.instance.loginResult = null
    }

    @Test
    fun readySessionOpensTheWheelWithItsSceneConfigAndSixLocalItems() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

        ConfigRepository.instance.getLuckyWheelSceneConfig(LuckyWheelLauncher(activity))
        // The launch is asynchronous: the config reply arrives on the main looper, so the loop
        // runs until the activity has queued a started intent.
        BackendTestSupport.runMainUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity

        assertNotNull(started)
        assertEquals(LuckyWheelActivity::class.java.name, started.component!!.className)
        assertEquals("StepLuckyWheel", (started.getSerializableExtra("config") as AdSceneConfig).gameCode)
        val info = started.getSerializableExtra("info") as LuckyWheelInfo
        // The ids must come back in the order 1 to 6, so the item order is part of what is
        // checked, not only the count.
        assertEquals(listOf(1, 2, 3, 4, 5, 6), info.wheelRewards.map { it.id })
        assertTrue(started.getBooleanExtra("customWithdrawUser", false))
    }
}
