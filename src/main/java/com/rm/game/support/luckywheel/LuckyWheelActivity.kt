/*
 * Runs a prize wheel whose spins are limited per round and per day by AdSceneConfig limits and by
 * counters kept in PrefsStore. onCreate reads the wheel info, config and custom-user flag from
 * intent extras, then initView decides whether a spin is allowed or a countdown runs, initListener
 * wires the buttons and wheel callbacks, and initData fills the wheel. A spin plays a rewarded ad,
 * then startSpin fixes luckyWheelReward (by local weighted draw for custom users, otherwise from a
 * server request) and starts the wheel. The wheel's onStart looks up where to stop, and delayed
 * runnables stop it and show the result. CountDownTick refreshes the button text every second and
 * runs initView again when it ends.
 */
package com.rm.game.support.luckywheel

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import analytics.EventLogger
import app.ad.AnalyticsEvent
import app.ad.ConfigRepository
import app.ad.HighlightGuide
import app.ad.ServerClock
import app.ad.WithdrawManager
import app.model.withdraw.RewardType
import d.q.a.b.luckywheel.LuckyWheelResultRunnable
import d.q.a.b.luckywheel.LuckyWheelStopRunnable
import app.promo.reward.LuckyWheelFinishRequest
import app.promo.reward.UserLoginGate
import app.ui.util.NumberFormatter
import app.ui.util.PrefsStore
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.net.bean.AdSceneConfig
import com.rm.game.support.net.bean.LuckyWheelInfo
import com.rm.game.support.net.bean.LuckyWheelReward
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CallBackListener
import com.rm.game.support.view.FontTextView
import j.a.a.HighLight
import j.a.a.d.OvalLightShape
import org.json.JSONObject
import java.text.DecimalFormat
import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlin.random.Random

class LuckyWheelActivity : BaseActivity() {
    private var countDownTimer: CountDownTimer? = null
    @JvmField
    var isRolling = false
    /**
     * Set by initView: true only when a free spin is available, false while a countdown is
     * showing.
     */
    private var isCanPlay = false
    /**
     * Passed to the HighLight guide as its overlay color.
     */
    private val maskColor = -0x78000000
    /**
     * Must be assigned before the wheel's onStart reads wheelId, or the lateinit access throws.
     */
    lateinit var luckyWheelReward: LuckyWheelReward
    private lateinit var luckyWheelInfo: LuckyWheelInfo
    lateinit var luckyWheelConfig: AdSceneConfig
    /**
     * Custom users get a local draw, a first-visit guide and another ad scene, and the record
     * button is hidden for them.
     */
    private var customWithdrawUser = false //是否是自定义用户
    private fun initData() {
        (findViewById<View>(R.id.lucky_wheel_spin_content) as LuckyWheelView).setData(
            luckyWheelInfo.wheelRewards)
    }

