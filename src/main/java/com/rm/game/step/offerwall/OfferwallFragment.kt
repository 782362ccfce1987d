/*
 * Shows the offer wall: a list of partner games, each with tasks whose rewards are paid either as
 * coins or into a withdrawable cash balance that can then be withdrawn. onResume builds the list
 * once through initData, initOfferWall, addOfferWallItem, addTaskView and updateTaskView. On later
 * resumes it reloads from OfferWallManager and redraws the existing task views in place through
 * flushOfferWall, using itemTaskViews keyed by product id and task id. A rewardType of 1 selects
 * cash mode throughout. The watchAd flag stops that reload while a rewarded ad is showing.
 */
package com.rm.game.step.offerwall

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.rm.game.step.MainActivity
import com.rm.game.step.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.common.RewardDialog
import com.rm.game.support.net.bean.OfferWallInfo
import com.rm.game.support.net.bean.OfferWallItem
import com.rm.game.support.net.bean.OfferWallItemTask
import com.rm.game.support.view.FontTextView
import app.ad.AnalyticsEvent as EventName
import app.ad.OfferWallManager
import app.ad.RewardManager
import app.ad.WalletState as UserSession
import app.ad.WithdrawManager
import app.ad.AnalyticsTracker
import d.q.a.a.offerwall.takeOfferWallTask
import d.q.a.a.offerwall.takeOfferWallWithdraw
import app.ui.util.NumberFormatter
import app.model.withdraw.RewardType
import app.model.withdraw.WithdrawInfo
import com.bumptech.glide.Glide
import java.net.URLEncoder

/**
 * The list lives in the layout's offerwall_content container, and offerWallInfo is shared by every
 * render and click handler, so it must be set before initData or updateTaskView runs.
 */
