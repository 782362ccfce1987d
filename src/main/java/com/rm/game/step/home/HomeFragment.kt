/*
 * Runs the home tab: a step ring with goal and daily task rows, entry icons gated by session
 * flags, a money rain card, and ad bubbles, floats and popups. onActivityCreated calls initView,
 * initListener and initData in that order, and initData ends in getCoinInfo, which starts one of
 * two highlight guides or leaves guide mode at once. While isInGuide is true the step listener and
 * the task reset handler do nothing; setInGuide(false) then loads the native ad, the gift entry,
 * the announcement and the spin toast timer. Reward and step listeners live from onResume to
 * onPause, so changes reach the page only while it is resumed.
 */
package com.rm.game.step.home

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.fragment.app.Fragment
import d.q.a.a.goal.StepGoalManager
import app.home.ui.RewardErrorCallback
import app.home.ui.RewardSuccessCallback
import app.home.ui.SpinWheelClickListener
import app.home.ui.StepAnimatorUpdateListener
import app.home.ui.StepAnimatorUpdateListenerAlt
import app.game.core.support.ad.scene.BubbleClickConfigCallback
import app.game.core.support.ad.scene.BubbleSceneAd
import app.game.core.support.ad.scene.BubbleShowConfigCallback
import app.game.core.support.ad.scene.FloatClickConfigCallback
import app.game.core.support.ad.scene.FloatSceneAd
import app.game.core.support.ad.scene.FloatShowConfigCallback
import app.game.core.support.ad.scene.PopupSceneAd
import app.game.core.support.ad.scene.PopupShowConfigCallback
import app.ad.AdController
import app.ad.AdPlacement
import app.ad.SceneName as AdScene
import app.ad.AnalyticsTracker
import app.ad.ConfigRepository
import app.ad.CurrencyPageFailListener
import app.ad.CurrencyPageSuccessCallback
import app.ad.AnalyticsEvent as EventName
import app.ad.FloatSceneCallback as FloatConfigLoaded
import app.ad.HideLoadingOnError
import app.ad.HighlightGuide
import app.ad.ConfigCallback as HomeAdConfigLoaded
import app.ad.AdRebateCoinInfoResponder as InvitePageFailCallback
import app.ad.InvitePageSuccessCallback
import app.ad.LuckyWheelCallback
import app.ad.LuckyWheelLauncher
import app.ad.MoneyRainState
import app.ad.PointsMallWithdrawCallback as PointsMallCallback
import app.ad.NewcomerPointsMallErrorCallback as PointsMallErrorCallback
import app.ad.PopupSceneCallback as PopupConfigLoaded
import app.ad.PrizePoolCallback
import app.ad.PrizePoolFailListener
import app.ad.RewardManager
import app.ad.PageSource
import app.ad.ServerClock
import app.ad.InterstitialAdTask as ShowHomeInterstitial
import app.ad.TaskManager
import app.ad.TaskManager.TaskRule
import app.ad.TaskManager.TaskType
import app.ad.UserFlags
import app.ad.WalletState as UserSession
import app.ad.WithdrawManager as WithdrawState
import app.model.withdraw.WithdrawInfo
import app.promo.reward.CustomWithdrawTask as CurrencyPageRequest
import app.promo.reward.InviteWithdrawStartTask
import app.promo.reward.MoneyRainRequest
import app.promo.reward.MoneyRainWithdrawRequest
import app.promo.reward.AdRebateV1Task as PointsMallRequest
import app.promo.reward.AdRebateCoinInfoTask as PrizePoolRequest
import app.promo.reward.UserLoginGate as RewardApi
import app.promo.reward.NewUserEnvelopeTask as UserLoginGateRequest
import app.promo.reward.WheelInfoRequest
import app.reward.LevelShopRequest
import app.reward.RewardLoginGate as ShopApi
import app.ui.util.HideViewListener
import app.ui.util.NumberFormatter
import app.ui.util.PrefsStore
import app.ui.util.ShakeAnimator
import app.ui.util.StatusBarUtils as StatusBarUtil
import analytics.EventLogger
import com.bumptech.glide.Glide
import com.luckyhealth.walkingtracker.stepgo.R as AppR
import com.rm.game.step.MainActivity
import com.rm.game.step.R
import com.rm.game.step.common.AnnouncementDialog
import com.rm.game.step.common.MoneyRainWithdrawDialog
import com.rm.game.step.view.CircleProgressBar
import com.rm.game.support.R as SupportR
import com.rm.game.support.ad.dialog.PopupBoxDialog
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.creidtcard.CreditCardGuideDialog
import com.rm.game.support.gift.GiftActivity
import com.rm.game.support.gift.NewcomerGiftActivity
import com.rm.game.support.net.bean.AdSceneConfig
import com.rm.game.support.net.bean.MoneyRainInfo
import com.rm.game.support.net.bean.MoneyRainWithdrawInfo
import com.rm.game.support.net.bean.ShopTaskBean
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CallBackListener
import com.rm.game.support.view.FontTextView
import com.rm.game.support.view.SmoothScrollView
import com.unity3d.player.R as UnityR
import com.unity3d.player.utils.StepUnityHelper
import org.json.JSONObject
import zhy.com.highlight.view.HightLightView
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.random.Random

/**
 * Every view lookup here goes through requireView(), which throws IllegalStateException when the
 * fragment has no view, so each network, animator and highlight callback below relies on the view
 * still existing when it runs.
 */
class HomeFragment : Fragment() {

    /**
     * Assigned in onActivityCreated before initView runs; any access earlier throws
     * UninitializedPropertyAccessException. Loading spinners, dialogs and activity launches all go
     * through it.
     */
    lateinit var currentActivity: BaseActivity
    /**
     * Stays 0 until the step listener sees a different count. The value 0 also works as "no report
     * yet": the listener skips bubbles, popups and ads on the change away from 0.
     */
    private var currentStep: Int = 0 // Integer值，当前步数
    /**
     * Replaced from StepGoalManager in initData and in the task reset handler; it is the divisor
     * for the ring percentage and the threshold for the goal icon in setStepData.
     */
    var goalStep: Int = 5000 // Integer值，目标步数
    /**
     * Added to RewardManager's listeners in onResume and removed in onPause, so label updates only
     * arrive while the page is resumed; onResume re-assigns the three values to push the current
     * amounts here.
     */
    private val listener = object : RewardManager.RewardListener() { // 监听器，用于更新金币、自定义货币和钻石的变化
        override fun onCoinRateChanged(d: Double) {
            requireView().findViewById<FontTextView>(R.id.home_coin_text)
                .setText(NumberFormatter.formatAmount(d))
            // canShowBonusGuide is set in initListener when the bonus_pool flag is 1 and the guide
            // was not seen; clearing it and storing the pref before calling showBonusGuide keeps a
            // second rate change from opening the guide again.
            if (canShowBonusGuide && d > 0) {
                canShowBonusGuide = false
                PrefsStore.setGuideShown("bonus", true)
                showBonusGuide()
            }
        }

        override fun onCustomCoinChanged(d: Double) {
            requireView().findViewById<FontTextView>(R.id.home_custom_coin_text)
                .setText(NumberFormatter.formatAmount(d))
            requireView().findViewById<FontTextView>(R.id.custom_coin_text)
                .setText(NumberFormatter.formatAmount(d))
        }

        override fun onCurrentRateChanged(d: Double) {
            requireView().findViewById<FontTextView>(R.id.home_diamond_text)
                .setText(NumberFormatter.formatAmount(d)) // 更新钻石数量
        }
    }

    /**
     * Asks the level shop for the gift entry state under runWhenLoggedIn. l1 learns whether the
     * entry is shown and l2 whether goods exist; both are called only on success. On error the
     * spinner is hidden, the entry keeps its current visibility and neither callback runs.
     */
    private fun setHomeGift(
        l1: ((Boolean) -> Unit)? = null,
        l2: ((Boolean) -> Unit)? = null
    ) {
        currentActivity.showLoading()
        val shopApi = ShopApi.instance
        shopApi.runWhenLoggedIn(
            LevelShopRequest(shopApi, PrefsStore.totalStepCount,
                CallBackListener<ShopTaskBean> { bean -> // 回调监听器
                    currentActivity.hideLoading() // 隐藏加载指示器
                    // An expired or zero countdown hides the entry and reports false through l1;
                    // l2 is not called in this case.
                    if (bean.leftTime <= 0L) { // 如果剩余时间小于等于0
                        requireView().findViewById<ConstraintLayout>(R.id.home_gift).visibility =
                            View.GONE // 隐藏home_gift布局
                        l1?.invoke(false)
                        return@CallBackListener
                    }
                    l1?.invoke(true)
                    requireView().findViewById<ConstraintLayout>(R.id.home_gift).visibility =
                        View.VISIBLE // 显示home_gift布局
                    if (bean.goods == null) {
                        l2?.invoke(false)
                    } else {
                        Glide.with(requireContext()).load(bean.goods?.image)
                            .into(requireView().findViewById<ImageView>(R.id.iv_gift))
                        // 存在可领取的非邀请任务时显示红点
                        val hasReward = bean.taskList?.any {
                            // A red dot is due when some task other than the invite task is not
                            // yet taken (taked != 1) and has reached its level target, e.g.
                            // currentLevel 3 with levels 3; a null taskList counts as no reward.
                            it.gameCode != "invite" && it.taked != 1 && it.currentLevel >= it.levels
                        } ?: false
                        if (hasReward) {
                            requireView().findViewById<ImageView>(R.id.view_circle_gift).visibility =
                                View.VISIBLE
                        }
                        l2?.invoke(true)
                    }
                    // curProgress is a fraction scaled to a whole percent and capped: 0.37 gives
                    // 37 and the label "37/100"; 1.2 gives 120, shown as 100.
                    val curProgress = (bean.curProgress * 100).toInt().let {
                        if (it >= 100) 100 else it
                    }
                    val builder = SpannableStringBuilder()
                    builder.append("$curProgress/100")
                    // The colour span covers only the leading digits, so for "37/100" it spans
                    // indices 0 to 2 and leaves "/100" in the view's own colour.
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FFFFFA03")),
                        0,
                        curProgress.toString().length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    requireView().findViewById<FontTextView>(R.id.tv_gift_progress)
                        .setText(builder)
                    // The bean is captured, so each click chooses the activity from the response
                    // that built this listener: goods present opens GiftActivity, otherwise the
                    // selection popup is tracked and NewcomerGiftActivity opens.
                    requireView().findViewById<ConstraintLayout>(R.id.home_gift)
                        .setOnClickListener { // 设置点击监听器
                            AnalyticsTracker.trackPage(
                                PageSource.home_page,
                                "点击",
                                "电商活动",
                                if (requireView().findViewById<ImageView>(R.id.view_circle_gift).visibility == View.VISIBLE) {
                                    "有红点"
                                } else {
                                    "无红点"
                                }
                            )
                            startActivity(
                                if (bean.goods != null) {
                                    Intent(currentActivity, GiftActivity::class.java)
                                } else {
                                    AnalyticsTracker.trackPage(
                                        PageSource.ebusiness_activity,
                                        "点击",
                                        "选择弹窗"
                                    )
                                    Intent(currentActivity, NewcomerGiftActivity::class.java)
                                }
                            )
                        }
                }, CallBackErrorListener { _ ->
                    currentActivity.hideLoading() // 隐藏加载指示器
                })
        )
    }

