/*
 * Checks that the config repository merges overlapping requests for the enter config into one
 * backend call, caches the result, and loads client JSON only when its switch flag is 1. Each test
 * runs against the stubbed backend started by BackendTestSupport. Replies are delivered on the
 * main looper, so tests drive it with runMainUntil until their own flags flip. setUp wipes
 * preferences and every static cache, loading flag and waiter list on ConfigRepository, so no
 * config or pending callback from an earlier test can answer a later one.
 */
package app.ad

import app.net.request.BackendTestSupport
import app.ui.util.PrefsStore
import com.rm.game.support.net.bean.AdSceneConfig
import com.rm.game.support.net.bean.ClientJsonConfig
import com.rm.game.support.net.bean.EnterConfig
import com.rm.game.support.net.bean.SceneAdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendServer

@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {

    /**
     * The loading flags and callback lists are static state shared across tests, so they are reset
     * along with the cached configs.
     */
    @Before
    fun setUp() {
        PrefsStore.prefs.edit().clear().commit()
        BackendTestSupport.start()
        BackendServer.reset()
        AdController.instance = null
        ConfigRepository.enterConfig = null
        ConfigRepository.isEnterLoading = false
        ConfigRepository.enterCallbacks.clear()
        ConfigRepository.bubbleSceneConfig = null
        ConfigRepository.announceConfig = null
        ConfigRepository.clientJsonConfig = null
        ConfigRepository.isClientJsonLoading = false
        ConfigRepository.clientJsonCallbacks.clear()
        ConfigRepository.sceneAdConfig = null
    }

    /**
     * Counts the stub server's received requests whose path ends with the given suffix, to prove
     * how many real network calls were made.
     */
    private fun requests(path: String) = BackendServer.received().count { it.path.endsWith(path) }

    @Test
    fun enterConfigIsRequestedOnceForEveryWaiterAndThenServedFromTheCache() {
        val results = mutableListOf<EnterConfig?>()
        var bubble: AdSceneConfig? = null
        var bubbleDone = false

        // Both fetches and the bubble-scene lookup are issued before the looper runs, so they all
        // overlap one in-flight enter request; the single enter_sdk request asserted below shows
        // they share it.
        ConfigRepository.instance.fetchEnterConfig({ results.add(it) })
        ConfigRepository.instance.fetchEnterConfig({ results.add(it) })
        ConfigRepository.instance.getBubbleSceneConfig { bubble = it; bubbleDone = true }
        BackendTestSupport.runMainUntil { results.size == 2 && bubbleDone }

        assertEquals(1, requests("/api/game/enter_sdk"))
        assertNotNull(results[0])
        assertSame(results[0], results[1])
        assertEquals("Openbox__bubble", bubble!!.gameCode)
        // The announce config is filled from the same enter response, with no request of its own.
        assertEquals("Walk more, earn more!", ConfigRepository.announceConfig!!.popUpAnnounce!!.content)

        var cached: EnterConfig? = null
        // No looper run is needed here: the config is already cached, so the callback has fired by
        // the time the assertion runs and the request count stays at 1.
        ConfigRepository.instance.fetchEnterConfig({ cached = it })
        assertSame(results[0], cached)
        assertEquals(1, requests("/api/game/enter_sdk"))
    }

    @Test
    fun clientJsonIsLoadedOnlyWhenItsSwitchIsOn() {
        WalletState.instance.flags = mapOf("client_json" to 0)
        // Starts non-null so that assertNull proves the callback ran and passed null, rather than
        // never running.
        var off: ClientJsonConfig? = ClientJsonConfig()
        ConfigRepository.instance.requestClientJson { off = it }
        assertNull(off)
        assertEquals(0, requests("/api/game/config"))

        WalletState.instance.flags = mapOf("client_json" to 1)
        var sceneAd: SceneAdConfig? = null
        var done = false
        // With the switch on, the scene-ad config comes out of the client JSON, which costs
        // exactly one /api/game/config request.
        ConfigRepository.instance.getSceneAdConfig { sceneAd = it; done = true }
        BackendTestSupport.runMainUntil { done }

        assertEquals(1, requests("/api/game/config"))
        assertEquals("okspin_placement", sceneAd!!.OKSpinPlacement)
        assertEquals(60, ConfigRepository.clientJsonConfig!!.interstitialAdTime)
    }
}
