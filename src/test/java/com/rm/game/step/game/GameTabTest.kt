/*
 * Opens the app's game tab through TabsTestSupport and taps the start button of the second game
 * card. It expects UnityPlayerActivity to start and exactly one ShowGame message for game 2 to be
 * sent to Unity. UnityPlayer.sentMessages is shared, so it is cleared and copied only while
 * holding its own lock.
 */
package com.rm.game.step.game

import android.widget.LinearLayout
import com.rm.game.step.R
import com.rm.game.step.video.TabsTestSupport
import com.rm.game.support.view.FontButton
import com.unity3d.player.UnityPlayer
import com.unity3d.player.UnityPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameTabTest {
    @After
    fun close() {
        TabsTestSupport.close()
    }

    @Test
    fun tappingAGameStartsTheUnityScreenAndAsksItForThatGame() {
        val main = TabsTestSupport.startApp()
        TabsTestSupport.clickTab(main, R.id.layout_game)
        val fragment = main.supportFragmentManager.fragments.first { it is GameFragment }
        val content = fragment.requireView().findViewById<LinearLayout>(R.id.content)
        // the three fixed children, two game cards, the spacer
        assertEquals(6, content.childCount)
        // Cleared just before the tap, so only the messages the tap causes are compared.
        synchronized(UnityPlayer.sentMessages) { UnityPlayer.sentMessages.clear() }
        // Child 4 is the second game card, after the three fixed children and the first card.
        content.getChildAt(4).findViewById<FontButton>(R.id.btn_start).performClick()
        assertEquals(UnityPlayerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(listOf("GameManager|ShowGame|2"), synchronized(UnityPlayer.sentMessages) { ArrayList(UnityPlayer.sentMessages) })
    }
}
