package app.ad

import app.net.request.BackendTestSupport
import app.ui.util.PrefsStore
import com.anythink.core.api.ATSDK
import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.net.bean.OfferWallItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendServer
import stubs.server.CoinWallHandler

@RunWith(RobolectricTestRunner::class)
class OfferWallManagerTest {
    private lateinit var activity: BaseActivity

    @Before
    fun setUp() {
        PrefsStore.prefs.edit().clear().commit()
        BackendTestSupport.start()
        BackendServer.reset()
        CoinWallHandler.reset()
        ATSDK.init(RuntimeEnvironment.getApplication(), "topon_app_id", "topon_app_key")
        WalletState.instance.loginResult = UserLoginResult()
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        CoinWallHandler.reset()
    }

    private fun load(): List<String> {
        var done: Boolean? = null
        OfferWallManager.loadOfferWall(activity) { done = it }
        BackendTestSupport.runMainUntil { done != null }
        assertEquals(true, done)
        return OfferWallManager.offerWallItems.map { (it as OfferWallItem).prdId }
    }

    @Test
    fun gamesAreOrderedByIndexRaisedByTheirAdCountTimesTheWeight() {
        assertEquals(listOf("word_trip", "bubble_pop"), load())

        // word_trip (index 1) showed 5 ads; at weight 1 its index becomes 6, after bubble_pop (2)
        CoinWallHandler.weight = 1
        CoinWallHandler.adNum["word_trip"] = 5
        CoinWallHandler.adNum["bubble_pop"] = 0

        assertEquals(listOf("bubble_pop", "word_trip"), load())
        assertEquals(1, OfferWallManager.offerWallInfo!!.weight)
    }
}