    /**
     * Main-looper handler used only to delay spinGuideToastRunnable; onPause removes the pending
     * callback so the toast cannot fire while the page is paused.
     */
    private val handler = Handler(Looper.getMainLooper()) // 主线程的Handler实例
    private val spinGuideToastRunnable = Runnable { showSpinGuideToast() } // 用于显示Spin引导Toast的Runnable
    /**
     * Example: with currentStep 0 a report of 1200 only stores the count and redraws; a later
     * report of 1250 also tries the bubble and, when this activity is on top, the popup, the float
     * and an interstitial. A repeated 1250 does nothing. During a guide every report is dropped,
     * so currentStep keeps its old value until the guide ends.
     */
    private val stepListener = object : UserSession.Listener {
        override fun onChanged(steps: Int) {
            if (isInGuide) {
                return
            }
            if (currentStep != steps) { // 如果当前步骤与传入的步骤不同
                if (currentStep != 0) {
                    showBubbleBox()
                    val cls = currentActivity.javaClass
                    val context = requireContext()
                    val activityManager =
                        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // topActivity is compared by class name with the hosting activity, so popups
                    // and ads are skipped when any other activity is in front.
                    val topActivity = activityManager.getRunningTasks(1)[0].topActivity
                    // 仅当当前页面位于前台时展示弹窗、浮窗和插屏广告
                    if (topActivity?.className == cls.name) {
                        this@HomeFragment.showPopupBox()
                        this@HomeFragment.showFloatBox()

                        val adController = AdController.instance
                        if (adController != null) {
                            val activity = currentActivity
                            // showPending is raised before the ad is shown or the config is
                            // fetched, so step reports arriving meanwhile do not start a second
                            // interstitial; lastAdTime is seeded from ServerClock only while it is
                            // still -1.
                            if (!adController.showPending) {
                                adController.showPending = true
                                if (adController.lastAdTime == -1L) {
                                    adController.lastAdTime =
                                        ServerClock.instance.getCurrentTimeMillis()
                                }
                                val showAd: () -> Unit = ShowHomeInterstitial(adController, activity)
                                // An interval of -1 means the client JSON has not supplied one
                                // yet: the config is requested and HomeAdConfigLoaded receives
                                // showAd; otherwise showAd runs at once.
                                if (adController.adIntervalSeconds == -1) {
                                    ConfigRepository.instance.requestClientJson(
                                        HomeAdConfigLoaded(adController, showAd)
                                    )
                                } else {
                                    showAd()
                                }
                            }
                        }
                    }
                }
                // Stored after the popup checks, so the comparison above always uses the previous
                // report; setStepData then redraws the ring, the step task rows and the goal icon
                // from the new value.
                currentStep = steps // 更新当前步骤
                setStepData() // 设置步骤数据
            }
        }
    }

    /**
     * Re-renders every task row whose rule has the given type; setStepData uses it for
     * TaskType.Step, and the task listener for whatever type changed.
     */
    private fun flushDailTask(taskType: TaskType) {
        TaskManager.instance.taskRules.forEach {
            if (it.type == taskType) {
                setDailyTask(it)
            }
        }
    }

    /**
     * onReset reloads the goal and redraws, but is ignored during a guide because the guide shows
     * its own goal of 500; onProgressChanged refreshes only rows of the changed type. Registered
     * once in initListener and removed in onDestroy.
     */
    private val taskListener = object : TaskManager.TaskProgressListener {
        override fun onReset() {
            if (isInGuide) {
                return
            }

            goalStep = StepGoalManager.instance.getCurrentGoalSteps()
            requireView().findViewById<FontTextView>(R.id.step_goal).text = this@HomeFragment.goalStep.toString() // 更新目标步骤
            setStepData()
        }

        override fun onProgressChanged(type: TaskType) {
            flushDailTask(type)
        }
    }
    /**
     * One countdown at a time: startCountDownTimer cancels this one before replacing it, and
     * onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null // 可空的倒计时器实例
    /**
     * A single dialog instance is reused; popupBoxDialogShowing covers the gap between the config
     * request and showDialog, when isAdded and isVisible are still false.
     */
    private val popupBoxDialog = PopupBoxDialog()
    private var popupBoxDialogShowing = false

    /**
     * Sessions without a balance, or that have seen the newcomer guide, leave guide mode here. The
     * others start the newcomer guide once: ready (custom withdraw) sessions the big-reward guide,
     * with its guide task row, and the others the normal guide. Either guide leaves guide mode
     * when it is removed.
     */
    private fun getCoinInfo() {
        if (UserSession.instance.balance == 0) {
            setInGuide(false)
            return
        }
        if (PrefsStore.isGuideShown("newcomer")) {
            setInGuide(false)
            return
        }
        // The pref is written before the guide starts, so an interrupted guide is not replayed on
        // the next launch.
        PrefsStore.setGuideShown("newcomer", true)
        // The step counter and shown flag are reset so show2 starts this guide at its first step.
        HighlightGuide.instance.stepCount = 0
        HighlightGuide.instance.hasShown = false
        if (UserSession.instance.ready) {
            initDailyTaskGuide()
            showBigRewardNextKnownTipView()
        } else {
            showNextKnownTipView()
        }
    }

    /**
     * The inserted guide task row of the big reward guide; cleared when that guide is removed, and
     * step 2 of that guide checks it to decide whether the task step exists.
     */
    private var guideTaskView: View? = null
    var guideTextView: TextView? = null
    /**
     * Set by the normal guide when it needs the Game task row; onResume moves that row to the top,
     * adds it as the next highlight and clears this field, so the handoff runs once.
     */
    var gameTaskView: View? = null