    private fun initListener() {
        findViewById<View>(R.id.back).setOnClickListener {
            if (isRolling) {
                return@setOnClickListener
            }
            finish()
        }
        findViewById<View>(R.id.record).visibility = if (customWithdrawUser) View.GONE else View.VISIBLE
        findViewById<View>(R.id.record).setOnClickListener {
            if (isRolling) {
                return@setOnClickListener
            }
            val event = AnalyticsEvent.StepGo_luckywheel_record_click
            val values = JSONObject()
            EventLogger.logEvent(event.name, values)
            WithdrawManager.loadSysCodeConfig(this, RewardType.new_lucky_wheel)
        }
        (findViewById<View>(R.id.lucky_wheel_spin_content) as LuckyWheelView).setLuckyViewListener(object : LuckyWheelView.LuckyWheelListener {
            // Waits 500 ms after the wheel stops before the result runnable runs.
            override fun onStop(index: Int) {
                mHandler.postDelayed(LuckyWheelResultRunnable(this@LuckyWheelActivity), 500L)
            }

            override fun onStart() {
                isRolling = true
                //停下的索引位置
                val stopIndex = Ref.IntRef()
                // Finds the slot whose id matches the chosen reward; if none matches, stopIndex
                // keeps its default 0 and the wheel stops on the first slot.
                for (i in 0 until luckyWheelInfo.wheelRewards.size) {
                    if (luckyWheelInfo.wheelRewards[i].id == luckyWheelReward.wheelId) {
                        stopIndex.element = i
                        break
                    }
                }
                // The stop runnable is posted 3 s later, so the wheel always spins for at least
                // that long before it gets the stop index.
                mHandler.postDelayed(LuckyWheelStopRunnable(this@LuckyWheelActivity, stopIndex), 3000L)
            }
        })
        findViewById<View>(R.id.lucky_wheel_spin_btn).setOnClickListener {
            if (isRolling) {
                return@setOnClickListener
            }
            if (!isCanPlay) {
                return@setOnClickListener
            }
            val event = AnalyticsEvent.StepGo_luckywheel_spin
            val values = JSONObject()
            EventLogger.logEvent(event.name, values)
            // startSpin is handed to playRewardedAd as its callback; custom users use the separate
            // ad scene name.
            playRewardedAd(if (customWithdrawUser) "step_lucky_wheel_bigreward" else "step_lucky_wheel", { startSpin() })
        }
    }

    /** 更新View */
    fun initView() {
        // The guide is shown once per device for custom users; clicking it calls startSpin
        // directly, with no ad.
        if (customWithdrawUser && !PrefsStore.isGuideShown("lucky_wheel")) {
            showGuide()
        }
        //手指动画
        (findViewById<View>(R.id.lucky_wheel_hand) as ImageView).visibility = View.GONE
        (findViewById<View>(R.id.lucky_wheel_hand) as ImageView).clearAnimation()
        //广告
        (findViewById<View>(R.id.lucky_wheel_spin_ad) as ImageView).visibility = View.GONE
        //每轮最大次数
        var levelMaxPerRound = luckyWheelConfig.levelMaxPerRound
        // A limit of -1 is treated as unlimited and replaced by 999; the daily limit below gets
        // the same treatment.
        levelMaxPerRound = if (levelMaxPerRound == -1) 999 else levelMaxPerRound
        //每日最大次数
        var levelMaxPerDay = luckyWheelConfig.levelMaxPerDay
        levelMaxPerDay = if (levelMaxPerDay == -1) 999 else levelMaxPerDay
        //当前关卡
        var currentLevel = PrefsStore.getCurrentLevel("LuckyWheel")
        //当前打开的次数
        var currentOpenLevel = PrefsStore.getCurrentLevel("LuckyWheel_Open")
        // Daily cap reached: count down to the next midnight in the default time zone, measured on
        // server time. At 22:30:00 that is 5,400,000 ms; needGetConfig is true, so the config is
        // fetched again when the timer ends.
        if (levelMaxPerDay <= currentLevel) { // 免费次数到达每日最大值
            //显示当日免费次数已用完
            (findViewById<View>(R.id.lucky_wheel_tips) as FontTextView).text = NumberFormatter.getFormattedString(R.string.free_to_play, "$levelMaxPerDay/$levelMaxPerDay")
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            calendar.time = ServerClock.instance.getCurrentDate()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            calendar.add(Calendar.DAY_OF_YEAR, 1)
            val resetCurrentTimeMillis = calendar.timeInMillis - ServerClock.instance.getCurrentTimeMillis()
            startCountDownTimer(resetCurrentTimeMillis, true)
            isCanPlay = false
            return
        }
        //每轮次数不超过当日剩余次数
        if (levelMaxPerDay > -1 && levelMaxPerRound > levelMaxPerDay - currentLevel) {
            levelMaxPerRound = levelMaxPerDay - currentLevel
        }
        // Keeps a negative config value from producing a negative round limit.
        if (levelMaxPerRound < 0) {
            levelMaxPerRound = 0
        }
        // Round used up: spins unlock lockInterval seconds after the stored last play time. With
        // lockInterval 600 and 200,000 ms already gone, 400,000 ms are counted down; once the lock
        // has passed, the open counter is reset to 0 and a new round begins.
        if (currentOpenLevel > 0 && currentOpenLevel >= levelMaxPerRound) {
            val time = PrefsStore.prefs.getLong("LuckyWheel_level_play_time_millis", 0) +
                    luckyWheelConfig.lockInterval * 1000 - ServerClock.instance.getCurrentTimeMillis()
            if (time > 0) {
                //当前轮免费已用完
                (findViewById<View>(R.id.lucky_wheel_tips) as FontTextView).text = NumberFormatter.getFormattedString(R.string.free_to_play, "$levelMaxPerRound/$levelMaxPerRound")
                startCountDownTimer(time, false)
                isCanPlay = false
                return
            } else {
                PrefsStore.setCurrentLevel("LuckyWheel_Open", 0)
                currentOpenLevel = 0
            }
        }
        (findViewById<View>(R.id.lucky_wheel_spin_ad) as ImageView).visibility = View.VISIBLE
        (findViewById<View>(R.id.lucky_wheel_spin_btn_text) as FontTextView).text = NumberFormatter.getFormattedString(R.string.spin)
        (findViewById<View>(R.id.lucky_wheel_tips) as FontTextView).text =
            NumberFormatter.getFormattedString(R.string.free_to_play, "$currentOpenLevel/$levelMaxPerRound")
        // Only this path enables the spin button; both early returns leave isCanPlay false.
        isCanPlay = true
        //手指动画
        (findViewById<View>(R.id.lucky_wheel_hand) as ImageView).visibility = View.INVISIBLE
        val translate = AnimationUtils.loadAnimation(this, R.anim.anim_hand)
        (findViewById<View>(R.id.lucky_wheel_hand) as ImageView).startAnimation(translate)
    }

