/*
 * Shows the result of a reward as a dialog: coin, diamond, bonus and cash amounts, plus an
 * optional button to watch a rewarded ad for extra coins. Once the view exists, onActivityCreated
 * runs initView, then initListener, then loads a native ad into the dialog. initView renders
 * purely from the mutable fields customCoin, diamond, bonus, isCanDouble and withdrawInfo, so any
 * change to them shows only after initView runs again. The double button plays an ad, then either
 * adds coins locally and re-renders, or hands this dialog to a login-gated request. Every
 * dismissal ends in onClose through onDismiss.
 */
package com.rm.game.support.common

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.view.FontTextView
import app.ad.AdController
import app.ad.AnalyticsEvent
import app.ad.RewardManager
import app.ad.WalletState
import app.ad.WithdrawManager
import app.callback.LoadingErrorCallback
import app.callback.RewardCallback
import app.promo.reward.AdRebateFinishRequest
import app.promo.reward.UserLoginGate
import app.ui.util.NumberFormatter
import app.model.withdraw.WithdrawInfo
import kotlin.random.Random
import org.json.JSONObject

/**
 * Callers name the coin amount addCoin and the close action callback; the dialog keeps them as
 * diamond and onClose. app.callback.RewardCallback (Java) updates diamond, bonus and isCanDouble
 * as fields.
 */
