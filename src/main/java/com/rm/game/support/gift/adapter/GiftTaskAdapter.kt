/*
 * Renders a list of gift tasks in a RecyclerView, where each row's progress bar, button text,
 * background and tap action are chosen by the task's gameCode and by comparing a progress value
 * with info.levels. Progress comes from the task's own currentLevel for invite and sign_in, from
 * PrefsStore for the ad waiting state and for game_level, and from RewardManager's scaled coin
 * balance for consume_coin. Taps are forwarded to the TaskActionListener, and rows that are not
 * yet completed log an analytics event when bound, while each tap handler set here logs one too.
 * The sign-in row can instead show a countdown run by SignCountDownTimer, which shares state with
 * the adapter through signLeftTime and countDownTimer, so setSignLeftTime must run before a bind
 * for that countdown to appear.
 */
package com.rm.game.support.gift.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ad.AnalyticsTracker
import app.ad.PageSource
import app.ad.RewardManager
import app.ad.WalletState as UserSession
import app.ui.util.NumberFormatter
import app.ui.util.PrefsStore
import app.util.StringHelper
import com.rm.game.support.R
import com.rm.game.support.net.bean.ShopTaskBean
import com.rm.game.support.net.bean.TaskInfo
import com.rm.game.support.view.FontTextView

/**
 * taskList is indexed by adapter position in getItemCount, onBindViewHolder and
 * onViewDetachedFromWindow, and nothing in this class changes it, so a caller that edits the list
 * must notify the adapter itself.
 */