    /** 新手指导 */
    private fun showGuide() {
        // autoRemove is off so the mask stays until the click callback removes it, and intercept
        // keeps touches from reaching the views below.
        val builder = HighLight(this).apply {
            maskColor = this@LuckyWheelActivity.maskColor
            autoRemove = false
            intercept = true
        }
        // The highlight is added after layout so the spin button already has its measured
        // position.
        builder.setOnLayoutCallback {
            builder.addHighLight(findViewById<View>(R.id.lucky_wheel_spin_btn), R.layout.guide_text,
                HighlightGuide.instance.leftCallback, OvalLightShape())
            builder.show()
        }
        builder.setOnShowCallback { layout ->
            val tv = (layout.getChildAt(0) as TextView)
            // Clears the text in the guide's first child view.
            tv.text=""
        }
        // Marks the guide as seen before spinning, so it is not shown again.
        builder.setClickCallback {
            PrefsStore.setGuideShown("lucky_wheel", true)
            builder.remove()
            startSpin()
        }
    }

    private fun startCountDownTimer(millisInFuture: Long, needGetConfig: Boolean) {
        countDownTimer = CountDownTick(millisInFuture, this, needGetConfig)
        countDownTimer!!.start()
    }

    /**
     * Hides the hand hint first, then picks the reward, because the wheel's onStart needs
     * luckyWheelReward to find its stop slot.
     */
    fun startSpin() {

        (findViewById<View>(R.id.lucky_wheel_hand) as ImageView).visibility = View.GONE
        (findViewById<View>(R.id.lucky_wheel_hand) as ImageView).clearAnimation()

        // Custom users draw the reward locally. The placeholder with id 1 stays in place when
        // wheelRewards is empty or every weight is 0.
        if(customWithdrawUser) {
            luckyWheelReward=LuckyWheelReward(1,0.0,0.0,0.0,0.0,0.0,1.1)
            val wheelReward=luckyWheelInfo.wheelRewards
            var totalWeight=0
            // map is used only to add up the weights; its result is thrown away.
            wheelReward.map {
                totalWeight+=it.weight
            }
            var sumWeight=0
            // ran is 1..totalWeight inclusive (0 when totalWeight is 0), and the loop picks the
            // first entry whose running weight reaches ran. With weights 2 and 3, ran 1..2 picks
            // the first entry and 3..5 picks the second.
            val ran = if (totalWeight > 0) Random.nextInt(1, totalWeight + 1) else 0
            for (item in wheelReward) {
                sumWeight+=item.weight
                if(ran<=sumWeight){
                    // The prize value is amount times rate, e.g. amount 2.0 and rate 1.5 give 3.0.
                    luckyWheelReward=LuckyWheelReward(item.id,0.0,0.0,0.0,0.0,0.0,item.amount*item.rate)
                    break
                }
            }
            (findViewById<View>(R.id.lucky_wheel_spin_content) as LuckyWheelView).startSpin()
            return
        }

        // Other users get the reward from the server once login is confirmed; the loading view is
        // hidden on both success and error.
        showLoading()
        val loginGate = UserLoginGate.instance
        loginGate.runWhenLoggedIn(LuckyWheelFinishRequest(loginGate, CallBackListener<LuckyWheelReward> {
            // The wheel only starts if the reward has some positive coin, bonus or withdraw
            // amount; otherwise loading is hidden and nothing spins.
            if (it.addCoin > 0 || it.addBonus > 0 || it.withdrawAmount > 0) {
                luckyWheelReward = it
                (findViewById<View>(R.id.lucky_wheel_spin_content) as LuckyWheelView).startSpin()
            }
            hideLoading()
        }, CallBackErrorListener {
            hideLoading()
        }))
    }

