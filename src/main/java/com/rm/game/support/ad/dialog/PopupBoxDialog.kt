/*
 * Shows a non-cancelable box popup. The box pulses forever, and the close button appears only
 * after three seconds. Tapping the box or its label either credits a random coin reward or plays a
 * rewarded ad. The coin reward is given only while the wallet is ready and the "popup_box" flag is
 * unset. Either success dismisses the dialog and bumps the "PopupBox" counter in PrefsStore.
 * Tapping close updates the click counters shared in AdRebateErrorListener and may trigger an
 * interstitial before dismissing. Every dismissal stamps AdRebateErrorListener.lastPopupTime from
 * the server clock.
 */
package com.rm.game.support.ad.dialog

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation

import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog

import app.game.core.support.ad.scene.PopupSceneAd as AdRebateErrorListener
import app.ad.AdPlacement
import app.ad.AnalyticsTracker
import app.ad.RewardManager
import app.ad.ServerClock
import app.ad.WalletState
import app.ui.util.PrefsStore

import kotlinx.android.synthetic.main.dialog_popup_box.view.*

import kotlin.random.Random

class PopupBoxDialog : BaseDialog(), View.OnClickListener {
    /**
     * Main-thread handler used to reveal the close button after a delay.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so onDestroyView can cancel the infinite pulse animation.
     */
    private var animator: ObjectAnimator? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_popup_box, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hidden at first; the delayed task below scales it in.
        requireView().no_thinks.visibility = View.INVISIBLE
        requireView().no_thinks.setOnClickListener {
            // Count the taps and decide whether an interstitial is due
            var showInterstitial = false
            if (AdRebateErrorListener.sceneConfig != null) {
                // Both counters grow on each tap, and totalClickCount is never reset here. So
                // firstInterstitial = 2 fires once, on the second tap overall, while
                // screenInterstitial = 3 fires on every third tap since the last reset. A value of
                // 0 disables either rule.
                AdRebateErrorListener.screenClickCount++
                AdRebateErrorListener.totalClickCount++
                if (AdRebateErrorListener.sceneConfig!!.firstInterstitial > 0
                    && AdRebateErrorListener.totalClickCount == AdRebateErrorListener.sceneConfig!!.firstInterstitial
                ) {
                    // Resetting the per-screen count restarts the periodic rule's cycle after the
                    // first interstitial.
                    AdRebateErrorListener.screenClickCount = 0
                    showInterstitial = true
                } else if (AdRebateErrorListener.sceneConfig!!.screenInterstitial > 0
                    && AdRebateErrorListener.screenClickCount >= AdRebateErrorListener.sceneConfig!!.screenInterstitial
                ) {
                    AdRebateErrorListener.screenClickCount = 0
                    showInterstitial = true
                }
            }
            // The interstitial is requested before dismiss. When it closes, RefreshAdStateAction
            // stamps lastPopupTime again, so the stored time reflects the ad's end.
            if (showInterstitial) {
                (requireActivity() as BaseActivity).playInterstitialAd(
                    "PopupBox_App",
                    RefreshAdStateAction
                )
            }
            dismiss()
        }
        requireView().tap_to_open.setOnClickListener(this)
        requireView().popup_box.setOnClickListener(this)

        // Squash-and-stretch loop: scaleX and scaleY move in opposite directions through three
        // pulses per 3000 ms cycle. With the linear interpolator a keyframe fraction maps straight
        // to time, e.g. 0.275 × 3000 = 825 ms.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            requireView().popup_box,
            PropertyValuesHolder.ofKeyframe(
                View.SCALE_X, Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(0.1083333333f, 1.1125f),
                Keyframe.ofFloat(0.275f, 1.0013f), Keyframe.ofFloat(0.4333333333f, 1.1125f)
                , Keyframe.ofFloat(0.6f, 1.0013f), Keyframe.ofFloat(0.7583333333f, 1.1125f)
                , Keyframe.ofFloat(0.9333333333f, 1.0013f)
                , Keyframe.ofFloat(1f, 1f)
            ),
            PropertyValuesHolder.ofKeyframe(
                View.SCALE_Y, Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.1083333333f, 0.9125f), Keyframe.ofFloat(0.275f, 1.1178f),
                Keyframe.ofFloat(0.4333333333f, 0.9125f), Keyframe.ofFloat(0.6f, 1.1178f),
                Keyframe.ofFloat(0.7583333333f, 0.9125f), Keyframe.ofFloat(0.9333333333f, 1.1178f),
                Keyframe.ofFloat(1f, 1f)
            )
        ).setDuration(3000)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.start()
        this.animator = animator

        // Fires 3000 ms after setup, the same length as one pulse cycle.
        handler.postDelayed({
            // The dialog may already be dismissed when this runs
            val noThinks = view?.no_thinks
            if (noThinks != null) {
                noThinks.visibility = View.VISIBLE
                // Grows from 0 to full size around the view's centre (pivot 0.5, 0.5) over 800 ms;
                // fillAfter keeps the final scale once the animation ends.
                val scaleAnimation = ScaleAnimation(
                    0f, 1f,
                    0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f
                    , Animation.RELATIVE_TO_SELF, 0.5f
                )
                scaleAnimation.duration = 800L
                scaleAnimation.fillAfter = true
                noThinks.startAnimation(scaleAnimation)
            }
        }, 3000)


    }

    override fun onClick(source: View?) {
        AnalyticsTracker.trackButtonClick(AdPlacement.homepop)
        val activity = requireActivity() as BaseActivity
        // The flag is written before addRewardCoin runs. Any later tap therefore takes the
        // rewarded-ad branch, even if this reward never completes.
        if (WalletState.instance.ready && !PrefsStore.getBoolean("popup_box")) {
            PrefsStore.putBoolean("popup_box", true)
            // Random.nextInt(100, 151) yields 100..150, so the reward is 1.00 to 1.50 in 0.01
            // steps; e.g. 137 gives 1.37.
            RewardManager.instance.addRewardCoin(activity, Random.nextInt(100, 151) / 100.0) {
                dismiss()
                val popupCount = PrefsStore.getInt("PopupBox")
                PrefsStore.putInt("PopupBox", popupCount + 1)
            }
        } else {
            // Only a true result dismisses and counts; on false the dialog stays open for another
            // try.
            RewardManager.instance.showRewardedAd(
                activity,
                "PopupBox_App",
                AdRebateErrorListener.rewardScene
            ) { result ->
                if (result) {
                    dismiss()
                    val popupCount = PrefsStore.getInt("PopupBox")
                    PrefsStore.putInt("PopupBox", popupCount + 1)
                }
            }
        }

    }

    override fun onDestroyView() {
        // Stops the infinite animator from running against a destroyed view.
        animator?.cancel()
        animator = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, including the close button and both reward paths.
        AdRebateErrorListener.lastPopupTime = ServerClock.instance.getCurrentTimeMillis()
    }
}
