/*
 * Shows a withdrawal shop screen built from a WithdrawPageInfo passed in the launching intent.
 * Items that still have withdrawals left are sorted into money and gift-card lists, and the list
 * for the current tab is laid out in rows of three, each slot backed by an ItemHolder. Only one
 * holder is selected at a time, tracked in lastSelectHolder, and a single shared condition panel
 * is moved to sit under the selected item's row, listing the tasks that item requires. The claim
 * button runs onWithdraw, which checks balance, remaining times and task progress before handing
 * off to WithdrawManager or a login-gated account task; on success it updates the item and the
 * shown balance. onCreate must set the content view before initView, initListener and initData,
 * because they look up views and initData's first row build needs conditionView from initView.
 */
package com.rm.game.support.pointsmall

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.rm.game.support.R
import com.rm.game.support.StepApplication
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.common.RulesDialog
import com.rm.game.support.net.bean.Task
import com.rm.game.support.net.bean.WithdrawItem
import com.rm.game.support.net.bean.WithdrawPageInfo
import com.rm.game.support.view.FontButton
import com.rm.game.support.view.FontTextView
import app.ad.AnalyticsEvent
import app.ad.HighlightGuide
import app.ad.RewardManager
import app.ad.WalletState as UserDataManager
import app.ad.WithdrawManager
import app.ad.GoodsAccountListener
import app.ad.ForwardSuccessCallback
import app.ad.AdRebateCoinInfoResponder as InvitePageFailCallback
import app.ad.InvitePageSuccessCallback
import app.ad.DismissLoadingErrorCallback
import app.ads.WithdrawAccountListTask
import app.ads.AdLoginGate
import app.promo.reward.UserLoginGate
import app.promo.reward.InviteWithdrawStartTask
import app.promo.reward.AdRebateSignTask
import com.rm.game.support.callback.SignSuccessCallback
import com.rm.game.support.callback.SignFailCallback
import app.model.withdraw.RewardType
import app.model.withdraw.WithdrawInfo
import app.ui.util.PrefsStore
import app.ui.util.NumberFormatter.formatAmount
import app.ui.util.NumberFormatter.getFormattedString
import analytics.EventLogger
import com.bumptech.glide.Glide
import org.json.JSONObject
import zhy.com.highlight.view.HightLightView
import java.util.ArrayList

/**
 * Every click registered in initListener comes back to onClick, which dispatches on the view id.
 */
class PointsMallActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set in onCreate from the "info" extra; its coin and amount fields are rewritten in initData
     * and after each successful withdrawal, so they act as the live balance behind resetBalance
     * and the balance checks.
     */
    lateinit var withdrawPageInfo: WithdrawPageInfo
    /**
     * Tab shown: 1 is money and 2 is gift cards; any other value, such as 3 from the goods tab,
     * makes getCurrentWithdrawItems fall back to the money list. It is separate from withdrawType,
     * which is the page mode taken from the intent.
     */
    private var currentWithdrawType = 1
    /**
     * Inflated once in initView and moved between rows by setCondition; it starts GONE and only
     * becomes visible once a selected item has tasks.
     */
    private lateinit var conditionView: View
    /**
     * Copied into the currentLevel of every level task when the condition panel is built.
     */
    private var gameLevel = 0
    /**
     * Cleared on each tab switch and when an item is used up, so the next row build auto-selects
     * the first item it shows.
     */
    var lastSelectHolder: ItemHolder? = null
    /**
     * Counts rows added since the last flush and becomes each holder's position; setCondition
     * inserts the panel at that index, so the panel lands right after the holder's own row (row 1
     * has position 1, panel at index 1).
     */
    private var mallItemCount = 0
    /**
     * Filled in initData with type 1 items whose withdrawTimes is still below maxWithdrawTimes; an
     * item is removed when a withdrawal uses it up.
     */
    private val moneyWithdrawItems = ArrayList<WithdrawItem>()
    private val giftCardWithdrawItems = ArrayList<WithdrawItem>()
    /**
     * Passed as the mask color of the guide overlay in showGuide.
     */
    private val maskColor = -0x78000000
    /**
     * -1 means not yet read; the first setCondition copies the sign task's currentLevel into it
     * and later rebuilds reuse that value.
     */
    var signDay = -1
    /**
     * Holds the "from" extra; the value "newComer" adds extra analytics events on page show, guide
     * click and withdrawal result.
     */
    var from: String? = ""
    @JvmField
    var withdrawType = 1

    /**
     * Constant names are compared against task.gameCode with .name, so they must match those
     * strings exactly, including case.
     */
    enum class PointsTaskType {
        sign, level, adNumDaily, invite
    }

    /**
     * hide is the WithdrawItem in this slot (null for an empty slot), column is the slot index 0
     * to 2 within its row, position is the row number from mallItemCount, and selected drives
     * refreshSelected.
     */
    abstract class ItemHolder(
        var hide: WithdrawItem?,
        var column: Int,
        var position: Int,
        var selected: Boolean
    ) {
        abstract fun hideViews()
        abstract fun refreshSelected()
        abstract fun bind(item: WithdrawItem, l: View.OnClickListener)
    }

    class MoneyItemHolder(
        item: WithdrawItem?,
        var tips: TextView,
        var num: TextView,
        var money: TextView,
        var bg: ImageView,
        var line: ImageView,
        column: Int,
        position: Int,
        selected: Boolean = false
    ) :
        ItemHolder(item, column, position, selected) {
        /**
         * INVISIBLE rather than GONE keeps the empty slot's space, so the remaining items stay in
         * their columns.
         */
        override fun hideViews() {
            tips.visibility = View.INVISIBLE
            num.visibility = View.INVISIBLE
            money.visibility = View.INVISIBLE
            bg.visibility = View.INVISIBLE
            line.visibility = View.INVISIBLE
        }

        /**
         * Selection is shown by swapping the background image and the color of all three texts.
         */
        override fun refreshSelected() {
            val application = StepApplication.GetStatic.getApplication()
            if (selected) {
                bg.setImageResource(R.mipmap.mall_item_bg_select)
                tips.setTextColor(application.resources.getColor(R.color.point_mall_item_select_text))
                num.setTextColor(application.resources.getColor(R.color.point_mall_item_select_text))
                money.setTextColor(application.resources.getColor(R.color.point_mall_item_select_text))
            } else {
                bg.setImageResource(R.mipmap.mall_item_bg)
                tips.setTextColor(application.resources.getColor(R.color.point_mall_item_text))
                num.setTextColor(application.resources.getColor(R.color.point_mall_item_text))
                money.setTextColor(application.resources.getColor(R.color.point_mall_item_text))
            }
        }

        override fun bind(item: WithdrawItem, l: View.OnClickListener) {
            // resetType 3 items get the newcomer label and no count; others show times left,
            // clamped at zero, so max 5 with 7 used shows 0 instead of -2.
            if (item.resetType == 3) {
                tips.text = getFormattedString(R.string.newcomer_reward)
                num.text = ""
            } else {
                tips.text = getFormattedString(R.string.remaining)
                var remaining = item.maxWithdrawTimes - item.withdrawTimes
                if (remaining < 0) {
                    remaining = 0
                }
                num.text = remaining.toString()
            }
            val moneyUnit = UserDataManager.instance.currencySymbol
            money.text = moneyUnit + "  " + formatAmount(item.amount)
            // The background image is the click target for money slots.
            bg.setOnClickListener(l)
        }
    }

    class GiftCardHolder(
        item: WithdrawItem?,
        var money: TextView,
        var img: ImageView,
        var bg: ImageView,
        column: Int,
        position: Int,
        selected: Boolean = false
    ) : ItemHolder(item, column, position, selected) {
        override fun hideViews() {
            money.visibility = View.INVISIBLE
            bg.visibility = View.INVISIBLE
            img.visibility = View.INVISIBLE
        }

        /**
         * Gift-card slots show selection only by showing or hiding the background image.
         */
        override fun refreshSelected() {
            if (selected) {
                bg.visibility = View.VISIBLE
            } else {
                bg.visibility = View.INVISIBLE
            }
        }

        override fun bind(item: WithdrawItem, l: View.OnClickListener) {
            val moneyUnit = UserDataManager.instance.currencySymbol
            money.text = moneyUnit + formatAmount(item.amount)
            // The same image is used while loading and when loading fails.
            Glide.with(StepApplication.GetStatic.getApplication()).load(item.image).placeholder(R.mipmap.icon_gift_card_loading)
                .error(R.mipmap.icon_gift_card_loading)
                .into(img)
            // The card image is the click target here, since the background is hidden while the
            // slot is unselected.
            img.setOnClickListener(l)
        }
    }

    fun flushWithdrawItems() {
        // removeAllViews also detaches conditionView if it is in the list; setCondition adds it
        // back when a row's item is auto-selected.
        findViewById<LinearLayout>(R.id.item_content).removeAllViews()
        mallItemCount = 0
        // With 7 items, rows are flushed at i = 2 and i = 5 and the last row of one item at i = 6;
        // an empty list adds no rows and leaves the content empty.
        val withdrawItems = getCurrentWithdrawItems()
        var items = ArrayList<WithdrawItem>()
        // Items are laid out in rows of three
        for ((i, item) in withdrawItems.withIndex()) {
            items.add(item)
            if (i + 1 == withdrawItems.size) {
                addItems(currentWithdrawType, items)
            } else if ((i + 1) % 3 == 0) {
                addItems(currentWithdrawType, items)
                items = ArrayList()
            }
        }
    }

    private fun setCondition(holder: ItemHolder, tasks: ArrayList<Task>) {
        // Removing first keeps child indices equal to row indices, so holder.position puts the
        // panel right below the holder's row.
        findViewById<LinearLayout>(R.id.item_content).removeView(conditionView)
        findViewById<LinearLayout>(R.id.item_content).addView(conditionView, holder.position)
        conditionView.visibility = View.VISIBLE
        val layoutParams = conditionView.layoutParams as LinearLayout.LayoutParams
        // A negative top margin pulls the panel up against the row above it.
        layoutParams.topMargin = -10
        val condIndex = conditionView.findViewById<ImageView>(R.id.withdraw_condition_index)
        var params = condIndex.layoutParams as ConstraintLayout.LayoutParams
        // Places the pointer under the selected column: column 0 gives 0.2, column 1 gives 0.5,
        // column 2 gives 0.8.
        params.horizontalBias = holder.column * 0.3f + 0.2f
        // The tips view is kept, every old task row is cleared, and the tips view is added back
        // first so it stays above the task rows.
        var condTips =
            conditionView.findViewById<LinearLayout>(R.id.withdraw_condition_content)
                .findViewById<FontTextView>(R.id.condition_tips)
        conditionView.findViewById<LinearLayout>(R.id.withdraw_condition_content).removeAllViews()
        conditionView.findViewById<LinearLayout>(R.id.withdraw_condition_content).addView(condTips)
        var addTips = false
        val hideItem = holder.hide!!
        // When the balance is below the item's amount and unCheck is not 1, the loop below stops
        // after the first task, so only one task row is shown.
        if (hideItem.unCheck != 1 && withdrawPageInfo.amount < hideItem.amount) {
            addTips = true
        }
        for (task in tasks) {
            if (task.gameCode == PointsTaskType.level.name) {
                task.currentLevel = gameLevel
            }
            // The sign task's level is captured once into signDay and then forced back to it on
            // each rebuild.
            if (task.gameCode == PointsTaskType.sign.name) {
                if (signDay < 0) {
                    signDay = task.currentLevel
                }
                task.currentLevel = signDay
            }
            // The finishTask passed here rebuilds this same panel for the same holder and tasks.
            addConditionItem(task) {
                setCondition(holder, tasks)
            }
            // Conditions are listed up to the first one that is not yet met
            if (addTips || task.currentLevel < task.levels) {
                break
            }
        }
    }

    private fun removeCondition() {
        findViewById<LinearLayout>(R.id.item_content).removeView(conditionView)
    }

    // finishTask rebuilds the condition list once a task's state has changed
    private fun addConditionItem(task: Task, finishTask: () -> Unit) {
        // With a null root the inflated view has no layout params until addView gives it
        // LinearLayout defaults, so the cast below only works after the addView call.
        val conditionItemView = LayoutInflater.from(this)
            .inflate(R.layout.activity_points_mall_condition_item, null, true)
        conditionView.findViewById<LinearLayout>(R.id.withdraw_condition_content).addView(conditionItemView)
        val layoutParams = conditionItemView.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = 7

        val levels = task.levels
        // Progress is clamped to the target, so 9 of 7 shows as 7/7 and hides the action button.
        val currentLevel = if (task.currentLevel > levels) levels else task.currentLevel
        // Builds text such as "title :  3/7" with the current count colored.
        val desc =
            Html.fromHtml(
                task.title + " :  " + "<font color=\"#FFE539\">" + currentLevel + "</font>" + "/" + levels
            )
        conditionItemView.findViewById<FontTextView>(R.id.withdraw_condition_item_text).text = desc
        val btn = conditionItemView.findViewById<ImageView>(R.id.withdraw_condition_item_btn)
        val btnText = conditionItemView.findViewById<FontTextView>(R.id.withdraw_condition_item_btn_text)
        // A finished task keeps its row but hides the button and its label.
        if (currentLevel == levels) {
            btn.visibility = View.INVISIBLE
            btnText.visibility = View.INVISIBLE
        }
        btnText.text = getFormattedString(R.string.go)
        btn.setImageResource(R.mipmap.withdraw_condition_item_btn_bg_active)
        // Sign tasks use the check-in label; if withdrawPageInfo.sign is already true the button
        // gets the inactive background and a no-op listener.
        if (task.gameCode == PointsTaskType.sign.name) {
            val signed = withdrawPageInfo.sign
            btnText.text = getFormattedString(R.string.check_in)
            if (signed) {
                btn.setImageResource(R.mipmap.withdraw_condition_item_btn_bg)
                btn.setOnClickListener {}
            } else {
                // On click it logs, then passes playRewardedAd a block that shows loading and runs
                // AdRebateSignTask through UserLoginGate, handing SignSuccessCallback the row,
                // button and finishTask.
                btn.setOnClickListener {
                    EventLogger.logEvent(AnalyticsEvent.StepGo_withdrawtask_sign_click.name, JSONObject())
                    playRewardedAd("mall_sign", {
                        showLoading()
                        val success = SignSuccessCallback(this, task, conditionItemView, levels, btn, finishTask)
                        UserLoginGate.instance.runWhenLoggedIn(
                            AdRebateSignTask(
                                UserLoginGate.instance,
                                success,
                                SignFailCallback(this)
                            )
                        )
                    })
                }
            }
        } else if (task.gameCode == PointsTaskType.level.name
            || task.gameCode == PointsTaskType.adNumDaily.name
        ) {
            // Level and daily-ad tasks are worked on outside this screen, so the button logs and
            // closes the activity.
            btn.setOnClickListener {
                EventLogger.logEvent(AnalyticsEvent.StepGo_withdrawtask_watchads_click.name, JSONObject())
                finish()
            }
        } else if (task.gameCode == PointsTaskType.invite.name) {
            // Invite tasks show loading and run InviteWithdrawStartTask through UserLoginGate with
            // page success and failure callbacks.
            btn.setOnClickListener {
                showLoading()
                UserLoginGate.instance.runWhenLoggedIn(
                    InviteWithdrawStartTask(
                        UserLoginGate.instance,
                        InvitePageSuccessCallback(this),
                        InvitePageFailCallback(this)
                    )
                )
            }
        } else {
            // Any other task code just closes the activity.
            btn.setOnClickListener { finish() }
        }
    }

    /**
     * Type 1 inflates the money row layout; any other type inflates the gift-card row layout. Each
     * row fills up to three slots from list.
     */
    private fun addItems(type: Int = 1, list: ArrayList<WithdrawItem>) {
        val p = if (type == 1) LayoutInflater.from(this)
            .inflate(R.layout.activity_points_mall_money_item, null, true)
        else LayoutInflater.from(this)
            .inflate(R.layout.activity_points_mall_gift_card_item, null, true)
        // Missing slots get null items, which setWithdrawItem turns into hidden views.
        val item1 = if (list.size > 0) list[0] else null
        val item2 = if (list.size > 1) list[1] else null
        val item3 = if (list.size > 2) list[2] else null

        // Incremented before the holders are built, so the first row's holders carry position 1,
        // the index just after that row.
        mallItemCount++
        val holder1 = if (type == 1) MoneyItemHolder(
            item1,
            p.findViewById<FontTextView>(R.id.item_1_tips),
            p.findViewById<FontTextView>(R.id.item_1_num),
            p.findViewById<FontTextView>(R.id.item_1_money),
            p.findViewById<ImageView>(R.id.item_1),
            p.findViewById<ImageView>(R.id.item_1_line), 0, mallItemCount
        ) as ItemHolder else GiftCardHolder(
            item1,
            p.findViewById<FontTextView>(R.id.gift_item_1_money),
            p.findViewById<ImageView>(R.id.gift_item_1_img),
            p.findViewById<ImageView>(R.id.gift_item_1), 0, mallItemCount
        )
        val holder2 = if (type == 1) MoneyItemHolder(
            item2,
            p.findViewById<FontTextView>(R.id.item_2_tips),
            p.findViewById<FontTextView>(R.id.item_2_num),
            p.findViewById<FontTextView>(R.id.item_2_money),
            p.findViewById<ImageView>(R.id.item_2),
            p.findViewById<ImageView>(R.id.item_2_line), 1, mallItemCount
        ) else GiftCardHolder(
            item2,
            p.findViewById<FontTextView>(R.id.gift_item_2_money),
            p.findViewById<ImageView>(R.id.gift_item_2_img),
            p.findViewById<ImageView>(R.id.gift_item_2), 1, mallItemCount
        )
        val holder3 = if (type == 1) MoneyItemHolder(
            item3,
            p.findViewById<FontTextView>(R.id.item_3_tips),
            p.findViewById<FontTextView>(R.id.item_3_num),
            p.findViewById<FontTextView>(R.id.item_3_money),
            p.findViewById<ImageView>(R.id.item_3),
            p.findViewById<ImageView>(R.id.item_3_line), 2, mallItemCount
        ) else GiftCardHolder(
            item3,
            p.findViewById<FontTextView>(R.id.gift_item_3_money),
            p.findViewById<ImageView>(R.id.gift_item_3_img),
            p.findViewById<ImageView>(R.id.gift_item_3), 2, mallItemCount
        )

        // The row is added before binding, because binding may auto-select a slot and setCondition
        // needs the row already in the list to insert the panel after it.
        findViewById<LinearLayout>(R.id.item_content).addView(p)
        setWithdrawItem(item1, holder1)
        setWithdrawItem(item2, holder2)
        setWithdrawItem(item3, holder3)
        // Only the first slot of a row is checked: a newcomer item (resetType 3) whose amount the
        // current balance covers starts the highlight guide.
        if (item1 != null && item1.resetType == 3 && withdrawPageInfo.amount >= item1.amount) {
            showGuide(p.findViewById<ImageView>(R.id.item_1))
        }
    }

    /**
     * Returns the live list rather than a copy, so removing from the result in onWithdraw's
     * success block removes the item from the tab's list.
     */
    fun getCurrentWithdrawItems(): ArrayList<WithdrawItem> {
        return when (currentWithdrawType) {
            1 -> {
                moneyWithdrawItems
            }

            2 -> {
                giftCardWithdrawItems
            }

            else -> {
                moneyWithdrawItems
            }
        }
    }


    /**
     * A null item hides the slot. Otherwise the click handler toggles selection: tapping the
     * selected slot clears the selection and the panel; tapping another slot clears the old
     * highlight, selects this slot and shows its tasks or removes the panel.
     */
    fun setWithdrawItem(item: WithdrawItem?, holder: ItemHolder) {
        if (item == null) {
            holder.hideViews()
            return
        }
        holder.bind(item) {
            if (holder.selected) {
                holder.selected = false
                this.lastSelectHolder = null
                removeCondition()
            } else {
                this.lastSelectHolder?.let {
                    it.selected = false
                    it.refreshSelected()
                }
                holder.selected = true
                this.lastSelectHolder = holder
                if (item.tasks.isNotEmpty()) {
                    setCondition(holder, item.tasks)
                } else {
                    removeCondition()
                }
            }
            holder.refreshSelected()
        }
        // During a row build only the first non-null item gets auto-selected, since
        // lastSelectHolder stays set afterwards; rebinding the selected holder after a withdrawal
        // keeps its selection.
        if (this.lastSelectHolder == null) {
            this.lastSelectHolder = holder
            holder.selected = true
            if (item.tasks.isNotEmpty()) {
                setCondition(holder, item.tasks)
            } else {
                removeCondition()
            }
        }
        holder.refreshSelected()
    }

    /**
     * lastSelectHolder is cleared before the rebuild so the new tab's first item is selected and
     * gets the condition panel.
     */
    private fun setWithdrawType(withdrawType: Int) {
        lastSelectHolder = null
        currentWithdrawType = withdrawType
        flushWithdrawItems()
    }

    /**
     * withdrawType values other than 1 or 2 leave the title and balance icon as the layout defines
     * them.
     */
    private fun initView() {
        val p = LayoutInflater.from(this).inflate(
            R.layout.activity_points_mall_condition, null, true
        )
        conditionView = p
        conditionView.visibility = View.GONE
        if (withdrawType == 1) {
            findViewById<FontTextView>(R.id.title_text).text =
                getFormattedString(R.string.currency_mall)
            findViewById<ImageView>(R.id.balance_icon).setImageResource(R.mipmap.mall_balance_icon_custom)
        } else if (withdrawType == 2) {
            findViewById<FontTextView>(R.id.title_text).text =
                getFormattedString(R.string.points_mall)
            findViewById<ImageView>(R.id.balance_icon).setImageResource(R.mipmap.mall_balance_icon_point)
        }
    }

    private fun initData() {
        // In mode 1 the balance comes from RewardManager: coin = coinMultiplier × customCoin and
        // amount = customCoin × exchange, so customCoin 2 with multiplier 100 and exchange 0.5
        // gives coin 200 and amount 1.
        if (withdrawType == 1) {
            val customRewardRate = RewardManager.instance.customCoin
            val rate = RewardManager.instance.coinMultiplier
            val exchange = withdrawPageInfo.exchange
            withdrawPageInfo.coin = rate * customRewardRate
            withdrawPageInfo.amount = customRewardRate * exchange
        }
        resetBalance()

        // Items already at their withdrawal limit, and types other than 1 and 2, are left out of
        // both lists.
        for (item in withdrawPageInfo.withdrawItems) {
            if (item.withdrawTimes < item.maxWithdrawTimes) {
                when (item.type) {
                    1 -> {
                        moneyWithdrawItems.add(item)
                    }

                    2 -> {
                        giftCardWithdrawItems.add(item)
                    }
                }
            }
        }
        // The money tab is opened through onClick so its tab styling is set too; with no money
        // items the gift-card list is shown directly, with no tab styling change.
        if (moneyWithdrawItems.size > 0) {
            onClick(findViewById<FrameLayout>(R.id.money_item))
        } else if (giftCardWithdrawItems.size > 0) {
            setWithdrawType(2)
        }
        // The goods tab is always hidden.
        findViewById<FrameLayout>(R.id.goods_item).visibility = View.GONE

        // The tab row is hidden unless both money and gift-card items exist.
        if (moneyWithdrawItems.size == 0 || giftCardWithdrawItems.size == 0) {
            findViewById<LinearLayout>(R.id.withdraw_type_content).visibility = View.GONE
        }
    }

    /**
     * Highlights the given item, the balance background and the claim button. autoRemove false and
     * intercept true keep the mask up until it is clicked; the click removes it and runs
     * onWithdraw for the selected item.
     */
    private fun showGuide(view: View) {
        val highLight = j.a.a.HighLight(this)
        highLight.maskColor = maskColor
        highLight.autoRemove = false
        highLight.intercept = true
        // Highlights are added in the layout callback, once the target views have been laid out.
        highLight.setOnLayoutCallback {
            val guideText = R.layout.guide_text
            val guide = HighlightGuide.instance
            highLight.addHighLight(
                view,
                guideText,
                guide.leftCallback,
                j.a.a.d.OvalLightShape()
            )
            highLight.addHighLight(
                findViewById<ImageView>(R.id.mall_balance_bg),
                guideText,
                guide.leftCallback,
                j.a.a.d.OvalLightShape()
            )
            highLight.addHighLight(
                findViewById<FontButton>(R.id.balance_claim_btn),
                guideText,
                guide.leftCallback,
                j.a.a.d.OvalLightShape()
            )
            highLight.show()
        }
        // Blanks the text of the first child of the shown overlay.
        highLight.setOnShowCallback { v: HightLightView ->
            (v.getChildAt(0) as TextView).text = ""
        }
        highLight.setClickCallback {
            highLight.remove()
            if (from == "newComer") {
                EventLogger.logEvent(AnalyticsEvent.StepGo_newcomer_withdraw_click.name, JSONObject())
            }

            onWithdraw()
        }
    }

    /**
     * The back, rules, claim, record and three tab buttons all go to onClick.
     */
    private fun initListener() {
        findViewById<ImageButton>(R.id.back).setOnClickListener(this)
        findViewById<ImageButton>(R.id.question).setOnClickListener(this)
        findViewById<FontButton>(R.id.balance_claim_btn).setOnClickListener(this)
        findViewById<FontTextView>(R.id.balance_record_btn).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.money_item).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.gift_item).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.goods_item).setOnClickListener(this)
    }

    /**
     * Shows the coin count with an "x" prefix and the money value with an approximately sign and
     * the currency symbol.
     */
    fun resetBalance() {
        findViewById<FontTextView>(R.id.balance_coin_text).text =
            "x" + formatAmount(withdrawPageInfo.coin)
        val moneyUnit = UserDataManager.instance.currencySymbol
        findViewById<FontTextView>(R.id.balance_money_text).text =
            "\u2248" + moneyUnit + formatAmount(withdrawPageInfo.amount)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.back) {
            finish()
        } else if (id == R.id.question) {
            showDialog(RulesDialog(arrayListOf(getFormattedString(R.string.points_rule_1))))
        } else if (id == R.id.balance_claim_btn) {
            onWithdraw()
        } else if (id == R.id.balance_record_btn) {
            EventLogger.logEvent(AnalyticsEvent.StepGo_pointmall_record_click.name, JSONObject())
            // The record screen is chosen by page mode: custom withdrawals for mode 1, ad rebates
            // otherwise.
            val withdrawRewardType = if (withdrawType == 1) {
                RewardType.custom_withdraw
            } else {
                RewardType.ad_rebate
            }
            WithdrawManager.loadSysCodeConfig(this, withdrawRewardType)
        } else if (id == R.id.money_item) {
            // Each tab branch shows only its own select indicator, turns its text white and the
            // others dark, then rebuilds the rows for that type.
            findViewById<ImageView>(R.id.money_item_select).visibility = View.VISIBLE
            findViewById<FontTextView>(R.id.money_item_text).setTextColor(Color.parseColor("#FFFFFF"))
            findViewById<ImageView>(R.id.gift_item_select).visibility = View.INVISIBLE
            findViewById<FontTextView>(R.id.gift_item_text).setTextColor(Color.parseColor("#343C4B"))
            findViewById<ImageView>(R.id.goods_item_select).visibility = View.INVISIBLE
            findViewById<FontTextView>(R.id.goods_item_text).setTextColor(Color.parseColor("#343C4B"))
            setWithdrawType(1)
        } else if (id == R.id.gift_item) {
            findViewById<ImageView>(R.id.money_item_select).visibility = View.INVISIBLE
            findViewById<FontTextView>(R.id.money_item_text).setTextColor(Color.parseColor("#343C4B"))
            findViewById<ImageView>(R.id.gift_item_select).visibility = View.VISIBLE
            findViewById<FontTextView>(R.id.gift_item_text).setTextColor(Color.parseColor("#FFFFFF"))
            findViewById<ImageView>(R.id.goods_item_select).visibility = View.INVISIBLE
            findViewById<FontTextView>(R.id.goods_item_text).setTextColor(Color.parseColor("#343C4B"))
            setWithdrawType(2)
        } else if (id == R.id.goods_item) {
            findViewById<ImageView>(R.id.money_item_select).visibility = View.INVISIBLE
            findViewById<FontTextView>(R.id.money_item_text).setTextColor(Color.parseColor("#343C4B"))
            findViewById<ImageView>(R.id.gift_item_select).visibility = View.INVISIBLE
            findViewById<FontTextView>(R.id.gift_item_text).setTextColor(Color.parseColor("#343C4B"))
            findViewById<ImageView>(R.id.goods_item_select).visibility = View.VISIBLE
            findViewById<FontTextView>(R.id.goods_item_text).setTextColor(Color.parseColor("#FFFFFF"))
            setWithdrawType(3)
        }
    }

    /**
     * Checks run in order: a selected holder with an item, then the balance (skipped when unCheck
     * is 1), then remaining times, then task progress; the first failure shows a toast and
     * returns.
     */
    private fun onWithdraw() {
        val holder = lastSelectHolder ?: return
        val withdrawItem = holder.hide ?: return

        if (withdrawItem.unCheck != 1 && withdrawPageInfo.amount < withdrawItem.amount) {
            showToast(getFormattedString(R.string.toast_amount_limit))
            return
        }
        if (withdrawItem.maxWithdrawTimes <= withdrawItem.withdrawTimes) {
            showToast(getFormattedString(R.string.toast_times_limit))
            return
        }
        // Kept so the success block can use up the ads counted for this withdrawal.
        var adNumDailyTask: Task? = null
        if (withdrawItem.tasks.isNotEmpty()) {
            for (task in withdrawItem.tasks) {
                if (task.gameCode == PointsTaskType.adNumDaily.name) {
                    adNumDailyTask = task
                    // An unfinished daily-ad task names the ads still needed, so 5 required with 3
                    // watched shows 2.
                    if (task.currentLevel < task.levels) {
                        showToast(
                            getFormattedString(
                                R.string.watch_ad_to_withdraw, (task.levels - task.currentLevel).toString()
                            )
                        )
                        return
                    }
                }
                // Any other unfinished task gets the generic toast; a finished daily-ad task
                // passes this check as well.
                if (task.currentLevel < task.levels) {
                    showToast(getFormattedString(R.string.toast_task_limit))
                    return
                }
            }
        }

        if (withdrawType == 1) {
            EventLogger.logEvent(
                AnalyticsEvent.StepGo_currency_withdraw_click.name,
                JSONObject(
                    mapOf(
                        "withdrawId" to withdrawItem.id.toString(),
                        "withdrawAmount" to withdrawItem.amount.toString()
                    )
                )
            )
        } else if (withdrawType == 2) {
            EventLogger.logEvent(
                AnalyticsEvent.StepGo_withdraw_click.name,
                JSONObject(
                    mapOf(
                        "withdrawId" to withdrawItem.id.toString(),
                        "withdrawAmount" to withdrawItem.amount.toString()
                    )
                )
            )
        }

        // Runs only after a confirmed withdrawal. An item that reaches its limit is dropped from
        // the tab's list and the rows are rebuilt; otherwise the same holder is rebound to refresh
        // its remaining count.
        val success: () -> Unit = {
            withdrawItem.withdrawTimes = withdrawItem.withdrawTimes + 1
            if (withdrawItem.withdrawTimes >= withdrawItem.maxWithdrawTimes) {
                getCurrentWithdrawItems().remove(withdrawItem)
                this.lastSelectHolder = null
                flushWithdrawItems()
            } else {
                setWithdrawItem(withdrawItem, lastSelectHolder!!)
            }
            adNumDailyTask?.let {
                // The required count is subtracted rather than reset, so 7 watched against 5
                // required leaves 2 toward the next withdrawal.
                it.currentLevel = it.currentLevel - it.levels
                adNumDailyTask = null
            }
            if (withdrawType == 1) {
                // Mode 1 spends amount / exchange of customCoin, so amount 1 at exchange 0.5 costs
                // 2, then recomputes coin and amount the same way initData does.
                val exchange = withdrawPageInfo.exchange
                RewardManager.instance.customCoin = RewardManager.instance.customCoin - withdrawItem.amount / exchange
                val reward = RewardManager.instance.customCoin
                val rate = RewardManager.instance.coinMultiplier
                withdrawPageInfo.coin = rate * reward
                withdrawPageInfo.amount = reward * exchange
            } else if (withdrawType == 2) {
                // Other modes subtract the amount directly and amount × rate from coin, then store
                // the new coin value in RewardManager.
                withdrawPageInfo.amount = withdrawPageInfo.amount - withdrawItem.amount
                withdrawPageInfo.coin = withdrawPageInfo.coin - withdrawItem.amount * withdrawPageInfo.rate
                RewardManager.instance.setCurrentRate(withdrawPageInfo.coin)
            }
            resetBalance()

            if (withdrawItem.resetType == 3) {
                // After a newcomer withdrawal a further rewarded ad plays only when the
                // "new_user_video" preference is true.
                if (PrefsStore.getBoolean("new_user_video")) {
                    playRewardedAd("new_user", {})
                }
            }
        }
        // Null withdrawType or withdrawTypeIcon on the page info are sent as empty strings.
        val info = WithdrawInfo(
            withdrawItem.amount,
            if (withdrawType == 1) RewardType.custom_withdraw else RewardType.ad_rebate,
            withdrawItem.id,
            withdrawPageInfo.withdrawType ?: "",
            withdrawPageInfo.withdrawTypeIcon ?: ""
        )
        // Money items go through WithdrawManager.startWithdraw; newcomer results are logged on
        // both success and failure, and success also goes to Firebase Analytics.
        if (withdrawItem.type == 1) {
            WithdrawManager.startWithdraw(this, info) { isSuccess ->
                if (isSuccess) {
                    if (withdrawItem.resetType == 3) {
                        EventLogger.logEvent(
                            AnalyticsEvent.StepGo_newcomer_withdraw_success.name,
                            JSONObject(mapOf("from" to (from ?: "")))
                        )

                        val eventName = AnalyticsEvent.StepGo_newcomer_withdraw_success.name
                        FirebaseAnalytics.getInstance(this).logEvent(eventName, null)
                    }
                    success()
                } else {
                    if (withdrawItem.resetType == 3) {
                        EventLogger.logEvent(AnalyticsEvent.StepGo_newcomer_withdraw_fail.name, JSONObject())
                    }
                }
            }
        } else {
            // Gift cards and other goods go through an account-list task behind AdLoginGate with
            // loading shown; the callback runs the success block only when it receives true.
            val callback: (Boolean) -> Unit = { isSuccess -> if (isSuccess) success() }
            val listener = GoodsAccountListener(
                if (withdrawItem.type == 2) "GiftCard" else "Goods",
                this,
                info,
                callback
            )
            showLoading()
            AdLoginGate.instance.runWhenLoggedIn(
                WithdrawAccountListTask(
                    AdLoginGate.instance,
                    ForwardSuccessCallback(listener, this),
                    DismissLoadingErrorCallback(this)
                )
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an intent there is no page info, so the screen closes at once.
        if (intent == null) {
            finish()
            return
        }
        // The "info" extra is required; the cast assumes a WithdrawPageInfo is present.
        withdrawPageInfo = (intent.getSerializableExtra("info") as WithdrawPageInfo)
        // The launchers pass the game level (the badge count) as the extra "gameLevel".
        gameLevel = intent.getIntExtra("gameLevel", UserDataManager.instance.points)

        withdrawType = intent.getIntExtra("withdrawType", 1)
        from = intent.getStringExtra("from")
        // The layout must be set before initView, initListener and initData look up views.
        setContentView(R.layout.activity_points_mall)
        if (from == "newComer") {
            EventLogger.logEvent(AnalyticsEvent.StepGo_newcomer_pointsmall_pageshow_success.name, JSONObject())
        }

        initView()
        initListener()
        initData()
    }
}