    /**
     * Back is blocked while the wheel rolls, like the on-screen back button.
     */
    override fun onBackPressed() {
        if (isRolling) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent == null) {
            finish()
            return
        }
        // The casts throw if an extra is missing. initView must run after these fields are set,
        // since it reads luckyWheelConfig.
        luckyWheelInfo = intent.getSerializableExtra("info") as LuckyWheelInfo
        luckyWheelConfig = intent.getSerializableExtra("config") as AdSceneConfig
        customWithdrawUser = intent.getBooleanExtra("customWithdrawUser", false)
        setContentView(R.layout.activity_lucky_wheel)
        initView()
        initListener()
        initData()
        val event = AnalyticsEvent.StepGo_luckywheel_pageshow
        val values = JSONObject()
        EventLogger.logEvent(event.name, values)
    }

    /**
     * Cancels the running countdown so no more ticks update this activity's views after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    /**
     * Ticks every 1000 ms and keeps a reference to the activity for view updates and for calling
     * initView again.
     */
    class CountDownTick(millisInFuture: Long, private val activity: LuckyWheelActivity, private val needGetConfig: Boolean) : CountDownTimer(millisInFuture, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Shows hh:mm:ss when at least an hour is left, else mm:ss; 3,725,000 ms becomes 3725
            // s, i.e. 01:02:05.
            val second = millisUntilFinished / 1000
            val hour = second / 3600
            val minute = (second - hour * 3600) / 60
            val s = second % 60
            val format = DecimalFormat("00")
            if (hour > 0) {
                (activity.findViewById<View>(R.id.lucky_wheel_spin_btn_text) as FontTextView).text = format.format(hour)
                    .toString() + ":" + format.format(minute) + ":" + format.format(s)
            } else {
                (activity.findViewById<View>(R.id.lucky_wheel_spin_btn_text) as FontTextView).text = format.format(minute)
                    .toString() + ":" + format.format(s)
            }
        }

        /**
         * After the daily reset the config is fetched again before initView runs; after a round
         * lock initView runs at once.
         */
        override fun onFinish() {
            if (needGetConfig) {
                ConfigRepository.instance.fetchEnterConfig({ activity.initView() }, false)
            } else {
                activity.initView()
            }
        }
    }
}
