/*
 * Checks AnnouncementDialog.showDailyAnnouncement. It shows the text fetched into
 * ConfigRepository.announceConfig at most once per ServerClock day, shows nothing when the
 * announce entry in WalletState.configMap is 0, and honours a saved opt-out hash of the content.
 * Each test starts from cleared PrefsStore, nulled ConfigRepository fields and a fresh
 * BaseActivity host, because the shown day, the hash and the fetched config are stored or static.
 * Days are moved forward by adding 24 hours to ServerClock.wallClockBase.
 */
package com.rm.game.step.common

import android.os.Looper
import app.ad.ConfigRepository
import app.ad.ServerClock
import app.ad.WalletState
import app.net.request.BackendTestSupport
import app.ui.util.PrefsStore
import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult
import com.rm.game.step.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.view.FontTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The daily announcement: once per server day, not for content the user opted out of. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementDialogTest {

    private lateinit var activity: BaseActivity

    @Before
    fun start() {
        // commit writes synchronously, so a day or hash left by another test is gone before the
        // dialog reads anything.
        PrefsStore.prefs.edit().clear().commit()
        BackendTestSupport.start()
        // The config fields are static; nulling them makes showToday wait for a fresh fetch.
        ConfigRepository.enterConfig = null
        ConfigRepository.isEnterLoading = false
        ConfigRepository.announceConfig = null
        // The server day starts from now, and tests reach the next day by adding 24 hours to this
        // base.
        ServerClock.wallClockBase = System.currentTimeMillis()
        WalletState.instance.loginResult = UserLoginResult()
        WalletState.instance.configMap = mapOf("announce" to 1)
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    }

    /**
     * Idles the looper so a pending fragment transaction commits, then returns the added dialog or
     * null.
     */
    private fun shown(): AnnouncementDialog? {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<AnnouncementDialog>().firstOrNull()
    }

    private fun showToday(): AnnouncementDialog? {
        AnnouncementDialog.showDailyAnnouncement(activity)
        // The fetch is asynchronous, so the dialog is looked for only once announceConfig has
        // arrived.
        BackendTestSupport.runMainUntil { ConfigRepository.announceConfig != null }
        return shown()
    }

    @Test
    fun shownOnceADayWithTheServersText() {
        val dialog = showToday()!!
        val content = dialog.requireView().findViewById<FontTextView>(R.id.content_text).text.toString()
        assertEquals(ConfigRepository.announceConfig!!.popUpAnnounce!!.content, content)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // Still the same server day as the first show, so no dialog is added.
        AnnouncementDialog.showDailyAnnouncement(activity)
        assertEquals(null, shown())

        // 24 hours later the server clock is on the next day, so the announcement shows again.
        ServerClock.wallClockBase += 24 * 3600_000L
        AnnouncementDialog.showDailyAnnouncement(activity)
        assertTrue(shown() != null)
    }

    @Test
    fun noMoreReminderTogglesTheOptOutForThisContent() {
        val dialog = showToday()!!
        val toggle = dialog.requireView().findViewById<android.view.View>(R.id.no_more_reminder)
        toggle.performClick()
        // The opt-out is stored as the String hashCode of the content.
        val hash = ConfigRepository.announceConfig!!.popUpAnnounce!!.content.hashCode()
        assertEquals(hash, AnnouncementDialog.getSavedHash())
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        ServerClock.wallClockBase += 24 * 3600_000L
        AnnouncementDialog.showDailyAnnouncement(activity)
        assertEquals(null, shown())
        // A show day is still stored under KEY_ANNOUNCEMENT_AUTO_SHOW_DAY, even though the opt-out
        // stopped the dialog.
        assertFalse(PrefsStore.getInt("KEY_ANNOUNCEMENT_AUTO_SHOW_DAY", -1) == -1)
    }

    @Test
    fun anOptOutOfOlderContentLeavesTheTickOff() {
        // A saved hash for different text does not match, so the dialog shows and its tick stays
        // hidden.
        PrefsStore.putInt2("KEY_ANNOUNCEMENT_HASH", "older text".hashCode())
        val dialog = showToday()!!
        assertEquals(android.view.View.GONE, dialog.requireView().findViewById<android.view.View>(R.id.tick).visibility)
    }

    @Test
    fun switchedOffShowsNothing() {
        // With the entry at 0 nothing is shown, and no fetch is awaited.
        WalletState.instance.configMap = mapOf("announce" to 0)
        AnnouncementDialog.showDailyAnnouncement(activity)
        assertEquals(null, shown())
    }
}