class RewardDialog(
    @JvmField var customCoin: Double = 0.0,
    addCoin: Double = 0.0,
    @JvmField var bonus: Double = 0.0,
    @JvmField var isCanDouble: Boolean = false,
    private val withdrawInfo: WithdrawInfo? = null,
    var entrance: String = "",
    callback: (() -> Unit)? = null
) : BaseDialog() {
    /**
     * initView reads this again on each call, so an update made after construction appears on the
     * next render.
     */
    @JvmField
    var diamond: Double = addCoin
    /**
     * Runs from onDismiss, so it fires once per dismissal, whatever caused it.
     */
    private val onClose: (() -> Unit)? = callback

    /**
     * The form Java callers use (RewardSuccessCallback, LuckyWheelResultRunnable): every argument
     * plus the mask of the arguments left at their defaults and a trailing null. The defaults are
     * what those callers pass in the masked places (0.0, false, null), except entrance, whose
     * default is "".
     */
    constructor(
        customCoin: Double, addCoin: Double, bonus: Double, isCanDouble: Boolean,
        withdrawInfo: WithdrawInfo?, entrance: String?, callback: (() -> Unit)?,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(customCoin, addCoin, bonus, isCanDouble, withdrawInfo, entrance ?: "", callback)

    /**
     * The layout must hold every id looked up in initView and initListener; a missing one throws
     * when it is used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_reward_layout, container, false)
    }

    /**
     * requireView is valid here because onCreateView has already returned the view; initView runs
     * first so the buttons have their visibility before listeners are attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initListener()
        isShowNative = true
        AdController.instance?.showNativeAd("Reward", requireView().findViewById(R.id.native_ad_layout), native = true)
    }

    private fun initListener() {
        requireView().findViewById<FontTextView>(R.id.img_ok).setOnClickListener {
            // The dialog is dismissed before the withdraw flow starts, and the cast assumes the
            // host is a BaseActivity.
            if (withdrawInfo != null) {
                dismiss()
                WithdrawManager.startWithdraw(requireActivity() as BaseActivity, withdrawInfo) {}
            } else {
                dismiss()
            }

        }
        // Behaves like the ok button; it is visible only while doubling is offered.
        requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener {
            if (withdrawInfo != null) {
                dismiss()
                WithdrawManager.startWithdraw(requireActivity() as BaseActivity, withdrawInfo) {}
            } else {
                dismiss()
            }
        }
        // This button is shown only when the host is a BaseActivity, so the cast holds here. The
        // ad placement is the entrance plus "_double", for example "wheel" gives "wheel_double".
        requireView().findViewById<LinearLayout>(R.id.double_btn).setOnClickListener {
            val activity = requireActivity() as BaseActivity
            activity.playRewardedAd("${entrance}_double", {
                val eventName = AnalyticsEvent.ad_double_get
                val values = JSONObject(mapOf("scene" to entrance))
                Log.d("Analytics", "$eventName: $values")
                // With the wallet ready the reward is applied locally; otherwise it goes through
                // the login gate.
                if (WalletState.instance.ready) {
                    // Random factor between 1.00 and 1.50, added to the stored coins and scaled by the coin multiplier
                    val randomCoins = Random.nextInt(100, 151) / 100.0
                    val rewardManager = RewardManager.instance
                    // nextInt's upper bound is exclusive, giving 100..150, so 1.00..1.50. For
                    // example, 125 gives 1.25: the manager's customCoin gains 1.25, and with
                    // coinMultiplier 2 this dialog's customCoin gains 2.5.
                    rewardManager.customCoin = rewardManager.customCoin + randomCoins
                    customCoin += randomCoins * rewardManager.coinMultiplier
                    // Clearing the flag makes initView swap the double and close buttons for ok,
                    // so the reward can be doubled only once.
                    isCanDouble = false
                    initView()
                } else {
                    // The loading indicator stays up until the request completes. RewardCallback
                    // receives this dialog and the activity, and LoadingErrorCallback receives the
                    // activity.
                    activity.showLoading()
                    val loginGate = UserLoginGate.instance
                    loginGate.runWhenLoggedIn(
                        AdRebateFinishRequest(
                            loginGate,
                            RewardCallback(this, activity),
                            LoadingErrorCallback(activity)
                        )
                    )
                }
            })
        }
    }

    /**
     * Everything is hidden first and then re-shown from the current fields, so repeated calls give
     * the same result. Amounts of zero or below stay hidden, and ok is INVISIBLE rather than GONE,
     * so it keeps its space.
     */
    fun initView() {
        requireView().findViewById<ConstraintLayout>(R.id.custom_content).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.diamond_content).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.bonus_content).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.money_content).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.double_btn).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.img_close).visibility = View.GONE
        requireView().findViewById<FontTextView>(R.id.img_ok).visibility = View.INVISIBLE
        if (customCoin > 0) {
            requireView().findViewById<ConstraintLayout>(R.id.custom_content).visibility = View.VISIBLE
            requireView().findViewById<FontTextView>(R.id.custom_coin_text).text =
                NumberFormatter.formatAmount(customCoin)
        }
        if (diamond > 0) {
            requireView().findViewById<ConstraintLayout>(R.id.diamond_content).visibility = View.VISIBLE
            requireView().findViewById<FontTextView>(R.id.diamond_text).text = NumberFormatter.formatAmount(diamond)
        }
        if (bonus > 0) {
            requireView().findViewById<ConstraintLayout>(R.id.bonus_content).visibility = View.VISIBLE
            requireView().findViewById<FontTextView>(R.id.bonus_text).text = NumberFormatter.formatAmount(bonus)
        }
        // The currency symbol is prefixed to the formatted withdraw amount.
        if (withdrawInfo != null) {
            requireView().findViewById<ConstraintLayout>(R.id.money_content).visibility = View.VISIBLE
            requireView().findViewById<FontTextView>(R.id.money_text).text = WalletState.instance.currencySymbol +
                    NumberFormatter.formatAmount(withdrawInfo.amount)
        }
        // The double and close pair and the ok button exclude each other, so exactly one way to
        // close is offered.
        if (isCanDouble && requireActivity() is BaseActivity) {
            requireView().findViewById<LinearLayout>(R.id.double_btn).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.img_close).visibility = View.VISIBLE
        } else {
            requireView().findViewById<FontTextView>(R.id.img_ok).visibility = View.VISIBLE
        }
    }

    /**
     * super runs first, so the fragment finishes dismissing before the caller's action.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose?.invoke()
    }
}