class OfferwallFragment : Fragment() {
    private lateinit var currentActivity: BaseActivity
    /**
     * True from the moment a rewarded ad starts until the ad is dismissed or the claim request
     * answers.
     */
    private var watchAd: Boolean = false
    private lateinit var offerWallInfo: OfferWallInfo
    /**
     * Maps "prdId_taskId" to the inflated task row so a reload can redraw that row without
     * inflating it again.
     */
    var itemTaskViews = HashMap<String, View>()
    /**
     * Set by initOfferWall; tells onResume whether to build the list or only refresh it.
     */
    private var listBuilt = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new view hierarchy is being created, so rows from a previous view are dropped and the
        // list must be built again on the next resume.
        itemTaskViews.clear()
        listBuilt = false
        return inflater.inflate(R.layout.fragment_offerwall, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host must be a BaseActivity, or this cast throws.
        currentActivity = requireActivity() as BaseActivity
        // Runs here rather than in onCreateView because initView uses requireView, which throws
        // before the view is returned.
        initView()
        currentActivity.showLoading()
        // This load only stores the result and ends the loading indicator; the list itself is
        // built by onResume.
        OfferWallManager.loadOfferWall(currentActivity) {success->
            if (success) {
                offerWallInfo = OfferWallManager.offerWallInfo!!
            }
            currentActivity.hideLoading()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackEvent(EventName.StepGo_IntegralWall_page_show, mapOf())
        // A cached result in the manager decides between loading first and building or refreshing
        // straight away.
        val offerWallInfo1 = OfferWallManager.offerWallInfo
        if (offerWallInfo1 == null) {
            (requireActivity() as MainActivity).apply {
                OfferWallManager.loadOfferWall(this) {success->
                    if (view == null) return@loadOfferWall
                    if (success) {
                        offerWallInfo = OfferWallManager.offerWallInfo!!
                        initData()
                        // empty space below the last item
                        val bottomSpaceView = View(context)
                        // Height is 110 dp converted to pixels, for example 110 × 3.0 density =
                        // 330 px.
                        bottomSpaceView.layoutParams = ViewGroup.LayoutParams(0, (110 * requireContext().resources.displayMetrics.density).toInt())
                        requireView().findViewById<LinearLayout>(R.id.offerwall_content).addView(bottomSpaceView)
                    } else {
                        // If the first load fails, the page is left instead of showing an empty
                        // list.
                        backToLastPage()
                    }
                }
            }
        } else {
            // Once the list is built for this view, it is refreshed in place rather
            // than added again. While a rewarded ad is showing, watchAd is true and the reload is
            // skipped, so coming back from the ad does not redraw the task being claimed.
            if (listBuilt) {
                if (!watchAd) {
                    OfferWallManager.loadOfferWall(currentActivity) { success ->
                        if (success) {
                            offerWallInfo = OfferWallManager.offerWallInfo!!
                            flushOfferWall()
                        }
                    }
                }
            } else {
                // The cached info is used directly, with no network call, to build the list the
                // first time.
                offerWallInfo = offerWallInfo1
                initData()
                val bottomSpaceView = View(context)
                bottomSpaceView.layoutParams = ViewGroup.LayoutParams(0, (110 * resources.displayMetrics.density).toInt())
                requireView().findViewById<LinearLayout>(R.id.offerwall_content).addView(bottomSpaceView)
            }
        }
    }

    private fun initData() {
        // In cash mode the withdraw panel and record button are shown and the withdraw click is
        // wired; in any other mode they are hidden.
        if (offerWallInfo.rewardType == 1) {
            requireView().findViewById<ImageView>(R.id.offerwall_withdraw_line).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.offerwall_withdraw_content).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.record).visibility = View.VISIBLE
            // Captured once here and reused by the toast in the click handler below.
            val currencySymbol = UserSession.instance.currencySymbol
            updateWithdrawInfo()
            AnalyticsTracker.trackEvent(EventName.StepGo_IntegralWall_withdraw_show, mapOf())
            requireView().findViewById<FontTextView>(R.id.withdraw_btn).setOnClickListener {
                // A zero balance or one below the minimum only shows a toast; for example amount
                // 0.5 with minAmount 1.0 shows the symbol followed by the formatted 1.0.
                if (offerWallInfo.amount <= 0 || offerWallInfo.amount < offerWallInfo.minAmount) {
                    currentActivity.showToast(
                        NumberFormatter.getFormattedString(
                        R.string.invite_withdraw_fail,
                        StringBuilder(currencySymbol).append(
                            NumberFormatter.formatAmount(offerWallInfo.minAmount)
                        ).toString()
                    ))
                    return@setOnClickListener
                } else {
                    val withdrawInfo = WithdrawInfo(offerWallInfo.amount, RewardType.coin_wall,
                        1, "", "")
                    AnalyticsTracker.trackEvent(EventName.StepGo_IntegralWall_withdraw_click, mapOf())
                    WithdrawManager.startWithdraw(currentActivity, withdrawInfo) {
                        if (it) {
                            // Success moves the balance into the total locally, for example amount
                            // 3 and totalAmount 10 become 0 and 13, without reloading from the
                            // server.
                            offerWallInfo.totalAmount += offerWallInfo.amount
                            offerWallInfo.amount = 0.0
                            updateWithdrawInfo()
                            AnalyticsTracker.trackEvent(EventName.StepGo_IntegralWall_withdraw_success, mapOf())
                        }
                    }
                }
            }
        } else {
            requireView().findViewById<ImageView>(R.id.offerwall_withdraw_line).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.offerwall_withdraw_content).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.record).visibility = View.GONE
        }
        // The task list is built in both modes, after the withdraw panel has been set up.
        initOfferWall()
    }

    private fun initOfferWall() {
        // Set before any rows are added, so the next onResume refreshes the rows instead of adding
        // a second copy.
        listBuilt = true
        for (owii in OfferWallManager.offerWallItems) {
            // Entries that are not OfferWallItem are skipped.
            if (owii is OfferWallItem) {
                addOfferWallItem(owii)
            }
        }
    }

    /**
     * The withdraw panel starts hidden until initData knows the reward type; the record button
     * calls WithdrawManager.loadSysCodeConfig for coin_wall.
     */
    private fun initView() {
        requireView().findViewById<ImageView>(R.id.offerwall_withdraw_line).visibility =
            View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.offerwall_withdraw_content).visibility =
            View.GONE
        requireView().findViewById<ImageButton>(R.id.record).setOnClickListener {
            WithdrawManager.loadSysCodeConfig(currentActivity, RewardType.coin_wall)
        }
    }

    /**
     * Redraws the available and total amounts from offerWallInfo, with the amount in each line
     * coloured through an HTML font tag; it is called after a withdraw and after a cash claim.
     */
    fun updateWithdrawInfo() {
        val currencySymbol = UserSession.instance.currencySymbol
        val available = offerWallInfo.amount
        val total = offerWallInfo.totalAmount

        val htmlText = Html.fromHtml(
            NumberFormatter.getFormattedString(R.string.withdraw_able) + ": " + "<font color=\"#44CF00\">" + currencySymbol + NumberFormatter.formatAmount(available) + "</font>"
        )
        requireView().findViewById<FontTextView>(R.id.withdraw_able_text)
            .setText(htmlText)
        val htmlText2 =
            Html.fromHtml(
                NumberFormatter.getFormattedString(R.string.total_withdrawals) + ": " + "<font color=\"#44CF00\">" + currencySymbol + NumberFormatter.formatAmount(total) + "</font>"
            )
        requireView().findViewById<FontTextView>(R.id.total_withdrawals_text).setText(htmlText2)
    }

    private fun addOfferWallItem(item: OfferWallItem) {
        // With a null root, the attach flag has no effect and the inflated root view is returned
        // unattached.
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.offer_wall_item, null, true)
        // Counts tasks that need no action: install tasks when invitedType is 2, which get no row
        // at all, and tasks already taken, which still get a row.
        var num = 0
        for (task in item.tasks) {
            if(task.gameCode=="install" && item.invitedType==2){
                num++
                continue
            }
            if (task.taked == 1) {
                num++
            }

            val taskView = addTaskView(item, task)
            itemView.findViewById<LinearLayout>(R.id.task_content).addView(taskView)
            // flushTaskView looks up this same key; skipped install tasks have no entry, so they
            // are never refreshed.
            itemTaskViews[item.prdId+"_"+task.id] = taskView

            //解决间距的问题
            (taskView.getLayoutParams() as LinearLayout.LayoutParams).topMargin =
                -(12 * requireContext().resources.displayMetrics.density).toInt()
        }
        // The game card is added only if at least one task is still open; for example 3 tasks with
        // 1 skipped install task and 2 taken give num 3, so the card is hidden, although its rows
        // are still registered in itemTaskViews.
        if(num < item.tasks.size){
            requireView().findViewById<LinearLayout>(R.id.offerwall_content).addView(itemView)
            Glide.with(requireContext()).load(item.image)
                .placeholder(R.mipmap.offer_wall_loading)
                .error(R.mipmap.offer_wall_loading)
                .into(itemView.findViewById<ImageView>(R.id.banner))
        }
    }



    /**
     * Only rows that already exist are redrawn; items or tasks that appear in a reload get no new
     * row.
     */
    private fun flushOfferWall(){
        for (owii in OfferWallManager.offerWallItems) {
            if (owii is OfferWallItem) {
                for(task in owii.tasks){
                    flushTaskView(owii,task)
                }
            }
        }
    }

    private fun flushTaskView(item: OfferWallItem, task: OfferWallItemTask){
        val taskView = itemTaskViews[item.prdId+"_"+task.id]
        if(taskView!=null){
            updateTaskView(taskView,item,task)
        }
    }

    private fun addTaskView(
        item: OfferWallItem, task: OfferWallItemTask
    ): View {
        val taskView = LayoutInflater.from(context)
            .inflate(R.layout.offer_wall_task_item, null, true)
        updateTaskView(taskView,item,task)
        return taskView
    }
    /**
     * Also used on an existing row, so every label, colour and click listener is set again on each
     * call; progress is capped at levels, so levels 5 with currentLevel 7 shows "5/5".
     */
    fun updateTaskView(taskView: View,item: OfferWallItem, task: OfferWallItemTask){
        val taskBean = task
        val total = taskBean.levels
        val progress = if (taskBean.currentLevel > total) total else taskBean.currentLevel

        taskView.findViewById<FontTextView>(R.id.task_info_text).text = taskBean.title
        taskView.findViewById<FontTextView>(R.id.task_reward_num).text = "$progress/$total"
        // Cash mode hides the icon with INVISIBLE, which keeps its space, and prefixes the amount
        // with the currency symbol.
        if (offerWallInfo.rewardType == 1) {
            val currencySymbol = UserSession.instance.currencySymbol
            taskView.findViewById<ImageView>(R.id.task_reward_icon).visibility = View.INVISIBLE
            taskView.findViewById<FontTextView>(R.id.task_reward).text =
                StringBuilder(currencySymbol).append(
                    NumberFormatter.formatAmount(task.amount)
                ).toString()
        } else {
            taskView.findViewById<ImageView>(R.id.task_reward_icon).visibility = View.VISIBLE
            taskView.findViewById<ImageView>(R.id.task_reward_icon)
                .setImageResource(R.mipmap.home_icon_diamond)
            taskView.findViewById<FontTextView>(R.id.task_reward).text =
                NumberFormatter.formatAmount(task.amount)
        }
        // A taken task shows total/total whatever its progress.
        if (taskBean.taked == 1) {
            taskView.findViewById<FontTextView>(R.id.task_reward_num).text = "$total/$total"
            taskView.findViewById<FontTextView>(R.id.task_reward_tips)
                .setText(NumberFormatter.getFormattedString(R.string.completed))
            taskView.findViewById<ImageView>(R.id.task_reward_button)
                .setImageResource(R.mipmap.task_reward_completed)
            (taskView.findViewById<FontTextView>(R.id.task_reward_tips) as FontTextView).setTextColor(
                Color.parseColor("#343C4B")
            )
            (taskView.findViewById<FontTextView>(R.id.task_reward_num) as FontTextView).setTextColor(
                Color.parseColor("#C4BFDA")
            )
            // The empty listener replaces any claim listener left on this reused row, so a
            // completed task cannot be claimed again.
            taskView.setOnClickListener(View.OnClickListener { })
        } else {
            // Reaching the level count makes the task claimable.
            if (progress >= total) {
                taskView.findViewById<FontTextView>(R.id.task_reward_tips)
                    .setText(NumberFormatter.getFormattedString(R.string.claim))
                taskView.findViewById<ImageView>(R.id.task_reward_button)
                    .setImageResource(R.mipmap.task_reward_claim)
                taskView.findViewById<FontTextView>(R.id.task_reward_tips)
                    .setTextColor(Color.WHITE)
                taskView.findViewById<FontTextView>(R.id.task_reward_num)
                    .setTextColor(Color.parseColor("#1AE510"))
                taskView.setOnClickListener{
                    // Inside the click listener, it is the clicked row, which is redrawn after a
                    // successful claim.
                    val takeReward: () -> Unit = {
                        AnalyticsTracker.trackEvent(EventName.StepGo_IntegralWall_item_claim, mapOf(
                            "gamePrdId" to item.prdId, "gameCode" to task.gameCode,
                            "taskId" to task.id.toString(), "rewardType" to offerWallInfo.rewardType.toString()))
                        if (offerWallInfo.rewardType != 1) {
                            // reward paid out as coins
                            takeOfferWallTask(currentActivity, item.prdId, task.id) { rebateInfo ->
                                watchAd = false
                                // Only a positive coin amount counts as a claim; otherwise the row
                                // stays claimable.
                                if (rebateInfo != null && rebateInfo.addCoin > 0.0) {
                                    RewardManager.instance.setCurrentRate(rebateInfo.coin)
                                    currentActivity.showDialog(
                                        RewardDialog(addCoin = rebateInfo.addCoin
                                        ))
                                    // The task is marked locally and the same row is redrawn into
                                    // its completed state.
                                    taskBean.taked = 1
                                    updateTaskView(it, item, task)
                                }
                            }
                        } else {
                            // reward added to the withdrawable amount
                            takeOfferWallWithdraw(currentActivity, item.prdId, task.id) { withdrawInfo ->
                                watchAd = false
                                if (withdrawInfo != null) {
                                    // The amount returned by the server replaces the local balance
                                    // rather than being added to it.
                                    offerWallInfo.amount = withdrawInfo.amount
                                    taskBean.taked = 1
                                    updateTaskView(it, item, task)
                                    updateWithdrawInfo()
                                }
                            }
                        }
                    }
                    // A video task plays a rewarded ad first; watchAd stays true until the ad is
                    // dismissed or the claim answers, so the resume after the ad does not reload
                    // the list.
                    if (taskBean.video == 1) {
                        watchAd = true
                        currentActivity.playRewardedAd("offer_wall_take", {
                            takeReward()
                        }, {
                            watchAd = false
                        })
                    } else {
                        takeReward()
                    }
                }
            } else {
                taskView.findViewById<FontTextView>(R.id.task_reward_tips)
                    .setText(NumberFormatter.getFormattedString(R.string.to_finish))
                taskView.findViewById<ImageView>(R.id.task_reward_button)
                    .setImageResource(R.mipmap.task_reward_to_finish)
                taskView.findViewById<FontTextView>(R.id.task_reward_tips)
                    .setTextColor(Color.WHITE)
                taskView.findViewById<FontTextView>(R.id.task_reward_num)
                    .setTextColor(Color.parseColor("#737D92"))
                // An unfinished task opens the game, and the click event records whether the
                // direct launch worked.
                taskView.setOnClickListener(View.OnClickListener {
                    openGame(item, {onSuccess->
                        val mapParams = mapOf(
                            "gamePrdId" to item.prdId,
                            "gameCode" to task.gameCode,
                            "taskId" to task.id.toString(),
                            "isOpenGame" to onSuccess.toString())
                        AnalyticsTracker.trackEvent(EventName.StepGo_IntegralWall_item_click, mapParams)
                    })
                })
            }
        }
    }

    /**
     * First tries to start the game's given activity directly; if that throws, it opens the game's
     * link instead, and func receives true or false for which path was taken.
     */
    private fun openGame(
        item: OfferWallItem,
        func: ((Boolean) -> Unit)
    ){
        val appPackageName = item.pkgName
        val clsName = item.clsName
        val pid = NumberFormatter.getFormattedString(R.string.prdid)
        val mediaSource = item.mediaSource

        val bindCode = UserSession.instance.inviteCode

        // A link containing app.adjust.com gets the bind code inside a URL-encoded JSON label, for
        // example bindCode AB12 gives
        // label=%7B%22bindCode%22%3A%22AB12%22%2C%22inviteType%22%3A1%7D; any other link gets
        // bindCode, pid and af_c_id as plain parameters.
        val oneLinkUrl = if(item.oneLinkUrl.contains("app.adjust.com")){
            var activityValue = "{\"bindCode\":\"$bindCode\",\"inviteType\":1}"
            activityValue = URLEncoder.encode(activityValue, "UTF-8")
            item.oneLinkUrl+"?label="+activityValue+"&utm_source="+mediaSource+"&campaign="+pid
        }else{
            // 拉起app的url
            item.oneLinkUrl+"?bindCode="+bindCode+"&pid="+mediaSource+"&af_c_id="+pid
        }
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            // The intent names an explicit package and class, so startActivity throws if that
            // activity cannot be found, and the link below is used instead.
            intent.setComponent(ComponentName(appPackageName, clsName))
            // The game is started in its own task, apart from this app's back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireActivity().startActivity(intent)
            func(true)
        } catch (e: Exception) {
            // game not installed: open its link instead
            val uri = Uri.parse(oneLinkUrl)
            val it = Intent(Intent.ACTION_VIEW, uri)
            requireActivity().startActivity(it)
            // false tells the caller that the link was opened instead of the game.
            func(false)
        }
    }
}
