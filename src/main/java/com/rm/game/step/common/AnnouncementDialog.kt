/*
 * Shows a text announcement with a close button and a "no more reminder" toggle, and decides at
 * most once per day whether to pop it up on its own. An opt-out is stored as the content's
 * hashCode under KEY_ANNOUNCEMENT_HASH, with -1 meaning none. Any change to the announcement text
 * gives a different hash and is shown again. showDailyAnnouncement checks the session flag, then
 * compares today's day of year against KEY_ANNOUNCEMENT_AUTO_SHOW_DAY. Only then does it fetch the
 * config and open the dialog.
 */
package com.rm.game.step.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.ad.ConfigRepository
import app.ad.ServerClock
import app.ad.WalletState as UserSession
import app.ui.util.PrefsStore
import com.luckyhealth.walkingtracker.stepgo.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.view.FontTextView
import java.util.Calendar

class AnnouncementDialog(private val content: String) : BaseDialog() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The tick shows only when this content is the one opted out of.
        if (getSavedHash() != content.hashCode()) {
            view!!.findViewById<ImageView>(R.id.tick).visibility = View.GONE
        } else {
            view!!.findViewById<ImageView>(R.id.tick).visibility = View.VISIBLE
        }
        val hash = content.hashCode()
        view!!.findViewById<FontTextView>(R.id.content_text).text = content
        view!!.findViewById<ImageView>(R.id.img_close).setOnClickListener {
            dismiss()
        }
        view!!.findViewById<LinearLayout>(R.id.no_more_reminder).setOnClickListener {
            // A tap toggles the opt-out. A first tap stores this content's hash, replacing any
            // other saved hash, and shows the tick. A second tap writes -1 and hides it.
            if (getSavedHash() != hash) {
                PrefsStore.putInt2("KEY_ANNOUNCEMENT_HASH", hash)
                view!!.findViewById<ImageView>(R.id.tick).visibility = View.VISIBLE
            } else {
                PrefsStore.putInt2("KEY_ANNOUNCEMENT_HASH", -1)
                view!!.findViewById<ImageView>(R.id.tick).visibility = View.GONE

            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_announcement, container, false)
    }

    companion object {
        /**
         * Returns -1 when nothing has been saved, which is also the value the toggle writes to
         * clear an opt-out.
         */
        fun getSavedHash() = PrefsStore.getInt("KEY_ANNOUNCEMENT_HASH", -1)

        fun showDailyAnnouncement(baseActivity: BaseActivity) {
            if (!UserSession.instance.isAnnounceEnabled) return
            val calendar = Calendar.getInstance()
            // The date comes from ServerClock rather than the device clock, but it is split into
            // fields with the device's default calendar and time zone.
            calendar.time = ServerClock.instance.getCurrentDate()
            val day = calendar.get(Calendar.DAY_OF_YEAR)

            val keyAutoDay = PrefsStore.getInt("KEY_ANNOUNCEMENT_AUTO_SHOW_DAY", -1)
            // Only the day-of-year number is compared. For example, a stored 45 suppresses the
            // popup for the rest of day 45 without fetching the config.
            if (day != keyAutoDay) {
                ConfigRepository.instance.getAnnounceConfig {
                    // A missing config or announcement becomes an empty string, so nothing is
                    // shown.
                    val content = it?.popUpAnnounce?.content ?: ""
                    if (content.isNotEmpty()) {
                        val hash = content.hashCode()
                        if (hash != getSavedHash()) {
                            // The day is recorded only when the dialog is actually shown. With
                            // empty or opted-out content, every later call that day fetches the
                            // config again.
                            PrefsStore.putInt2("KEY_ANNOUNCEMENT_AUTO_SHOW_DAY", day)
                            baseActivity.showDialog(AnnouncementDialog(content))
                        }
                    }
                }
            }
        }

    }

}