class GiftTaskAdapter(
    private val context: Context,
    private var taskList: ArrayList<TaskInfo>,
    private val shopTaskBean: ShopTaskBean
) : RecyclerView.Adapter<GiftTaskAdapter.TaskViewHolder>() {

    private var timeAgo = 0L
    /**
     * Holds the one running sign-in countdown. A new countdown cancels it first, and the sign-in
     * row's onViewDetachedFromWindow cancels it too.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Holds no view references, so every bind looks each view up again with findViewById on
     * itemView.
     */
    class TaskViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Remaining sign-in wait in milliseconds. setSignLeftTime fills it from seconds and
     * SignCountDownTimer.onTick overwrites it each second, so a rebind starts the new countdown
     * from the last tick. Zero or less shows the sign-in button instead of a countdown.
     */
    @JvmField
    var signLeftTime: Long = 0

    /**
     * Receives row taps; setOnItemClickListener and direct assignment are equivalent. With a null
     * listener the taps still run their logging and, for the coin claim, the local balance
     * deduction, but nothing else.
     */
    @JvmField
    var listener: TaskActionListener? = null

    /**
     * One callback per kind of tap: OnItemTaskTake for every claim button, OnItemSignTake for the
     * sign-in button, and OnItemWatchAd, OnItemInvite, OnItemCoinTake and OnTtemStepTake for the
     * unfinished ad, invite, coin and game_level rows. Only the callbacks with parameters receive
     * the row position and task.
     */
    interface TaskActionListener {
        fun OnItemTaskTake(position: Int, task: TaskInfo)
        fun OnItemSignTake(position: Int, task: TaskInfo)
        fun OnItemCoinTake()
        fun OnTtemStepTake()
        fun OnItemWatchAd(position: Int, task: TaskInfo)
        fun OnItemInvite(position: Int, task: TaskInfo)
    }

    /**
     * Cancels any countdown still running before replacing it, so at most one timer started here
     * writes to a sign-in row at a time. The new timer gets the adapter so it can update
     * signLeftTime and install a click listener when it ends.
     */
    private fun startCountDownTimer(millisLeft: Long, view: TextView, layout: FrameLayout, position: Int, info: TaskInfo) {
        countDownTimer?.cancel()
        countDownTimer = SignCountDownTimer(millisLeft, this, view, layout, position, info).apply { start() }
    }

    /**
     * Returns the timer last started by startCountDownTimer, or null if none has started; a
     * cancelled timer is still returned.
     */
    fun getCountDownTimer(): CountDownTimer? {
        return countDownTimer
    }

    override fun getItemCount(): Int = taskList.size

    override fun getItemViewType(position: Int): Int = taskList.size

    fun setOnItemClickListener(listener: TaskActionListener) {
        this.listener = listener
    }

    /**
     * Converts the given seconds to the milliseconds the countdown uses, e.g. 90 becomes 90000. It
     * does not rebind any row, so the caller must notify the adapter for the sign-in row to
     * change.
     */
    fun setSignLeftTime(seconds: Long) {
        signLeftTime = seconds * 1000
    }

    /**
     * Fills one row from taskList[position]: the title and a hidden ad icon first, then the branch
     * for the task's gameCode sets progress text, bar width, button look and tap action. Each
     * branch picks among completed (taked == 1), claimable and unfinished; ad_num adds a waiting
     * state and sign_in a countdown state.
     */
    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val info = taskList[position]
        // While this is set RecyclerView does not reuse these views for another position, so the
        // running countdown and click listeners attached below stay with this row.
        holder.setIsRecyclable(false)

        // Reset on every bind because only the unfinished ad_num branch shows the icon again.
        holder.itemView.findViewById<ImageView>(R.id.iv_gift_ad).visibility = View.GONE
        holder.itemView.findViewById<FontTextView>(R.id.tv_task).text = info.title

        // A gameCode not matched below leaves the row with only its title and hidden icon;
        // progress, button and listener keep whatever the layout or an earlier bind left.
        when (info.gameCode) {

            "ad_num" -> {
                val progressText = holder.itemView.findViewById<TextView>(R.id.tv_progress)
                progressText.text = "${info.currentLevel}/${info.levels}"
                // fullWidth is the width set on the track's layout params, and set_progress is
                // sized as a fraction of it.
                val fullWidth = holder.itemView.findViewById<FrameLayout>(R.id.fl_progress).layoutParams.width
                // giftAdCount is read from PrefsStore on each bind, so the row reflects a new
                // count only when it is bound again.
                val progress = PrefsStore.giftAdCount
                // Waiting state: the stored ad count exceeds the task's currentLevel, e.g.
                // giftAdCount 5 against currentLevel 4. The button becomes a non-clickable waiting
                // label and the progress text switches to giftAdCount.
                if (progress > info.currentLevel) {
                    holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_fnish)
                    holder.itemView.findViewById<FontTextView>(R.id.tv_claim).text = NumberFormatter.getFormattedString(R.string.waiting)
                    progressText.text = "${PrefsStore.giftAdCount}/${info.levels}"
                    (StringHelper.setColorAndFindView("#FFFFFF",
                        holder.itemView.findViewById<FontTextView>(R.id.tv_claim),
                        holder.itemView,
                        R.id.ll_claim) as FrameLayout).isClickable = false
                    // The bar is clamped to full width once the stored count reaches levels;
                    // otherwise it grows with that count, e.g. 5 of 10 on a 200-wide track gives
                    // 100.
                    if (progress >= info.levels) {
                        holder.itemView.findViewById<View>(R.id.set_progress).layoutParams.width = fullWidth
                    } else {
                        val width = (PrefsStore.giftAdCount.toFloat() / info.levels.toFloat() * fullWidth).toInt()
                        holder.itemView.findViewById<View>(R.id.set_progress).layoutParams.width = width
                    }

                    // Logged on every bind in this state, so each rebind of the row adds another
                    // bind-time event.
                    AnalyticsTracker.trackPage(
                        PageSource.ebusiness_activity, "曝光", "观看广告", "等候中",
                        info.sort.toString(), info.id.toString()
                    )

                } else if (info.currentLevel >= info.levels) {
                    // taked == 1 marks a claimed reward: grey text, finish background and no
                    // click. Any other value with the goal met makes the button claimable.
                    if (info.taked == 1) {
                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_fnish)
                        holder.itemView.findViewById<FontTextView>(R.id.tv_claim).text = NumberFormatter.getFormattedString(R.string.completed)
                        (StringHelper.setColorAndFindView("#FFA8A8A8",
                            holder.itemView.findViewById<FontTextView>(R.id.tv_claim),
                            holder.itemView, R.id.ll_claim) as FrameLayout).isClickable = false
                    } else {
                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_claim)
                        holder.itemView.findViewById<FontTextView>(R.id.tv_claim).text = NumberFormatter.getFormattedString(R.string.claim)
                        (StringHelper.setColorAndFindView("#FFFFFF",
                            holder.itemView.findViewById<FontTextView>(R.id.tv_claim),
                            holder.itemView, R.id.ll_claim) as FrameLayout).isClickable = true
                        // The lambda captures position and info from this bind, so the callback
                        // gets the values the row had when it was last bound.
                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setOnClickListener {
                            listener?.OnItemTaskTake(position, info)
                            AnalyticsTracker.trackPage(
                                PageSource.ebusiness_activity, "点击", "观看广告", "待领取",
                                info.sort.toString(), info.id.toString()
                            )
                        }

                        AnalyticsTracker.trackPage(
                            PageSource.ebusiness_activity, "曝光", "观看广告", "待领取",
                            info.sort.toString(), info.id.toString()
                        )

                    }

                    // Once currentLevel reaches levels the bar is full whether or not the reward
                    // was claimed.
                    holder.itemView.findViewById<View>(R.id.set_progress).layoutParams.width = fullWidth

                } else {
                    // Converting both to Float keeps the fraction: currentLevel 3 of levels 10 on
                    // a 300-wide track gives 90, where integer division would give 0.
                    val goWidth =
                        (info.currentLevel.toFloat() / info.levels.toFloat() * fullWidth).toInt()
                    holder.itemView.findViewById<View>(R.id.set_progress).layoutParams.width = goWidth
                    holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_go)
                    holder.itemView.findViewById<FontTextView>(R.id.tv_claim).text =
                        NumberFormatter.getFormattedString(R.string.to_go)
                    (StringHelper.setColorAndFindView("#FFFFFF",
                        holder.itemView.findViewById<FontTextView>(R.id.tv_claim),
                        holder.itemView, R.id.iv_gift_ad) as ImageView).apply { visibility = View.VISIBLE }

                    // The helper call above is given iv_gift_ad rather than ll_claim and its
                    // result is used to show the ad icon, so the button's clickability is set on
                    // this separate line.
                    holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setClickable(true)
                    holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setOnClickListener {
                        AnalyticsTracker.trackPage(
                            PageSource.ebusiness_activity, "点击", "观看广告", "未完成",
                            info.sort.toString(), info.id.toString()
                        )
                        listener?.OnItemWatchAd(position, info)
                    }

                    AnalyticsTracker.trackPage(
                        PageSource.ebusiness_activity, "曝光", "观看广告", "未完成",
                        info.sort.toString(), info.id.toString()
                    )

                }
                // Changing layoutParams.width in place does not trigger a layout pass, so
                // requestLayout is needed for any of the widths set above to take effect.
                holder.itemView.findViewById<View>(R.id.set_progress).requestLayout()
            }

            "invite" -> {
                val progressText = holder.itemView.findViewById<TextView>(R.id.tv_progress)
                progressText.text = "${info.currentLevel}/${info.levels}"
                val fullWidth = holder.itemView.findViewById<FrameLayout>(R.id.fl_progress).layoutParams.width

                // Invite progress is the task's own currentLevel, with the same completed,
                // claimable and unfinished states as ad_num but no waiting state.
                if (info.currentLevel >= info.levels) {
                    if (info.taked == 1) {
                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_fnish)
                        holder.itemView.findViewById<FontTextView>(R.id.tv_claim).text = NumberFormatter.getFormattedString(R.string.completed)
                        (StringHelper.setColorAndFindView("#FFFFFF",
                            holder.itemView.findViewById<FontTextView>(R.id.tv_claim),
                            holder.itemView, R.id.ll_claim) as FrameLayout).isClickable = false
                    } else {
                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_claim)
                        holder.itemView.findViewById<FontTextView>(R.id.tv_claim).text = NumberFormatter.getFormattedString(R.string.claim)
                        (StringHelper.setColorAndFindView("#FFFFFF",
                            holder.itemView.findViewById<FontTextView>(R.id.tv_claim),
                            holder.itemView, R.id.ll_claim) as FrameLayout).isClickable = true
                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setOnClickListener {
                            listener?.OnItemTaskTake(position, info)
                            AnalyticsTracker.trackPage(
                                PageSource.ebusiness_activity, "点击", "邀请好友", "待领取",
                                info.sort.toString(), info.id.toString()
                            )
                        }

                        AnalyticsTracker.trackPage(
                            PageSource.ebusiness_activity, "曝光", "邀请好友", "待领取",
                            info.sort.toString(), info.id.toString()
                        )
                    }

                    holder.itemView.findViewById<View>(R.id.set_progress).layoutParams.width = fullWidth
                    holder.itemView.findViewById<View>(R.id.set_progress).requestLayout()

                } else {
                    val width = (info.currentLevel.toFloat() / info.levels.toFloat() * fullWidth).toInt()
                    holder.itemView.findViewById<View>(R.id.set_progress).layoutParams.width = width
                    holder.itemView.findViewById<View>(R.id.set_progress).requestLayout()

                    holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_go)
                    holder.itemView.findViewById<FontTextView>(R.id.tv_claim).text = NumberFormatter.getFormattedString(R.string.to_go)
                    (StringHelper.setColorAndFindView("#FFFFFF",
                        holder.itemView.findViewById<FontTextView>(R.id.tv_claim),
                        holder.itemView, R.id.ll_claim) as FrameLayout).isClickable = true
                    holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setOnClickListener {
                        listener?.OnItemInvite(position, info)
                        AnalyticsTracker.trackPage(
                            PageSource.ebusiness_activity, "点击", "邀请好友", "未完成",
                            info.sort.toString(), info.id.toString()
                        )
                    }

                    AnalyticsTracker.trackPage(
                        PageSource.ebusiness_activity, "曝光", "邀请好友", "未完成",
                        info.sort.toString(), info.id.toString()
                    )
                }
            }

            "consume_coin" -> {
                val fullWidth = holder.itemView.findViewById<FrameLayout>(R.id.fl_progress).layoutParams.width
                // Coin progress is customCoin scaled by coinMultiplier and compared with levels,
                // e.g. 500 coins at multiplier 2.0 shows 1000 against a goal of 800 and counts as
                // reached.
                holder.itemView.findViewById<TextView>(R.id.tv_progress).text =
                    NumberFormatter.formatAmount(RewardManager.instance.customCoin * RewardManager.instance.coinMultiplier) + "/" +
                            NumberFormatter.formatAmount(info.levels.toDouble())

                if (RewardManager.instance.customCoin * RewardManager.instance.coinMultiplier >= info.levels) {
                    if (info.taked == 1) {
                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_fnish)
                        holder.itemView.findViewById<FontTextView>(R.id.tv_claim).text = NumberFormatter.getFormattedString(R.string.completed)
                        (StringHelper.setColorAndFindView("#FFA8A8A8",
                            holder.itemView.findViewById<FontTextView>(R.id.tv_claim),
                            holder.itemView, R.id.ll_claim) as FrameLayout).isClickable = false
                    } else {
                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_claim)
                        holder.itemView.findViewById<FontTextView>(R.id.tv_claim).text = NumberFormatter.getFormattedString(R.string.claim)
                        (StringHelper.setColorAndFindView("#FFFFFF",
                            holder.itemView.findViewById<FontTextView>(R.id.tv_claim),
                            holder.itemView, R.id.ll_claim) as FrameLayout).isClickable = true
                        AnalyticsTracker.trackPage(
                            PageSource.ebusiness_activity, "曝光", "金币消耗", "待领取",
                            info.sort.toString(), info.id.toString()
                        )

                        // Order on tap: log the click, lower the balance, then call
                        // OnItemTaskTake, so the listener already sees the reduced customCoin.
                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setOnClickListener {
                            AnalyticsTracker.trackPage(
                                PageSource.ebusiness_activity, "点击", "金币消耗", "待领取",
                                info.sort.toString(), info.id.toString()
                            )
                            // deduct the claimed amount from the local coin balance, never below zero
                            RewardManager.instance.apply {
                                // With a zero multiplier nothing is deducted, and the listener
                                // below still runs.
                                if (coinMultiplier != 0.0) {
                                    // levels is in scaled units, so dividing by coinMultiplier
                                    // turns it back into raw coins: with levels 800 and multiplier
                                    // 2.0 the cost is 400, so 500 coins leave 100, and 400 or
                                    // fewer leave 0.
                                    val cost = info.levels / coinMultiplier
                                    val tmp = customCoin - cost
                                    if (tmp <= 0.0) {
                                        customCoin = 0.0
                                    } else {
                                        customCoin = tmp
                                    }
                                }
                            }
                            listener?.OnItemTaskTake(position, info)
                        }


                    }
                    holder.itemView.findViewById<View>(R.id.set_progress).layoutParams.width = fullWidth
                    holder.itemView.findViewById<View>(R.id.set_progress).requestLayout()

                } else {
                    // Bar width is the scaled balance over levels: 300 scaled coins of 800 on a
                    // 400-wide track gives 150.
                    val scale = info.levels.toDouble()
                    val width = (((RewardManager.instance.customCoin * RewardManager.instance.coinMultiplier) / scale) * fullWidth).toInt()
                    holder.itemView.findViewById<View>(R.id.set_progress).layoutParams.width = width
                    holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_go)
                    holder.itemView.findViewById<FontTextView>(R.id.tv_claim).text = NumberFormatter.getFormattedString(R.string.to_go)
                    (StringHelper.setColorAndFindView("#FFFFFF",
                        holder.itemView.findViewById<FontTextView>(R.id.tv_claim),
                        holder.itemView, R.id.ll_claim) as FrameLayout).isClickable = true
                    holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setOnClickListener {
                        AnalyticsTracker.trackPage(
                            PageSource.ebusiness_activity, "点击", "金币消耗", "未完成",
                            info.sort.toString(), info.id.toString()
                        )
                        // The unfinished coin row passes no position or task to its callback.
                        listener?.OnItemCoinTake()
                    }

                    AnalyticsTracker.trackPage(
                        PageSource.ebusiness_activity, "曝光", "金币消耗", "未完成",
                        info.sort.toString(), info.id.toString()
                    )

                }
            }

            "game_level" -> {
                holder.itemView.findViewById<ImageView>(R.id.iv_gift_ad).visibility = View.GONE
                // Progress for this type is the step count (PrefsStore.totalStepCount, the gameLevel the
                // shop request sends), not the task's
                // currentLevel.
                holder.itemView.findViewById<TextView>(R.id.tv_progress).text =
                    "${PrefsStore.totalStepCount}/${info.levels}"

                val fullWidth = holder.itemView.findViewById<FrameLayout>(R.id.fl_progress).layoutParams.width
                // Reached when the step count meets levels; the claimed and claimable states then
                // follow the same taked rule as the other rows.
                if (PrefsStore.totalStepCount >= info.levels) {
                    if (info.taked == 1) {
                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_fnish)
                        holder.itemView.findViewById<FontTextView>(R.id.tv_claim).text = NumberFormatter.getFormattedString(R.string.completed)
                        (StringHelper.setColorAndFindView("#FFA8A8A8",
                            holder.itemView.findViewById<FontTextView>(R.id.tv_claim),
                            holder.itemView, R.id.ll_claim) as FrameLayout).isClickable = false
                    } else {
                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_claim)
                        holder.itemView.findViewById<FontTextView>(R.id.tv_claim).text = NumberFormatter.getFormattedString(R.string.claim)
                        (StringHelper.setColorAndFindView("#FFFFFF",
                            holder.itemView.findViewById<FontTextView>(R.id.tv_claim),
                            holder.itemView, R.id.ll_claim) as FrameLayout).isClickable = true
                        AnalyticsTracker.trackPage(
                            PageSource.ebusiness_activity, "曝光", "步数", "待领取",
                            info.sort.toString(), info.id.toString()
                        )
                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setOnClickListener {
                            AnalyticsTracker.trackPage(
                                PageSource.ebusiness_activity, "点击", "步数", "待领取",
                                info.sort.toString(), info.id.toString()
                            )
                            listener?.OnItemTaskTake(position, info)
                        }
                    }

                    holder.itemView.findViewById<View>(R.id.set_progress).layoutParams.width = fullWidth

                } else {
                    // Same proportional width with the step count, e.g. 2500 steps of 10000 on a
                    // 200-wide track gives 50.
                    val width = (PrefsStore.totalStepCount.toFloat() / info.levels.toFloat() * fullWidth).toInt()
                    holder.itemView.findViewById<View>(R.id.set_progress).layoutParams.width = width
                    holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_go)
                    holder.itemView.findViewById<FontTextView>(R.id.tv_claim).text = NumberFormatter.getFormattedString(R.string.to_go)
                    (StringHelper.setColorAndFindView("#FFFFFF",
                        holder.itemView.findViewById<FontTextView>(R.id.tv_claim),
                        holder.itemView, R.id.ll_claim) as FrameLayout).isClickable = true
                    holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setOnClickListener {
                        AnalyticsTracker.trackPage(
                            PageSource.ebusiness_activity, "点击", "步数", "未完成",
                            info.sort.toString(), info.id.toString()
                        )
                        listener?.OnTtemStepTake()
                    }

                    AnalyticsTracker.trackPage(
                        PageSource.ebusiness_activity, "曝光", "步数", "未完成",
                        info.sort.toString(), info.id.toString()
                    )
                }

                holder.itemView.findViewById<View>(R.id.set_progress).requestLayout()
            }

            "sign_in" -> {
                val fullWidth = holder.itemView.findViewById<FrameLayout>(R.id.fl_progress).layoutParams.width
                holder.itemView.findViewById<TextView>(R.id.tv_progress).text =
                    "${info.currentLevel}/${info.levels}"

                // Sign-in progress is currentLevel. Below levels, signLeftTime picks between the
                // sign-in button (zero or less) and a countdown (positive).
                if (info.currentLevel >= info.levels) {
                    if (info.taked == 1) {
                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_fnish)
                        holder.itemView.findViewById<FontTextView>(R.id.tv_claim).text = NumberFormatter.getFormattedString(R.string.completed)
                        (StringHelper.setColorAndFindView("#FFA8A8A8",
                            holder.itemView.findViewById<FontTextView>(R.id.tv_claim),
                            holder.itemView, R.id.ll_claim) as FrameLayout).isClickable = false
                    } else {
                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_claim)
                        holder.itemView.findViewById<FontTextView>(R.id.tv_claim).text = NumberFormatter.getFormattedString(R.string.claim)
                        (StringHelper.setColorAndFindView("#FFFFFF",
                            holder.itemView.findViewById<FontTextView>(R.id.tv_claim),
                            holder.itemView, R.id.ll_claim) as FrameLayout).isClickable = true

                        AnalyticsTracker.trackPage(
                            PageSource.ebusiness_activity, "曝光", "打卡", "待领取",
                            info.sort.toString(), info.id.toString()
                        )

                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setOnClickListener {
                            AnalyticsTracker.trackPage(
                                PageSource.ebusiness_activity, "点击", "打卡", "待领取",
                                info.sort.toString(), info.id.toString()
                            )
                            listener?.OnItemTaskTake(position, info)
                        }
                    }

                    holder.itemView.findViewById<View>(R.id.set_progress).layoutParams.width = fullWidth
                    holder.itemView.findViewById<View>(R.id.set_progress).requestLayout()

                } else {
                    val width = (info.currentLevel.toFloat() / info.levels.toFloat() * fullWidth).toInt()
                    holder.itemView.findViewById<View>(R.id.set_progress).layoutParams.width = width
                    holder.itemView.findViewById<View>(R.id.set_progress).requestLayout()

                    if (signLeftTime <= 0) {
                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_go)
                        holder.itemView.findViewById<FontTextView>(R.id.tv_claim).text = NumberFormatter.getFormattedString(R.string.sign_in)
                        (StringHelper.setColorAndFindView("#FFFFFF",
                            holder.itemView.findViewById<FontTextView>(R.id.tv_claim),
                            holder.itemView, R.id.ll_claim) as FrameLayout).isClickable = true
                        AnalyticsTracker.trackPage(
                            PageSource.ebusiness_activity, "曝光", "打卡", "未完成",
                            info.sort.toString(), info.id.toString()
                        )
                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setOnClickListener {
                            AnalyticsTracker.trackPage(
                                PageSource.ebusiness_activity, "点击", "打卡", "未完成",
                                info.sort.toString(), info.id.toString()
                            )
                            listener?.OnItemSignTake(position, info)
                        }
                    } else {
                        // The countdown state logs its own bind-time event, separate from the
                        // sign-in button state.
                        AnalyticsTracker.trackPage(
                            PageSource.ebusiness_activity, "曝光", "打卡", "倒计时",
                            info.sort.toString(), info.id.toString()
                        )

                        // In the countdown state the button is made unclickable and gets the
                        // finish background; its text is left to the timer's ticks.
                        holder.itemView.findViewById<FrameLayout>(R.id.ll_claim).setClickable(false)
                        (StringHelper.setColorAndFindView("#FFFFFF",
                            holder.itemView.findViewById<FontTextView>(R.id.tv_claim),
                            holder.itemView, R.id.ll_claim) as FrameLayout)
                            .setBackgroundResource(R.drawable.bg_gift_fnish)
                        // Each bind in this state cancels the stored timer and starts a fresh
                        // one. The timer rewrites tv_claim every second with the remaining time.
                        startCountDownTimer(signLeftTime,
                            holder.itemView.findViewById(R.id.tv_claim),
                            holder.itemView.findViewById(R.id.ll_claim),
                            position, info)
                    }
                }
            }
        }
    }

    /**
     * One layout serves every row, viewType is ignored and the gameCode branches in
     * onBindViewHolder do all the per-task work. attachToRoot is false because RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gift_task_item, parent, false)
        return TaskViewHolder(view)
    }

    /**
     * Only the sign-in row leaving the window stops the countdown. signLeftTime keeps the last
     * tick for the next bind.
     */
    override fun onViewDetachedFromWindow(holder: TaskViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // getOrNull returns null when adapterPosition is NO_POSITION (-1) or past the end of the
        // list, so such a holder cancels nothing.
        if (taskList.getOrNull(holder.adapterPosition)?.gameCode == "sign_in") countDownTimer?.cancel()
    }
}