    /**
     * Only acts when the goal icon is showing, so repeated calls change nothing; it swaps back to
     * the goal text and stops both icon animations.
     */
    fun hideGoalIcon() {
        if (requireView().findViewById<ConstraintLayout>(R.id.goal_icon_ad).visibility == View.VISIBLE) {
            requireView().findViewById<LinearLayout>(R.id.step_goal_content).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.goal_icon_ad).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.goal_icon).clearAnimation()
            requireView().findViewById<ImageView>(R.id.goal_icon_hand).clearAnimation()
        }
    }

    /**
     * Builds or refreshes one row per rule in the order TaskManager lists them; rows already in
     * taskViews are reused, so a second call only updates them.
     */
    private fun initDailyTask() {
        TaskManager.instance.taskRules.forEach {
            setDailyTask(it)
        }
    }

    /**
     * True only between initListener and the first positive coin rate, see onCoinRateChanged.
     */
    private var canShowBonusGuide = false
    /**
     * Adds a claimable-looking "500 more steps" row for the big reward guide. It is added only for
     * balance 1, when KEY_CUSTOM_WITHDRAW_GUIDE is not yet stored, and only for BRL or PHP
     * sessions where checkPkg finds the matching package missing; any other currency adds nothing.
     */
    private fun initDailyTaskGuide() {
        val userSession = UserSession.instance
        if (userSession.balance == 1) {
            if (PrefsStore.getBoolean("KEY_CUSTOM_WITHDRAW_GUIDE", false)) return
            // 仅在对应地区未安装指定应用时展示引导任务
            val showGuide =
                (userSession.currency == "BRL" && !checkPkg("br.com.uol.ps.myaccount")) ||
                        (userSession.currency == "PHP" && !checkPkg("com.lazada.android"))
            if (!showGuide) return
            // With a null root the attachToRoot flag has no effect, so the row is added by hand at
            // index 0, above every real task row. It gets no click listener; the guide's step 3
            // restyles it instead.
            guideTaskView = LayoutInflater.from(context)
                .inflate(AppR.layout.home_task_item, null, true)
            requireView().findViewById<LinearLayout>(R.id.home_task_content)
                .addView(guideTaskView, 0)
            guideTaskView!!.findViewById<ImageView>(R.id.task_info_icon)
                .setImageResource(UnityR.mipmap.home_task_step)
            guideTaskView!!.findViewById<FontTextView>(R.id.task_info_text).text =
                NumberFormatter.getFormattedString(UnityR.string.more_steps, 500)
            guideTaskView!!.findViewById<ImageView>(R.id.task_reward_icon)
                .setImageResource(UnityR.mipmap.home_icon_coin_small)
            guideTaskView!!.findViewById<FontTextView>(R.id.task_reward).text =
                NumberFormatter.formatAmount(3 * RewardManager.instance.coinMultiplier)
            guideTaskView!!.findViewById<FontTextView>(R.id.task_reward_num).text = "500/500"
            guideTaskView!!.findViewById<FontTextView>(R.id.task_reward_tips).text =
                NumberFormatter.getFormattedString(UnityR.string.claim)
            guideTaskView!!.findViewById<ImageView>(R.id.task_reward_button)
                .setImageResource(AppR.mipmap.task_reward_claim)

            guideTaskView!!.findViewById<FontTextView>(R.id.task_reward_tips).setTextColor(Color.WHITE)
            guideTaskView!!.findViewById<FontTextView>(R.id.task_reward_num)
                .setTextColor(Color.parseColor("#1AE510"))
        }
    }

    /**
     * Fills tasks and the money rain card, loads the goal, writes the date title and zeroes the
     * four balance labels until the reward listener pushes real values in onResume. getCoinInfo
     * runs last because the guides highlight task rows and icons set up before it.
     */
    private fun initData() {
        initDailyTask()
        initMoneyRain()
        goalStep = StepGoalManager.instance.getCurrentGoalSteps()
        requireView().findViewById<FontTextView>(R.id.step_goal).text = this.goalStep.toString()

        val date = ServerClock.instance.getCurrentDate()
        // Day and short month in the device locale, inserted into the localized title string.
        val format = SimpleDateFormat("dd MMM", Locale.getDefault())

        requireView().findViewById<FontTextView>(R.id.title_date).text =
            NumberFormatter.getFormattedString(UnityR.string.home_title_text, format.format(date))
        requireView().findViewById<FontTextView>(R.id.home_diamond_text).text =
            "0" // 更新钻石数量
        requireView().findViewById<FontTextView>(R.id.home_coin_text).text = "0" // 更新金币数量
        requireView().findViewById<FontTextView>(R.id.home_custom_coin_text).text =
            "0" // 更新自定义货币数量
        requireView().findViewById<FontTextView>(R.id.custom_coin_text).text =
            "0" // 更新自定义货币数量

        getCoinInfo()
    }

    /**
     * Wires every entry icon. Each icon's visibility and click handler depends on a session flag
     * or balance read once here, so later flag changes only show after this method runs again.
     */
    private fun initListener() {
        val taskManager = TaskManager.instance
        // The contains check keeps a second call from adding the listener twice, which would
        // render each progress change twice.
        if (!taskManager.listeners.contains(taskListener)) {
            taskManager.listeners.add(taskListener)
        }
        // The credit card icon is hidden here, so the guide's credit card branches run only if
        // something else makes it visible.
        requireView().findViewById<ImageView>(R.id.home_credit_Card).visibility = View.GONE
        val userSession = UserSession.instance
        // When invites are enabled the tip dot stays until the first click or an earlier stored
        // "invited"; either way the click opens the invite withdraw page through runWhenLoggedIn
        // with activity-bound callbacks.
        if (userSession.isInviteEnabled) {
            if (PrefsStore.isGuideShown("invited")) {
                requireView().findViewById<ImageView>(R.id.home_invite_tips).visibility =
                    View.GONE
            }
            logJsonPair(
                eventName = EventName.StepGo_invite_iconshow_success
            )
            requireView().findViewById<ConstraintLayout>(R.id.home_invite)
                .setOnClickListener {
                    logJsonPair(
                        eventName = EventName.StepGo_invite_icon_click
                    )
                    requireView().findViewById<ImageView>(R.id.home_invite_tips).visibility =
                        View.GONE
                    PrefsStore.setGuideShown("invited", true)
                    currentActivity.showLoading()
                    val rewardApi = RewardApi.instance
                    rewardApi.runWhenLoggedIn(
                        InviteWithdrawStartTask(
                            rewardApi,
                            InvitePageSuccessCallback(currentActivity),
                            InvitePageFailCallback(currentActivity)
                        )
                    )
                }
        } else {
            logJsonPair(
                eventName = EventName.StepGo_invite_iconshow_fail
            )
            requireView().findViewById<ImageView>(R.id.home_invite_tips).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.home_invite)
                .setVisibility(
                    View.GONE
                )
        }

        // A missing flags map or key counts as 0. With the flag set the spin icon stays hidden
        // until the lucky wheel scene config arrives; a null config keeps it hidden.
        val enterFlag = userSession.flags?.get("new_lucky_wheel") ?: 0
        if (enterFlag == 1) { // 如果 "new_lucky_wheel" 标志为1
            requireView().findViewById<ConstraintLayout>(R.id.home_spin).visibility =
                View.GONE // 隐藏home_spin布局
            ConfigRepository.instance.getLuckyWheelSceneConfig { config: AdSceneConfig? ->
                if (config != null) {
                    logJsonPair(
                        eventName = EventName.StepGo_luckywheel_icon_pageshow
                    )
                    requireView().findViewById<ConstraintLayout>(R.id.home_spin).visibility =
                        View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.home_spin)
                        .setOnClickListener(
                            SpinWheelClickListener(this)
                        ) // 设置点击监听器
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.home_spin).visibility =
                        View.GONE // 隐藏home_spin布局
                }
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.home_spin).visibility =
                View.GONE // 隐藏home_spin布局
        }

        // A goal icon tap restarts the 30 s spin toast timer, logs the normal goal award, then
        // asks RewardManager for a rewarded ad under the "step" key with StepGoalCallback handling
        // the result.
        requireView().findViewById<ImageView>(R.id.goal_icon)
            .setOnClickListener {
                showSpinGuideToastRunnable()
                logJsonAndNotify(
                    EventName.StepGo_goalaward_click, mapOf("type" to "normal")
                )
                RewardManager.instance.showRewardedAd(currentActivity, "step", true, StepGoalCallback(this))
            }

        // balance 1 shows both the diamond and custom coin entries with handlers that open the
        // points mall or the currency page; balance 2 shows both with empty handlers; any other
        // value hides them.
        when (userSession.balance) {
            1 -> {
                requireView().findViewById<LinearLayout>(R.id.home_diamond).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.home_diamond).setOnClickListener {
                    logJsonPair(
                        eventName = EventName.StepGo_pointmall_icon_click
                    )
                    // Points are read at click time, so the request uses the balance as it is when
                    // tapped.
                    val points = UserSession.instance.points
                    currentActivity.showLoading()
                    val rewardApi = RewardApi.instance
                    rewardApi.runWhenLoggedIn(
                        PointsMallRequest(
                            rewardApi,
                            PointsMallCallback(currentActivity, points, ""),
                            PointsMallErrorCallback("", currentActivity)
                        )
                    )
                }

                requireView().findViewById<LinearLayout>(R.id.home_custom_coin).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.home_custom_coin)
                    .setOnClickListener {
                        logJsonPair(
                            eventName = EventName.StepGo_currency_icon_click
                        )
                        val session = UserSession.instance
                        val points = session.points
                        currentActivity.showLoading()
                        val rewardApi = RewardApi.instance
                        rewardApi.runWhenLoggedIn(
                            CurrencyPageRequest(
                                rewardApi,
                                session.points,
                                CurrencyPageSuccessCallback(currentActivity, points),
                                CurrencyPageFailListener(currentActivity)
                            )
                        )
                    }
            }

            2 -> {
                requireView().findViewById<LinearLayout>(R.id.home_diamond).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.home_diamond).setOnClickListener {

                }
                logJsonPair(
                    eventName = EventName.StepGo_currency_iconshow_success
                )
                requireView().findViewById<LinearLayout>(R.id.home_custom_coin).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.home_custom_coin)
                    .setOnClickListener {

                    }
            }

            else -> {
                logJsonPair(
                    eventName = EventName.StepGo_currency_iconshow_fail
                )
                requireView().findViewById<LinearLayout>(R.id.home_custom_coin).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.home_diamond).visibility =
                    View.GONE
            }
        }

        val prizePoolFlag = userSession.flags?.get("bonus_pool") ?: 0
        if (prizePoolFlag == 1) {
            // The first coin rate above 0 brings the prize pool guide, once.
            canShowBonusGuide = !PrefsStore.isGuideShown("bonus")
            logJsonPair(
                eventName = EventName.StepGo_PrizePool_iconshow_success
            )
            requireView().findViewById<LinearLayout>(R.id.home_coin).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.home_coin).setOnClickListener {
                logJsonPair(
                    eventName = EventName.StepGo_PrizePool_icon_click
                )
                currentActivity.showLoading()
                val rewardApi = RewardApi.instance
                rewardApi.runWhenLoggedIn(
                    PrizePoolRequest(
                        rewardApi,
                        PrizePoolCallback(currentActivity),
                        PrizePoolFailListener(currentActivity)
                    )
                )
            }
        } else {
            logJsonPair(
                eventName = EventName.StepGo_PrizePool_iconshow_fail
            )
            requireView().findViewById<LinearLayout>(R.id.home_coin).visibility =
                View.GONE
        }

        // The bubble starts hidden; showBubbleBox reveals it. A tap hides it first, so it cannot
        // be tapped twice while the scene config loads.
        requireView().findViewById<ImageView>(R.id.home_bubble).apply {
            visibility = View.GONE
            setOnClickListener {
                requireView().findViewById<ImageView>(R.id.home_bubble).visibility = View.GONE
                AnalyticsTracker.trackButtonClick(AdPlacement.homebubble)
                ConfigRepository.instance.getSceneAdConfig(
                    BubbleClickConfigCallback(BubbleSceneAd, BubbleBoxCallback(this@HomeFragment))
                )
            }
        }

        // The float starts hidden; a tap cancels its scale animation and hides it before anything
        // else.
        requireView().findViewById<RelativeLayout>(R.id.home_float).apply {
            visibility = View.GONE
            setOnClickListener {
                requireView().findViewById<RelativeLayout>(R.id.home_float).animation?.cancel()
                requireView().findViewById<RelativeLayout>(R.id.home_float).visibility = View.GONE
                AnalyticsTracker.trackButtonClick(AdPlacement.homefloat)
                // The guide toast is visible only for ready sessions on their first float (see
                // showFloatBox); that tap grants coins directly and stores "home_float", so later
                // taps go to the scene ad config.
                if (requireView().findViewById<FontTextView>(R.id.float_guide_toast).visibility == View.VISIBLE) {
                    PrefsStore.setGuideShown("home_float", true)
                    requireView().findViewById<FontTextView>(R.id.float_guide_toast).visibility =
                        View.GONE
                    // nextInt's upper bound is exclusive, so this draws 100..150 and yields 1.00
                    // to 1.50 coins in steps of 0.01.
                    val reward = Random.nextInt(100, 151) / 100.0
                    RewardManager.instance.addRewardCoin(
                        currentActivity,
                        reward,
                        CounterIncrementAction
                    )
                } else {
                    ConfigRepository.instance.getSceneAdConfig(
                        FloatClickConfigCallback(FloatSceneAd, FloatBoxCallback(this@HomeFragment))
                    )
                }
            }
        }
    }

    /**
     * An empty name returns false without asking the package manager; NameNotFoundException is
     * turned into false, any other exception propagates.
     */
    private fun checkPkg(pkg: String): Boolean {
        if (pkg.isEmpty()) return false
        val info: PackageInfo? = try {
            requireContext().packageManager.getPackageInfo(pkg, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return info != null
    }

    /**
     * Hides all three money rain views first, so the card stays hidden when the flag is off or the
     * request fails. A cached MoneyRainState.moneyRainInfo is reused without a request; otherwise
     * the response is cached and rendered.
     */
    private fun initMoneyRain() {
        requireView().findViewById<LinearLayout>(R.id.money_rain).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.money_rain_text_bg).visibility = View.GONE
        requireView().findViewById<FontTextView>(R.id.money_rain_text).visibility = View.GONE
        val moneyRainFlag = UserSession.instance.flags?.get("money_rain") ?: 0
        if (moneyRainFlag == 1) {
            val info = MoneyRainState.moneyRainInfo
            if (info != null) {
                resetMoneyRainState(info)
                return
            }
            val rewardApi = RewardApi.instance
            rewardApi.runWhenLoggedIn(
                MoneyRainRequest(
                    rewardApi, CallBackListener<MoneyRainInfo> { rainInfo ->
                        logJsonPair(EventName.StepGo_moneyrain_iconshow_success, JSONObject())
                        MoneyRainState.moneyRainInfo = rainInfo
                        resetMoneyRainState(rainInfo)
                    }, CallBackErrorListener { _ ->
                        logJsonPair(
                            eventName = EventName.StepGo_moneyrain_iconshow_fail
                        )
                    }
                )
            )
        }
    }

    /**
     * Picks the card's label, countdown and click action from where ServerClock's time falls among
     * the four times in info. It can run again for the same info, so each run first resets the
     * texts, colours and click listener to the defaults.
     */
    fun resetMoneyRainState(info: MoneyRainInfo) {
        val showRainText = { text: String ->
            requireView().findViewById<ImageView>(R.id.money_rain_text_bg).visibility =
                View.VISIBLE
            requireView().findViewById<FontTextView>(R.id.money_rain_text).apply {
                visibility = View.VISIBLE
                setText(text)
            }
        }
        val noRain = {
            requireView().findViewById<ImageView>(R.id.money_rain_text_bg).visibility = View.GONE
            requireView().findViewById<FontTextView>(R.id.money_rain_text).visibility = View.GONE
        }
        val startTime = info.startTime
        val endTime = info.endTime
        val withdrawStartTime = info.withdrawStartTime
        val withdrawEndTime = info.withdrawEndTime
        val currentTime = ServerClock.instance.getCurrentTimeMillis()
        requireView().findViewById<LinearLayout>(R.id.money_rain).apply {
            visibility = View.VISIBLE
            noRain()
            // The empty listener replaces one left by an earlier phase, so the card is not
            // clickable in phases that set no action.
            setOnClickListener { }
            requireView().findViewById<FontTextView>(R.id.money_rain_state_text)
                .setTextColor(Color.parseColor("#343C4B"))
            requireView().findViewById<FontTextView>(R.id.money_rain_time_text)
                .setTextColor(Color.parseColor("#343C4B"))
            // Example with start 1000, end 2000, withdraw 3000 to 4000: at 500 the card counts
            // down 500 to the start; at 1500 it is in progress or settling; at 2500 it counts 500
            // to the withdraw start; at 3500 it offers the claim with 500 left; after 4000 the
            // last branch runs.
            when {
                currentTime < startTime -> {
                    requireView().findViewById<FontTextView>(R.id.money_rain_state_text)
                        .setText(getString(UnityR.string.distance_starts))
                    startCountDownTimer(startTime - currentTime)
                    showRainText(getString(UnityR.string.money_rain_no_start))
                }

                // Ranges are inclusive, so at exactly endTime this branch wins over the settling
                // one, and at exactly withdrawStartTime the settling branch wins over the claim
                // one.
                currentTime in startTime..endTime -> {
                    // Free plays left allow entering the game; with playTimes equal to or above
                    // freeTimes the card shows settling and counts to the withdraw start instead,
                    // with no click action.
                    if (info.playTimes < info.freeTimes) {
                        requireView().findViewById<FontTextView>(R.id.money_rain_state_text)
                            .setText(getString(UnityR.string.in_progress))
                        startCountDownTimer(endTime - currentTime)
                        setOnClickListener {
                            logJsonPair(eventName = EventName.StepGo_moneyrain_icon_click)
                            StepUnityHelper.PlayGame(requireActivity(), 0)
                        }
                        showRainText(getString(UnityR.string.money_rain_start))
                    } else {
                        requireView().findViewById<FontTextView>(R.id.money_rain_state_text)
                            .setText(getString(UnityR.string.reward_is_being_settled))
                        startCountDownTimer(withdrawStartTime - currentTime)
                        showRainText(getString(UnityR.string.money_rain_settle))
                    }
                }

                currentTime in endTime..withdrawStartTime -> {
                    requireView().findViewById<FontTextView>(R.id.money_rain_state_text)
                        .setText(getString(UnityR.string.reward_is_being_settled))
                    startCountDownTimer(withdrawStartTime - currentTime)
                    showRainText(getString(UnityR.string.money_rain_settle))
                }

                currentTime in withdrawStartTime..withdrawEndTime -> {
                    requireView().findViewById<FontTextView>(R.id.money_rain_state_text)
                        .setText(getString(UnityR.string.claim))
                    val color = Color.parseColor("#9E91E9")
                    requireView().findViewById<FontTextView>(R.id.money_rain_state_text)
                        .setTextColor(color)
                    requireView().findViewById<FontTextView>(R.id.money_rain_time_text)
                        .setTextColor(color)
                    startCountDownTimer(withdrawEndTime - currentTime)
                    showRainText(getString(UnityR.string.money_rain_no_start))
                    // The remaining time for the dialog is measured when the response arrives, not
                    // when the card was drawn; the loading spinner is hidden on success and
                    // failure alike.
                    setOnClickListener {
                        currentActivity.showLoading()
                        val rewardApi = RewardApi.instance
                        rewardApi.runWhenLoggedIn(
                            MoneyRainWithdrawRequest(
                                rewardApi,
                                CallBackListener<MoneyRainWithdrawInfo> { withdrawInfo ->
                                    val time = withdrawEndTime - ServerClock.instance.getCurrentTimeMillis()
                                    currentActivity.showDialog(
                                        MoneyRainWithdrawDialog(
                                            time, withdrawInfo
                                        )
                                    )
                                    currentActivity.hideLoading()
                                },
                                CallBackErrorListener {
                                    currentActivity.hideLoading()
                                }
                            )
                        )
                    }
                }

                else -> {
                    // This branch covers times after withdrawEndTime. nextStartTime adds 3600000
                    // to this round's start; example: start 1000 and now 3600500 gives a countdown
                    // of 500. Once that is passed, the cache is dropped and initMoneyRain requests
                    // a new round.
                    val nextStartTime = startTime + 3600000
                    if (currentTime < nextStartTime) {
                        requireView().findViewById<FontTextView>(R.id.money_rain_state_text)
                            .setText(getString(UnityR.string.distance_starts))
                        startCountDownTimer(nextStartTime - currentTime)
                        showRainText(getString(UnityR.string.money_rain_withdraw))
                    } else {
                        MoneyRainState.moneyRainInfo = null
                        initMoneyRain()
                    }
                }
            }
        }
    }

    /**
     * Task rows keyed by rule id, so setDailyTask updates a row in place instead of inflating
     * another; it is cleared whenever home_task_content is emptied, as initView and the guide
     * removal do.
     */
    var taskViews = HashMap<Int, View>()

    /**
     * Starts the looping walking animation and, on the first layout pass, draws the step data and
     * grows home_top by the status bar height less 14 dp.
     */
    private fun initView() {
        requireView().findViewById<FontTextView>(R.id.spin_guide_toast).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.home_spin_tips).visibility = View.GONE
        taskViews.clear()
        val goalHuman =
            requireView().findViewById<ImageView>(R.id.goal_human).drawable as AnimationDrawable
        goalHuman.apply {
            isOneShot = false
            start()
        }
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed before adjusting, so the height is added once; without
                // it every later layout would grow home_top again.
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                requireView().findViewById<View>(R.id.home_top)?.apply {
                    setStepData()
                    val statusBarHeight = StatusBarUtil.getStatusBarHeight(requireContext())
                    // Example: a 72 px status bar at density 3 gives an offset of 42 px, so
                    // home_top grows by 30 px; a status bar shorter than 14 dp shrinks it.
                    val offset = (14 * requireContext().resources.displayMetrics.density).toInt()
                    layoutParams.height = layoutParams.height + (statusBarHeight - offset)
                    requestLayout()
                }
            }
        })
    }

    /**
     * Writes the count, fills the ring, refreshes the step task rows and toggles the goal icon.
     * The guides call it after restoring goalStep, and the layout pass in initView calls it once.
     */
    fun setStepData() { // 设置步骤数据
        requireView().findViewById<FontTextView>(R.id.step_current).text = currentStep.toString()
        val progressBar: CircleProgressBar? = requireView().findViewById(R.id.step_progress)
        // Example: 3200 of 5000 gives 64; 7000 of 5000 gives 140, capped at 100. With goalStep 0
        // the float division gives Infinity, capped to 100, or NaN for 0 steps, which toInt turns
        // into 0. Step task rows refresh only when the ring view is found.
        progressBar?.apply {
            (currentStep * 1.0f / this@HomeFragment.goalStep * 100).let { percent ->
                setProgress((if (percent > 100) 100f else percent).toInt())
            }
            flushDailTask(TaskType.Step) // 更新走路任务
        }

        // Reaching the goal shows the tappable goal icon; both calls return early when nothing
        // changes.
        if (currentStep >= goalStep) {
            showGoalIcon()
        } else {
            hideGoalIcon()
        }
    }

    /**
     * Copies the current progress into the task's state and redraws its row in one of three looks:
     * taken, claimable or to finish. taskStates must hold an entry for task.id, or the !! throws.
     */
    private fun setDailyTask(task: TaskRule) {
        val taskManager = TaskManager.instance
        val taskProgress = taskManager.taskStates[task.id]!!
        // Step progress comes from this page's currentStep rather than TaskManager, so it follows
        // the step listener.
        if (task.type == TaskType.Step) {
            taskProgress.progress = currentStep
        } else {
            taskProgress.progress = taskManager.getProgress(task.type)
        }

        // A new row is appended at the end of home_task_content; the guide row, when present,
        // stays at index 0.
        val view = taskViews[task.id] ?: run {
            val taskView =
                LayoutInflater.from(context).inflate(AppR.layout.home_task_item, null, true)
            taskViews[task.id] = taskView
            requireView().findViewById<LinearLayout>(R.id.home_task_content)
                .addView(taskView)
            taskView
        }

        view.findViewById<ImageView>(R.id.task_info_icon).setImageResource(
            when (task.type) {
                TaskType.Sign -> SupportR.mipmap.home_task_sign
                TaskType.Ad -> SupportR.mipmap.home_task_ad
                TaskType.Step -> SupportR.mipmap.home_task_step
                TaskType.Invite -> SupportR.mipmap.home_task_invite
                TaskType.Game -> SupportR.mipmap.home_task_game
            }
        )

        view.findViewById<FontTextView>(R.id.task_info_text).text =
            when (task.type) {
                TaskType.Sign -> NumberFormatter.getFormattedString(SupportR.string.sign_in)
                TaskType.Ad -> NumberFormatter.getFormattedString(SupportR.string.watch_ad)
                TaskType.Step -> NumberFormatter.getFormattedString(SupportR.string.more_steps, task.count.toString())
                TaskType.Invite -> NumberFormatter.getFormattedString(SupportR.string.invite_friends)
                TaskType.Game -> NumberFormatter.getFormattedString(SupportR.string.play_games)
            }
        view.findViewById<ImageView>(R.id.task_reward_icon).setImageResource(
            task.iconRes
        )
        view.findViewById<FontTextView>(R.id.task_reward).text =
            NumberFormatter.formatAmount(task.reward * RewardManager.instance.coinMultiplier)
        // The shown count is capped at the target: progress 7000 on a 5000 task shows "5000/5000".
        val taskNum = if (taskProgress.progress > task.count) task.count else taskProgress.progress
        view.findViewById<FontTextView>(R.id.task_reward_num).text = "$taskNum/${task.count}"
        if (taskProgress.isTaken) {
            view.findViewById<FontTextView>(R.id.task_reward_num).text =
                "${task.count}/${task.count}"
            view.findViewById<FontTextView>(R.id.task_reward_tips).text =
                NumberFormatter.getFormattedString(UnityR.string.completed)
            view.findViewById<ImageView>(R.id.task_reward_button)
                .setImageResource(AppR.mipmap.task_reward_completed)

            view.findViewById<FontTextView>(R.id.task_reward_tips)
                .setTextColor(Color.parseColor("#343C4B"))
            view.findViewById<FontTextView>(R.id.task_reward_num)
                .setTextColor(Color.parseColor("#C4BFDA"))
            view.setOnClickListener { }
        } else {
            // A claim tap marks the state taken, persists it under "KEY_TASK_TAKE_" plus the task
            // id, credits task.reward, then calls setDailyTask again so the same row switches to
            // the completed look and loses this action.
            if (taskProgress.progress >= task.count) {
                view.findViewById<FontTextView>(R.id.task_reward_tips).text =
                    NumberFormatter.getFormattedString(UnityR.string.claim)
                view.findViewById<ImageView>(R.id.task_reward_button)
                    .setImageResource(AppR.mipmap.task_reward_claim)

                view.findViewById<FontTextView>(R.id.task_reward_tips).setTextColor(Color.WHITE)
                view.findViewById<FontTextView>(R.id.task_reward_num)
                    .setTextColor(Color.parseColor("#1AE510"))
                view.setOnClickListener {
                    showSpinGuideToastRunnable()
                    taskProgress.isTaken = true
                    PrefsStore.putBoolean2("KEY_TASK_TAKE_" + taskProgress.taskId, true)
                    RewardManager.instance.addRewardCoin(
                        currentActivity,
                        task.reward,
                        null
                    )
                    setDailyTask(task)
                    when (task.type) {
                        TaskType.Sign -> {
                            logJsonPair(EventName.StepGo_dailytask_sign_success)
                        }

                        TaskType.Ad -> {
                            logJsonPair(EventName.StepGo_dailytask_watchads_success)
                        }

                        TaskType.Step -> {
                            logJsonPair(EventName.StepGo_dailytask_stepcount_success)
                        }

                        TaskType.Invite -> {
                            logJsonPair(EventName.StepGo_dailytask_invite_success)
                        }

                        TaskType.Game -> {
                            logJsonPair(EventName.StepGo_dailytask_playgames_success)
                        }
                    }
                }
            } else {
                view.findViewById<FontTextView>(R.id.task_reward_tips).text =
                    NumberFormatter.getFormattedString(UnityR.string.to_finish)
                view.findViewById<ImageView>(R.id.task_reward_button)
                    .setImageResource(AppR.mipmap.task_reward_to_finish)
                view.findViewById<FontTextView>(R.id.task_reward_tips).setTextColor(Color.WHITE)
                view.findViewById<FontTextView>(R.id.task_reward_num)
                    .setTextColor(Color.parseColor("#737D92"))
                // Unfinished tasks route to where they are earned: a rewarded ad for sign-in, the
                // game tab for ads and games, the top of the page for steps, and the invite page
                // for invites.
                view.setOnClickListener {
                    when (task.type) {

                        TaskType.Sign -> {
                            logJsonPair(EventName.StepGo_dailytask_sign_click)
                            currentActivity.playRewardedAd("home_task", SignInAction)
                        }

                        TaskType.Ad -> {
                            logJsonPair(EventName.StepGo_dailytask_watchads_click)
                            (requireActivity() as MainActivity).skipToPage(MainActivity.TabType.GAME)
                        }

                        TaskType.Step -> {
                            logJsonPair(EventName.StepGo_dailytask_stepcount_click)
                            requireView().findViewById<SmoothScrollView>(R.id.home_root)
                                .smoothScrollTo(0, 0)
                        }

                        TaskType.Invite -> {
                            logJsonPair(EventName.StepGo_dailytask_invite_click)
                            currentActivity.showLoading()
                            val rewardApi = RewardApi.instance
                            rewardApi.runWhenLoggedIn(
                                InviteWithdrawStartTask(
                                    rewardApi,
                                    InvitePageSuccessCallback(currentActivity),
                                    InvitePageFailCallback(currentActivity)
                                )
                            )
                        }

                        TaskType.Game -> {
                            logJsonPair(EventName.StepGo_dailytask_playgames_click)
                            (requireActivity() as MainActivity).skipToPage(MainActivity.TabType.GAME)
                        }
                    }
                }
            }
        }
    }

    /**
     * The literal exceeds Int.MAX_VALUE, so it is written as a Long and narrowed with toInt(),
     * keeping its bit pattern; only showBonusGuide uses it as its mask colour.
     */
    private val maskColor = 2281701376.toInt()

    /**
     * Leaving guide mode is where the page's deferred extras start; it runs when a guide is
     * removed or directly from getCoinInfo. Entering guide mode only sets the flag.
     */
    private fun setInGuide(isInGuide: Boolean) {
        this.isInGuide = isInGuide
        if (!isInGuide) {
            val userSession = UserSession.instance
            // Re-assigns the badge count from the current points.
            userSession.setBadgeCount(userSession.points + 0)

            // Lets onResume reload the native ad from now on; before guide mode ends it is not
            // loaded on resume.
            isShowNative = true
            AdController.instance?.let { adController ->
                val targetView = requireView().findViewById<View>(R.id.native_ad_layout)
                adController.showNativeAd("home", targetView, false)
            }
            // Hidden first, so the gift entry only appears if setHomeGift's response has time
            // left.
            requireView().findViewById<ConstraintLayout>(R.id.home_gift).visibility = View.GONE

            // With online_shop on, an exposure event is tracked when the entry is shown, and a
            // response without goods sends the user straight to NewcomerGiftActivity.
            val online = userSession.flags?.get("online_shop") ?: 0
            if (online == 1) {
                setHomeGift(
                    { isShown ->
                        if (isShown) {
                            AnalyticsTracker.trackPage(
                                PageSource.home_page,
                                "曝光",
                                "电商活动",
                                if (requireView().findViewById<ImageView>(R.id.view_circle_gift).visibility == View.VISIBLE) {
                                    "有红点"
                                } else {
                                    "无红点"
                                }
                            )
                        }
                    }, { hasGoods ->
                        if (!hasGoods) {
                            startActivity(
                                Intent(
                                    requireContext(), NewcomerGiftActivity::class.java
                                )
                            )
                        }
                    })
            }

            // The big reward guide sets the delay flag before leaving guide mode, so its
            // announcement waits for the next onResume instead.
            if (!isDelayShowAnnouncementDialog) {
                AnnouncementDialog.showDailyAnnouncement(currentActivity)
            }
            // Any exception from building or sending the property is swallowed, so user properties
            // never block leaving the guide.
            try {
                JSONObject().apply {
                    put("customWithdrawUser", if (userSession.ready) "1" else "0")
                    EventLogger.setUserProperties(this)
                }
            } catch (e: Exception) {
            }
            showSpinGuideToastRunnable()
        }
    }

    /**
     * Set once guide mode ends; onResume then reloads the native ad and restarts the spin toast
     * timer.
     */
    private var isShowNative = false
    /**
     * Starts true so that step and task-reset events arriving before getCoinInfo decides are
     * ignored.
     */
    private var isInGuide: Boolean = true
    /**
     * Shows the open-box popup when the Openbox__popup flag is 1 and no popup is added, visible or
     * pending. The scene config comes from the cache or one fetchEnterConfig call, and
     * PopupShowConfigCallback decides through canShow.
     */
    private fun showPopupBox() {
        val boxPopupFlag = UserSession.instance.flags?.get("Openbox__popup") ?: 0
        if (boxPopupFlag != 1) {
            return
        }
        if (popupBoxDialog.isAdded || popupBoxDialog.isVisible || popupBoxDialogShowing) {
            return
        }
        popupBoxDialogShowing = true
        val canShow: (Boolean) -> Unit = { show ->
            popupBoxDialogShowing = false

            if (show) {
                AnalyticsTracker.trackPageShow(AdScene.homepop)
                currentActivity.showDialog(popupBoxDialog)
            }
        }
        val configRepository = ConfigRepository.instance
        val onFinish: (AdSceneConfig?) -> Unit = PopupShowConfigCallback(PopupSceneAd, canShow)
        val popupConfig = configRepository.openboxPopupSceneConfig
        if (popupConfig != null) {
            onFinish(popupConfig)
        } else {
            configRepository.fetchEnterConfig(PopupConfigLoaded(configRepository, onFinish))
        }
    }

    private fun showFloatBox() {
        val boxFloatFlag = UserSession.instance.flags?.get("Openbox__float") ?: 0
        if (boxFloatFlag != 1) {
            return
        }

        // Only one float flight at a time; a visible float blocks a new one.
        if (requireView().findViewById<RelativeLayout>(R.id.home_float).visibility == View.VISIBLE)
            return

        val canShow: (Boolean) -> Unit = { show ->
            if (show) {
                AnalyticsTracker.trackPageShow(AdScene.homefloat)
                // The free-coin guide toast shows only for ready sessions that have not stored
                // "home_float"; the float's tap handler in initListener reads this visibility.
                if (UserSession.instance.ready) {
                    if (!PrefsStore.isGuideShown("home_float")) {
                        requireView().findViewById<FontTextView>(R.id.float_guide_toast).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<FontTextView>(R.id.float_guide_toast).visibility =
                            View.GONE
                    }
                } else {
                    requireView().findViewById<FontTextView>(R.id.float_guide_toast).visibility =
                        View.GONE
                }

                val floatView = requireView().findViewById<RelativeLayout>(R.id.home_float)
                floatView.visibility = View.VISIBLE
                floatView.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        UnityR.anim.anim_scale_in
                    )
                )

                // Example: a 1080 px wide system display at density 3 ends the flight at 1080 +
                // 225 = 1305 px to the right, past the screen edge.
                val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
                val translationXEnd =
                    requireContext().resources.displayMetrics.density * 75 + screenWidth

                // 横向飘出屏幕，同时纵向弹跳
                val moveXKeyframe = PropertyValuesHolder.ofKeyframe(
                    View.TRANSLATION_X,
                    Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(1f, translationXEnd)
                )
                // The vertical keyframes bounce the float twice during the 10 s flight: up 500 px
                // at a quarter, back at half, up 380 px at three quarters, back at the end. The
                // linear interpolator keeps the horizontal speed even.
                val moveYKeyframe = PropertyValuesHolder.ofKeyframe(
                    View.TRANSLATION_Y,
                    Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(0.25f, -500f),
                    Keyframe.ofFloat(0.5f, 0f), Keyframe.ofFloat(0.75f, -380f),
                    Keyframe.ofFloat(1f, 0f)
                )

                ObjectAnimator.ofPropertyValuesHolder(floatView, moveXKeyframe, moveYKeyframe)
                    .setDuration(10000)
                    .apply {
                        repeatCount = 0
                        interpolator = LinearInterpolator()
                        addListener(HideViewListener(floatView))
                        start()
                    }
            }
        }
        val configRepository = ConfigRepository.instance
        val onFinish: (AdSceneConfig?) -> Unit = FloatShowConfigCallback(FloatSceneAd, canShow)
        val floatConfig = configRepository.openboxFloatSceneConfig
        if (floatConfig != null) {
            onFinish(floatConfig)
        } else {
            configRepository.fetchEnterConfig(FloatConfigLoaded(configRepository, onFinish))
        }
    }

    private var isDelayShowAnnouncementDialog = false

    /**
     * Shown when the session enables open-box bubbles and no bubble is up;
     * BubbleShowConfigCallback decides through canShow, which scales the bubble in and starts the
     * shake.
     */
    private fun showBubbleBox() {
        if (!UserSession.instance.isOpenboxBubbleEnabled) {
            return
        }
        if (requireView().findViewById<ImageView>(R.id.home_bubble).visibility == View.VISIBLE)
            return
        val canShow: (Boolean) -> Unit = { show ->
            if (show) {
                AnalyticsTracker.trackPageShow(AdScene.homebubble)
                val bubble = requireView().findViewById<ImageView>(R.id.home_bubble)
                bubble.visibility = View.VISIBLE
                bubble.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        UnityR.anim.anim_scale_in
                    )
                )
                ShakeAnimator.createShakeAnimator(bubble).start()
            }
        }
        ConfigRepository.instance.getBubbleSceneConfig(BubbleShowConfigCallback(BubbleSceneAd, canShow))
    }

    /**
     * Shows the toast and tip dot only when the spin entry is visible and the toast is not already
     * up, so repeated timer fires do not restart the animation.
     */
    private fun showSpinGuideToast() {
        if (requireView().findViewById<ConstraintLayout>(R.id.home_spin).visibility == View.VISIBLE &&
            requireView().findViewById<FontTextView>(R.id.spin_guide_toast).visibility != View.VISIBLE
        ) {
            requireView().findViewById<FontTextView>(R.id.spin_guide_toast).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.home_spin_tips).visibility = View.VISIBLE
            requireView().findViewById<FontTextView>(R.id.spin_guide_toast).startAnimation(
                AnimationUtils.loadAnimation(
                    currentActivity,
                    UnityR.anim.anim_scale_in
                )
            )
        }
    }

    /**
     * Schedules the spin guide toast 30 s from now, as MainActivity does for the game guide toast.
     * Nothing is scheduled until the session is ready; each call restarts the countdown.
     */
    private fun showSpinGuideToastRunnable() {
        if (!UserSession.instance.ready) {
            return
        }
        handler.removeCallbacks(spinGuideToastRunnable)
        handler.postDelayed(spinGuideToastRunnable, 1000 * 30)
    }

    /**
     * Swaps the goal text for the goal icon and starts its breathing and hand animations; it
     * returns early if the icon is already visible, so animations are not restarted on each step
     * report.
     */
    private fun showGoalIcon() {
        if (requireView().findViewById<ConstraintLayout>(R.id.goal_icon_ad).visibility == View.VISIBLE) {
            return
        }
        requireView().findViewById<LinearLayout>(R.id.step_goal_content).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.goal_icon_ad).visibility = View.VISIBLE
        (AnimationUtils.loadAnimation(
            context,
            UnityR.anim.anim_breathing
        )).let {
            requireView().findViewById<ImageView>(R.id.goal_icon).startAnimation(it)
        }
        // The dot is made INVISIBLE rather than GONE, so it keeps its space in the icon layout.
        requireView().findViewById<ImageView>(R.id.goal_icon_dot).visibility = View.INVISIBLE
        (AnimationUtils.loadAnimation(
            context,
            UnityR.anim.anim_hand
        )).let {
            requireView().findViewById<ImageView>(R.id.goal_icon_hand).startAnimation(it)
        }
    }

    /**
     * currentActivity must be set first because the init methods use it; initView clears taskViews
     * before initData fills it, and initListener must run before initData so the spin visibility
     * it sets is what the guides read.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        currentActivity = requireActivity() as BaseActivity
        initView()
        initListener()
        initData()
        logJsonPair(EventName.StepGo_appstart_success)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the view is used from onActivityCreated on.
        return inflater.inflate(AppR.layout.fragment_home, container, false)
    }

    /**
     * Cancels the money rain countdown so it cannot tick after the fragment is gone, and drops the
     * task listener, whose onReset would otherwise reach for this page's view after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        countDownTimer?.cancel()
        TaskManager.instance.listeners.remove(taskListener)
    }

    /**
     * Mirrors onResume: both listeners leave so a paused page gets no updates, and the pending
     * spin toast is cancelled.
     */
    override fun onPause() {
        super.onPause()
        val rewardManager = RewardManager.instance
        if (rewardManager.listeners.contains(listener)) {
            rewardManager.listeners.remove(listener)
        }

        val userSession = UserSession.instance
        if (userSession.listeners.contains(stepListener)) {
            userSession.listeners.remove(stepListener)
        }

        // 原生广告未绑定或绑定在本页时，隐藏原生广告
        val nativeCachedView = AdController.instance?.nativeAdView
        if (nativeCachedView == null || nativeCachedView == requireView().findViewById<View>(R.id.native_ad_layout)) {
            AdController.instance?.destroyNativeAd(true)
        }

        handler.removeCallbacks(spinGuideToastRunnable)
    }

    /**
     * Re-attaches listeners, then handles one-shot work queued while away: the guide's game task
     * handoff, the native ad, a delayed announcement, and UserFlags values that are cleared as
     * they are used.
     */
    override fun onResume() {
        super.onResume()
        val rewardManager = RewardManager.instance
        if (!rewardManager.listeners.contains(listener)) {
            rewardManager.listeners.add(listener)
        }
        // 重新赋值以通知监听器刷新显示
        rewardManager.setCurrentRate(rewardManager.currentRate + 0)
        rewardManager.setCoinRate(rewardManager.coinRate + 0)
        rewardManager.customCoin = rewardManager.customCoin + 0

        val userSession = UserSession.instance
        if (!userSession.listeners.contains(stepListener)) {
            userSession.listeners.add(stepListener)
        }

        // Set by step 3 or 4 of the normal guide: the row moves to the top of the task list, is
        // added as an oval highlight and the guide advances, then the field is cleared so this
        // runs once.
        if (gameTaskView != null) {
            requireView().findViewById<LinearLayout>(R.id.home_task_content)
                .removeView(gameTaskView)
            requireView().findViewById<LinearLayout>(R.id.home_task_content)
                .addView(gameTaskView, 0)
            val highlightGuide = HighlightGuide.instance
            highlightGuide.highlightView?.addHighLight(
                gameTaskView,
                UnityR.layout.guide_text,
                highlightGuide.bottomCallback,
                j.a.a.d.OvalLightShape()
            )
            highlightGuide.nextStep()
            gameTaskView = null
        }
        // Before guide mode ends isShowNative is false, so no ad or spin toast starts during the
        // guide.
        if (isShowNative) {
            // 原生广告未绑定或绑定在本页时，重新加载到本页
            val currentCachedView = AdController.instance?.nativeAdView
            if (currentCachedView == null || currentCachedView == requireView().findViewById<View>(R.id.native_ad_layout)) {
                AdController.instance?.let { adController ->
                    val targetView = requireView().findViewById<View>(R.id.native_ad_layout)
                    adController.showNativeAd("home", targetView, false)
                }
            }
            showSpinGuideToastRunnable()
        }

        if (isDelayShowAnnouncementDialog) {
            isDelayShowAnnouncementDialog = false
            AnnouncementDialog.showDailyAnnouncement(currentActivity)
        }
        // Each UserFlags value is reset before acting on it, so one set value triggers one
        // refresh.
        if (UserFlags.hasAgreed) {
            UserFlags.hasAgreed = false
            setHomeGift()
        }
        // Scrolls to the bottom after the next layout pass, when the scroll view knows its content
        // height; the listener then removes itself.
        if (UserFlags.hasSeenGuide) {
            UserFlags.hasSeenGuide = false
            requireView().findViewById<SmoothScrollView>(R.id.home_root).apply {
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        this@apply.fullScroll(View.FOCUS_DOWN)
                        this@apply.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
    }

    /**
     * The normal newcomer guide. Highlights are added in order: the step ring twice, the credit
     * card icon if visible, the diamond, and the spin icon if isShowSpin. The first lambda fills
     * the tip text for the current step index and the second handles a tap at that step. Removing
     * the guide leaves guide mode and rebuilds the task list.
     */
    private fun showNextKnownTipView(
        withdrawInfo: WithdrawInfo? = null,
        isShowSpin: Boolean = requireView().findViewById<ConstraintLayout>(R.id.home_spin).visibility == View.VISIBLE
    ) {
        // A mutable flag handed to WithdrawCallback; when it holds true, the step 2 tap loads sys
        // codes with ResetAction instead of starting another withdraw.
        val isWithdrawSuccess = Ref.BooleanRef()
        val highlightGuide = HighlightGuide.instance
        val highLight = highlightGuide.show2(currentActivity, { highLightView: HightLightView, i: Int ->
            val txt = highLightView[0] as TextView
            when (i) {
                // Step 0 hides the goal icon, shows a goal of 500 and animates the count from 0 to
                // 500 over 2 s; it returns false, unlike the text-only steps.
                0 -> {
                    hideGoalIcon()
                    txt.setText("")
                    requireView().findViewById<FontTextView>(R.id.step_goal).text = "500"

                    val stepAnimator: ValueAnimator = ValueAnimator.ofInt(0, 500).setDuration(2000L)
                    stepAnimator.addUpdateListener(StepAnimatorUpdateListener(this))
                    stepAnimator.addListener(RevealTipAnimatorListener(txt, this))
                    stepAnimator.start()
                    false
                }

                1 -> {
                    txt.setText(getString(UnityR.string.home_guide_tips_2))
                    true
                }

                2 -> {
                    txt.setText("")
                    true
                }

                3 -> {
                    txt.setText(getString(UnityR.string.home_guide_tips_3))
                    true
                }

                4 -> {
                    txt.setText("")
                    true
                }

                5 -> {
                    txt.setText(getString(UnityR.string.home_guide_tips_4))
                    true
                }

                6 -> {
                    txt.setText(getString(UnityR.string.home_guide_tips_5))
                    true
                }

                else -> {
                    false
                }
            }
        }, { i: Int ->
            when (i) {
                // A tap at step 0 shows the goal icon that the step 0 display hid.
                0 -> {
                    showGoalIcon()
                    true
                }

                // With the credit card visible the tap opens its guide dialog; otherwise it logs
                // the newcomer goal award and requests the new user envelope, handing this
                // fragment to both result callbacks.
                1 -> {
                    if (requireView().findViewById<ImageView>(R.id.home_credit_Card).visibility == View.VISIBLE) {
                        guideTextView?.text = ""
                        hideGoalIcon()
                        currentActivity.showDialog(CreditCardGuideDialog(RefreshAction))
                        false
                    } else {
                        currentActivity.showLoading()
                        logJsonAndNotify(
                            EventName.StepGo_goalaward_click,
                            mapOf("type" to "newUser")
                        )
                        logJsonPair(
                            eventName = EventName.StepGo_newcomer_click
                        )
                        val rewardApi = RewardApi.instance
                        rewardApi.runWhenLoggedIn(
                            UserLoginGateRequest(
                                rewardApi, RewardSuccessCallback(this), RewardErrorCallback(this)
                            )
                        )
                        false
                    }
                }

                2 -> {
                    if (isWithdrawSuccess.element) {
                        WithdrawState.loadAllSysCodes(
                            currentActivity, ResetAction
                        )
                    } else {
                        WithdrawState.startWithdraw(
                            currentActivity, withdrawInfo!!,
                            WithdrawCallback(isWithdrawSuccess, this)
                        )
                    }
                    false
                }

                3 -> { // 点击钻石进入积分商城
                    logJsonPair(
                        eventName = EventName.StepGo_pointmall_icon_click
                    )
                    val points = UserSession.instance.points
                    currentActivity.showLoading()
                    val rewardApi = RewardApi.instance
                    rewardApi.runWhenLoggedIn(
                        PointsMallRequest(
                            rewardApi,
                            PointsMallCallback(currentActivity, points, "newComer"),
                            PointsMallErrorCallback("newComer", currentActivity)
                        )
                    )
                    // Without the spin highlight, stepCount is bumped to skip the spin step, and
                    // the Game task row is looked up; if found, returning false hands the row to
                    // onResume, which adds it as a highlight and calls nextStep.
                    if (!isShowSpin) {
                        HighlightGuide.instance.stepCount++
                        for (rule in TaskManager.instance.taskRules) {
                            if (rule.type == TaskType.Game) {
                                gameTaskView = taskViews[rule.id]
                                break
                            }
                        }
                        if (gameTaskView != null) {
                            return@show2 false
                        }
                    }
                    true
                }

                4 -> {
                    logJsonPair(
                        eventName = EventName.StepGo_luckywheel_icon_click
                    )
                    if (UserSession.instance.ready) {
                        currentActivity.showLoading()
                        ConfigRepository.instance.getLuckyWheelSceneConfig(LuckyWheelLauncher(currentActivity))
                    } else {
                        currentActivity.showLoading()
                        val rewardApi = RewardApi.instance
                        rewardApi.runWhenLoggedIn(
                            WheelInfoRequest(
                                rewardApi, LuckyWheelCallback(currentActivity), HideLoadingOnError(
                                    currentActivity
                                )
                            )
                        )
                    }
                    // Same Game row handoff as step 3, after the wheel has been opened.
                    for (rule in TaskManager.instance.taskRules) {
                        if (rule.type == TaskType.Game) {
                            gameTaskView = taskViews[rule.id]
                            break
                        }
                    }
                    if (gameTaskView != null) {
                        return@show2 false
                    }
                    true
                }

                5 -> { // 切换到游戏页
                    (currentActivity as MainActivity).skipToPage(MainActivity.TabType.GAME)
                    logJsonPair(
                        eventName = EventName.StepGo_dailytask_playgames_click
                    )
                    false
                }

                // The last step starts game 1, logs it and leaves guide mode directly.
                6 -> { // 点击按钮开始游戏
                    StepUnityHelper.PlayGame(requireActivity(), 1)
                    logJsonAndNotify(EventName.StepGo_gameopen_times, mapOf("gameIndex" to "1"))
                    setInGuide(false)
                    true
                }

                else -> {
                    false
                }
            }
        })

        // The step ring is highlighted twice in a row, so two consecutive guide steps point at it.
        highLight.addHighLight(requireView().findViewById<ImageView>(R.id.circle_bg), UnityR.layout.guide_text, highlightGuide.leftCallback, j.a.a.d.CircleLightShape())
        highLight.addHighLight(requireView().findViewById<ImageView>(R.id.circle_bg), UnityR.layout.guide_text, highlightGuide.leftCallback, j.a.a.d.CircleLightShape())
        if (requireView().findViewById<ImageView>(R.id.home_credit_Card).visibility == View.VISIBLE) {
            highLight.addHighLight(requireView().findViewById<ImageView>(R.id.home_credit_Card), UnityR.layout.guide_text, highlightGuide.leftCallback, j.a.a.d.OvalLightShape())
        }
        highLight.addHighLight(requireView().findViewById<LinearLayout>(R.id.home_diamond), UnityR.layout.guide_text, highlightGuide.leftCallback, j.a.a.d.OvalLightShape())
        if (isShowSpin) {
            highLight.addHighLight(requireView().findViewById<ImageView>(R.id.home_spin_icon), UnityR.layout.guide_text, highlightGuide.leftCallback, j.a.a.d.OvalLightShape())
        }
        // 引导移除时恢复首页状态
        highLight.removeMessage = highLight.listenersHandler.obtainMessage(j.a.a.HighLight.MSG_REMOVE, j.a.a.b.HighLightInterface.OnRemoveCallback {
            // Restores the real goal over the guide's 500, then rebuilds the task list from
            // scratch: views and cache are cleared together so initDailyTask inflates fresh rows.
            setInGuide(false)
            requireView().findViewById<FontTextView>(R.id.step_goal).text = goalStep.toString()
            setStepData()
            guideTaskView = null
            requireView().findViewById<LinearLayout>(R.id.home_task_content).removeAllViews()
            taskViews.clear()
            initDailyTask()
        })
        highLight.show()
    }

    /**
     * The big reward guide for ready sessions. Highlights are added in order: the step ring three
     * times, the guide task row if one was inserted, the bubble, the spin icon if isShowSpin, and
     * the custom coin entry; tapping each credits a reward or opens a page. Its removal also
     * defers the announcement to the next onResume.
     */
    private fun showBigRewardNextKnownTipView(
        isShowSpin: Boolean = requireView().findViewById<ConstraintLayout>(R.id.home_spin).visibility == View.VISIBLE
    ) {
        val guideShown = HighlightGuide.instance
        val highLight = guideShown.show2(currentActivity, { highLightView: HightLightView, i: Int ->
            val txt = highLightView[0] as TextView
            when (i) {
                0 -> {
                    hideGoalIcon()
                    txt.setText("")
                    requireView().findViewById<FontTextView>(R.id.step_goal).text = "500"

                    val stepAnimator: ValueAnimator = ValueAnimator.ofInt(0, 500).setDuration(2000L)
                    stepAnimator.addUpdateListener(StepAnimatorUpdateListenerAlt(this))
                    stepAnimator.addListener(GuideTipAnimatorListener(txt, this))
                    stepAnimator.start()
                    false
                }

                1 -> {
                    txt.setText(getString(UnityR.string.home_guide_tips_2))
                    true
                }

                2 -> {
                    txt.setText(getString(UnityR.string.home_guide_bigreward_more_money))
                    true
                }

                3 -> {
                    txt.setText(getString(UnityR.string.home_guide_bigreward_task))
                    true
                }

                4 -> {
                    txt.setText(getString(UnityR.string.home_guide_bigreward_more_way))
                    true
                }

                5 -> {
                    txt.setText(getString(UnityR.string.home_guide_bigreward_more_way))
                    true
                }

                6 -> {
                    txt.setText(getString(UnityR.string.home_guide_bigreward_withdraw))
                    true
                }

                else -> {
                    false
                }
            }
        }, { i: Int ->
            when (i) {
                0 -> {
                    showGoalIcon()
                    true
                }

                1 -> {
                    // Stored at the first reward tap, so initDailyTaskGuide never inserts the
                    // guide row again.
                    PrefsStore.putBoolean2("KEY_CUSTOM_WITHDRAW_GUIDE", true)
                    // Draws 50 to 60 coins inclusive, because the upper bound is exclusive.
                    val reward = Random.nextInt(50, 61)
                    logJsonPair(
                        eventName = EventName.StepGo_bigreward_click
                    )

                    RewardManager.instance.addRewardCoin(
                        currentActivity,
                        reward.toDouble(),
                        HideGoalAction(this)
                    )
                    false
                }

                2 -> { // 点击右上角金币
                    // Without the guide task row there is no task step to show: step 3 is
                    // skipped, so the next highlight (the bubble) gets step 4.
                    if (guideTaskView == null) {
                        HighlightGuide.instance.stepCount++
                    }
                    true
                }

                // When the row exists it is restyled as completed by hand; the credit of 3.0 runs
                // either way, matching the 3 coins the row's label is built from.
                3 -> {
                    if (guideTaskView != null) {
                        guideTaskView!!.findViewById<FontTextView>(R.id.task_reward_tips).text =
                            NumberFormatter.getFormattedString(UnityR.string.completed)
                        guideTaskView!!.findViewById<ImageView>(R.id.task_reward_button)
                            .setImageResource(AppR.mipmap.task_reward_completed)
                        guideTaskView!!.findViewById<FontTextView>(R.id.task_reward_tips)
                            .setTextColor(Color.parseColor("#343C4B"))
                        guideTaskView!!.findViewById<FontTextView>(R.id.task_reward_num)
                            .setTextColor(Color.parseColor("#C4BFDA"))
                    }
                    RewardManager.instance.addRewardCoin(currentActivity, 3.0, ShowBubbleAction(this))
                    false
                }

                4 -> {
                    // Same 1.00 to 1.50 draw as the float's free reward; the bubble is hidden
                    // first, and ConditionalCountAction gets isShowSpin.
                    val reward = Random.nextInt(100, 151) / 100.0
                    requireView().findViewById<ImageView>(R.id.home_bubble).visibility = View.GONE
                    RewardManager.instance.addRewardCoin(
                        currentActivity, reward, ConditionalCountAction(isShowSpin)
                    )
                    false
                }

                5 -> {
                    logJsonPair(
                        eventName = EventName.StepGo_luckywheel_icon_click
                    )
                    if (UserSession.instance.ready) {
                        currentActivity.showLoading()
                        ConfigRepository.instance.getLuckyWheelSceneConfig(LuckyWheelLauncher(currentActivity))
                    } else {
                        currentActivity.showLoading()
                        val rewardApi = RewardApi.instance
                        rewardApi.runWhenLoggedIn(
                            WheelInfoRequest(
                                rewardApi, LuckyWheelCallback(currentActivity), HideLoadingOnError(
                                    currentActivity
                                )
                            )
                        )
                    }
                    true
                }

                // The final step opens the currency page with the points read at tap time.
                6 -> {
                    val userSession = UserSession.instance
                    val points = userSession.points
                    currentActivity.showLoading()
                    val rewardApi = RewardApi.instance
                    rewardApi.runWhenLoggedIn(
                        CurrencyPageRequest(
                            rewardApi,
                            userSession.points,
                            CurrencyPageSuccessCallback(currentActivity, points),
                            CurrencyPageFailListener(currentActivity)
                        )
                    )
                    true
                }

                else -> {
                    false
                }
            }
        })

        // The step ring is highlighted three times in a row, one guide step each.
        highLight.addHighLight(requireView().findViewById<ImageView>(R.id.circle_bg), UnityR.layout.guide_text, guideShown.leftCallback, j.a.a.d.CircleLightShape())
        highLight.addHighLight(requireView().findViewById<ImageView>(R.id.circle_bg), UnityR.layout.guide_text, guideShown.leftCallback, j.a.a.d.CircleLightShape())
        highLight.addHighLight(requireView().findViewById<ImageView>(R.id.circle_bg), UnityR.layout.guide_text, guideShown.leftCallback, j.a.a.d.CircleLightShape())
        if (guideTaskView != null)
            highLight.addHighLight(guideTaskView, UnityR.layout.guide_text, guideShown.bottomCallback, j.a.a.d.OvalLightShape())
        highLight.addHighLight(requireView().findViewById<ImageView>(R.id.home_bubble), UnityR.layout.guide_text, guideShown.leftCallback, j.a.a.d.OvalLightShape())
        if (isShowSpin) {
            highLight.addHighLight(requireView().findViewById<ImageView>(R.id.home_spin_icon), UnityR.layout.guide_text, guideShown.leftCallback, j.a.a.d.OvalLightShape())
        }
        highLight.addHighLight(requireView().findViewById<LinearLayout>(R.id.home_custom_coin), UnityR.layout.guide_text, guideShown.leftCallback, j.a.a.d.OvalLightShape())
        // 引导移除时恢复首页状态
        highLight.removeMessage = highLight.listenersHandler.obtainMessage(j.a.a.HighLight.MSG_REMOVE, j.a.a.b.HighLightInterface.OnRemoveCallback {
            // Set before setInGuide(false) so it skips the announcement; onResume shows it and
            // clears the flag.
            isDelayShowAnnouncementDialog = true
            setInGuide(false)
            requireView().findViewById<FontTextView>(R.id.step_goal).text = goalStep.toString()
            setStepData()
            guideTaskView = null
            requireView().findViewById<LinearLayout>(R.id.home_task_content).removeAllViews()
            taskViews.clear()
            initDailyTask()
        })
        highLight.show()
    }

    /**
     * One-screen guide pointing at the prize pool entry. The highlight is added only in the layout
     * callback, after scrolling to the top; a tap on it removes the mask and opens the prize pool
     * through runWhenLoggedIn.
     */
    private fun showBonusGuide() {
        val highLight = j.a.a.HighLight(currentActivity)
        highLight.maskColor = maskColor
        // autoRemove is off, so the highlight stays until the click callback calls remove()
        // itself.
        highLight.autoRemove = false
        highLight.intercept = true
        highLight.setOnLayoutCallback {
            requireView().findViewById<SmoothScrollView>(R.id.home_root).smoothScrollTo(0, 0)
            highLight.addHighLight(
                requireView().findViewById<LinearLayout>(R.id.home_coin),
                UnityR.layout.guide_text,
                HighlightGuide.instance.leftCallback,
                j.a.a.d.OvalLightShape()
            )
            highLight.show()
        }
        highLight.setOnShowCallback { groupView: HightLightView ->
            (groupView.getChildAt(0) as TextView).setText(getString(UnityR.string.home_guide_tips_6))
        }

        highLight.setClickCallback {
            highLight.remove()
            currentActivity.showLoading()
            val rewardApi = RewardApi.instance
            rewardApi.runWhenLoggedIn(
                PrizePoolRequest(
                    rewardApi, PrizePoolCallback(currentActivity),
                    PrizePoolFailListener(currentActivity)
                )
            )
        }
    }

    /**
     * Cancels any running countdown first, so switching phases in resetMoneyRainState never leaves
     * two timers ticking; MoneyRainCountdown receives the remaining milliseconds and this
     * fragment.
     */
    private fun startCountDownTimer(time: Long) {
        countDownTimer?.cancel()
        countDownTimer = MoneyRainCountdown(time, this)
        countDownTimer?.start()
    }

    /**
     * Sends the enum constant's name as the event name, with an empty JSON object when no values
     * are given.
     */
    private fun logJsonPair(eventName: EventName, values: JSONObject = JSONObject()) {
        EventLogger.trackEvent(eventName.name, values)
    }

    /**
     * Wraps the string map in a JSONObject, e.g. mapOf("type" to "normal") becomes
     * {"type":"normal"}.
     */
    private fun logJsonAndNotify(eventName: EventName, values: Map<String, String>) {
        logJsonPair(eventName, JSONObject(values))
    }
}
