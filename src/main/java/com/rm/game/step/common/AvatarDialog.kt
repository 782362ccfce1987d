/*
 * Lets the user pick one of six avatars, highlights the current choice and reports its index
 * through OnOkClick when OK is tapped. The starting choice is read from KEY_AVATAR_INDEX; the
 * dialog never writes it back and only passes the index to the callback. onClick maps each avatar
 * view id to an index from 0 to 5. onAvatarSelect then moves the highlight from lastSelectView to
 * the tapped view, so only one avatar is highlighted. On creation the dialog also logs an
 * avatar-click event and requests a native ad in native_ad_layout.
 */
package com.rm.game.step.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import analytics.EventLogger
import app.ad.AdController as AdLimitManager
import app.ad.AnalyticsEvent
import app.ui.util.PrefsStore
import com.luckyhealth.walkingtracker.stepgo.R
import com.rm.game.support.base.BaseDialog
import org.json.JSONObject

class AvatarDialog(val OnOkClick: (Int) -> Unit) : BaseDialog(), View.OnClickListener {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_avatar_layout, container, false)
    }

    /**
     * Ids other than the six avatars fall through the when and are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.avatar_1 -> {
                onAvatarSelect(v, 0)
            }
            R.id.avatar_2 -> {
                onAvatarSelect(v, 1)
            }
            R.id.avatar_3 -> {
                onAvatarSelect(v, 2)
            }
            R.id.avatar_4 -> {
                onAvatarSelect(v, 3)
            }
            R.id.avatar_5 -> {
                onAvatarSelect(v, 4)
            }
            R.id.avatar_6 -> {
                onAvatarSelect(v, 5)
            }
        }
    }

    private fun onAvatarSelect(v: View, i: Int) {
        // onActivityCreated assigns lastSelectView before any click can arrive, so the lateinit
        // field is set by the time this runs.
        lastSelectView.setBackground(null)
        v.setBackground(resources.getDrawable(com.unity3d.player.R.mipmap.avatar_icon_select))
        currentSelect = i
        lastSelectView = v
    }

    private var currentSelect = 0
    private lateinit var lastSelectView: View

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val event = AnalyticsEvent.StepGo_avatar_click
        val values = JSONObject()
        val message = "$event: $values"
        EventLogger.trackEvent(event.name, values)
        // The stored index is used directly to index the six-element avatars array, so it must be
        // between 0 and 5.
        currentSelect = PrefsStore.getInt("KEY_AVATAR_INDEX", 0)

        val avatars =
            arrayOf(
                view!!.findViewById(R.id.avatar_1),
                view!!.findViewById(R.id.avatar_2),
                view!!.findViewById(R.id.avatar_3),
                view!!.findViewById(R.id.avatar_4),
                view!!.findViewById(R.id.avatar_5),
                view!!.findViewById<ImageView>(
                    R.id.avatar_6
                )
            )

        // Every background is cleared first, so only the stored choice is highlighted afterwards.
        for (i in 0..5) {
            avatars[i].setOnClickListener(this)
            avatars[i].setBackground(null)
        }

        lastSelectView = avatars[currentSelect]
        lastSelectView.setBackground(resources.getDrawable(com.unity3d.player.R.mipmap.avatar_icon_select))

        view!!.findViewById<ImageView>(R.id.img_ok).setOnClickListener {
            // The callback receives the latest selection. For example, tapping avatar_3 and then
            // OK passes 2.
            dismiss()
            OnOkClick.invoke(currentSelect)
        }

        view!!.findViewById<ImageView>(R.id.img_close).setOnClickListener { dismiss() }

        isShowNative = true
        // instance is nullable, so no ad is requested when it is null.
        AdLimitManager.instance?.showNativeAd("Avatar", view!!.findViewById(R.id.native_ad_layout), true)

    }
}
