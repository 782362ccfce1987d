/*
 * Runs a dialog that shows a user's invite rewards, lets them claim the daily ad-rebate and invite
 * rewards, counts down to the next ad reward and pages through friends' ad rebates.
 * onActivityCreated binds the list, wires the click and scroll listeners, then calls initData,
 * which paints every value from coinInviteInfo. Claims, the record button and paging each go
 * through UserLoginGate.runWhenLoggedIn with a task object whose callbacks hide the loading
 * indicator. A successful claim flips a taken flag and calls initData again. The countdown timer
 * triggers a page-1 reload when it ends. coinInviteInfo, lastSyncTime, pageNumber and shownRebates
 * are the state shared by these paths.
 */
package com.rm.game.support.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.common.RewardDialog
import com.rm.game.support.net.bean.CoinInviteInfo
import com.rm.game.support.net.bean.CoinInvitedRebates
import com.rm.game.support.view.FontTextView
import analytics.EventLogger
import d.q.a.b.invite.InviteAdRebatesCallback
import d.q.a.b.invite.InviteLoadErrorCallback
import d.q.a.b.invite.InvitePageShowFailCallback
import d.q.a.b.invite.InvitePageShowSuccessCallback
import app.ad.AnalyticsEvent
import app.ad.RewardManager
import app.ad.TaskManager
import app.ad.WalletState as UserSession
import app.promo.reward.CoinRecordTask
import app.promo.reward.CoinStartTask
import app.promo.reward.CoinTakeTask
import app.promo.reward.UserLoginGate
import app.ui.util.PrefsStore
import app.ui.util.NumberFormatter.formatAmount
import app.ui.util.NumberFormatter.getFormattedString
import app.ui.util.shareInvite
import com.rm.game.support.net.bean.AdRebateInfo
import com.rm.game.support.net.bean.CoinInvitedRecord
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CallBackListener
import org.json.JSONObject
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Shows invite rewards, a countdown to the next ad reward, and a paged list of friends' ad
 * rebates. The info and its sync time are saved with the state, so a recreated dialog shows them
 * again.
 */
class CoinInviteDialog(@JvmField var coinInviteInfo: CoinInviteInfo = CoinInviteInfo()) : BaseDialog() {
    /**
     * Set each time initView runs, so it always points at the adapter currently attached to the
     * list.
     */
    lateinit var adapter: CoinInviteAdapter
    /**
     * Holds at most one live timer: startCountDownTimer cancels the old one before replacing it,
     * and onDismiss cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Elapsed-realtime moment that coinInviteInfo.timeLeft was measured from. The countdown
     * subtracts the time passed since then, and the value is saved with the instance state so the
     * remainder stays correct after recreation.
     */
    @JvmField
    var lastSyncTime = SystemClock.elapsedRealtime()

    /**
     * Must be assigned in onActivityCreated before any listener, initData or timer callback
     * touches it.
     */
    lateinit var currentActivity: BaseActivity


    /**
     * Number of rebate pages loaded so far. The next request asks for pageNumber + 1, and initData
     * resets it to 1 when the rebate list object changes.
     */
    @JvmField
    var pageNumber = 1
    /**
     * The full-page test in onScroll assumes every page holds exactly this many rows.
     */
    private var pageSize = 20
    /**
     * Can run many times, from onActivityCreated and after each successful claim. Each run
     * rewrites every label and listener from coinInviteInfo.
     */
    fun initData() {
        // A reload of page 1 (InvitePageShowSuccessCallback) replaces coinInviteInfo; the list
        // then shows the new rebates and paging starts again from page 1.
        if (shownRebates !== coinInviteInfo.invitedAdRebates) {
            pageNumber = 1
            initView()
        }
        // A missing login result falls back to an empty id rather than failing.
        val userId = UserSession.instance.loginResult?.accountDto?.userId ?: ""
        requireView().findViewById<FontTextView>(R.id.user_id_text).text = "UserId: $userId"

        val invitedUserNum = coinInviteInfo.invitedUserNum

        requireView().findViewById<FontTextView>(R.id.today_reward_num).text = formatAmount(coinInviteInfo.adCoin)
        requireView().findViewById<FontTextView>(R.id.number_of_friends).text =
            getFormattedString(R.string.number_of_friends) + ":" + invitedUserNum
        // Credit the invite task with friends invited since the last stored count
        val lastInviteNum: Int = PrefsStore.getInt("KEY_LAST_INVITE_NUM", 0)
        // Example: stored 3, now 5, so 2 is credited and 5 is stored. A lower count changes
        // nothing, so the stored value never goes down.
        if (lastInviteNum < invitedUserNum) {
            PrefsStore.putInt("KEY_LAST_INVITE_NUM", invitedUserNum)
            TaskManager.instance.addProgress(TaskManager.TaskType.Invite, invitedUserNum - lastInviteNum)
        }
        requireView().findViewById<FontTextView>(R.id.friend_invite_num_text).text = getFormattedString(
            R.string.yesterday_invite_num,
            coinInviteInfo.yesterdayInviteNum.toString()
        )
        requireView().findViewById<FontTextView>(R.id.friend_invite_reward_num).text =
            formatAmount(coinInviteInfo.inviteCoin)
        // There are three states. If the reward is taken, the button is hidden and the countdown
        // starts. If it is untaken but zero or below, the button is greyed with no action.
        // Otherwise the button is live.
        if (coinInviteInfo.adCoinTake || coinInviteInfo.adCoin <= 0) {
            if (coinInviteInfo.adCoinTake) {
                requireView().findViewById<FontTextView>(R.id.today_reward_claim_btn).visibility =
                    View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.today_reward_icon).visibility = View.INVISIBLE
                requireView().findViewById<FontTextView>(R.id.today_reward_num).text = ""
                requireView().findViewById<FontTextView>(R.id.today_reward_tips).text = ""
                // Example: timeLeft 3600 s and 10 s since lastSyncTime give 3,590,000 ms. A
                // remainder of zero or less makes CountDownTimer.start call onFinish at once,
                // which reloads the data.
                startCountDownTimer((coinInviteInfo.timeLeft * 1000L) - (SystemClock.elapsedRealtime() - lastSyncTime))
            } else {
                requireView().findViewById<FontTextView>(R.id.today_reward_claim_btn).setTextColor(Color.parseColor("#343C4B"))
                requireView().findViewById<FontTextView>(R.id.today_reward_claim_btn)
                    .setBackgroundResource(R.mipmap.claim_bg_grey)
                requireView().findViewById<FontTextView>(R.id.today_reward_claim_btn).setOnClickListener {

                }
            }
        } else {
            requireView().findViewById<FontTextView>(R.id.today_reward_tips).text =
                getFormattedString(R.string.today)
            requireView().findViewById<FontTextView>(R.id.today_reward_claim_btn).setTextColor(Color.parseColor("#FFFFFF"))
            requireView().findViewById<FontTextView>(R.id.today_reward_claim_btn)
                .setBackgroundResource(R.mipmap.claim_bg)
            requireView().findViewById<FontTextView>(R.id.today_reward_claim_btn).setOnClickListener {
                // The loading indicator is cleared only by the success or error callback below.
                currentActivity.showLoading()
                UserLoginGate.instance.runWhenLoggedIn(
                    CoinTakeTask(
                        UserLoginGate.instance, "friend_ad",
                        CallBackListener<AdRebateInfo> {
                            // A response with no added coin only hides the loading indicator. The
                            // flag and UI stay as they were, so the button remains claimable.
                            if (it.addCoin > 0) {
                                RewardManager.instance.setCurrentRate(it.coin)
                                currentActivity.showDialog(
                                    RewardDialog(
                                        addCoin = it.addCoin
                                    )
                                )
                                // The reward is marked taken locally and the UI is redrawn without
                                // a refetch. initData then takes the taken branch and starts the
                                // countdown from the existing timeLeft and lastSyncTime.
                                coinInviteInfo.adCoinTake = true
                                initData()
                            }
                            currentActivity.hideLoading()
                        },
                        CallBackErrorListener { currentActivity.hideLoading() })
                )
            }
        }
        // Unlike the ad reward, a taken invite reward keeps its button visible and only greys it.
        if (coinInviteInfo.inviteCoinTake || coinInviteInfo.inviteCoin <= 0) {

            requireView().findViewById<FontTextView>(R.id.friend_reward_claim_btn).setTextColor(Color.parseColor("#343C4B"))
            requireView().findViewById<FontTextView>(R.id.friend_reward_claim_btn)
                .setBackgroundResource(R.mipmap.claim_bg_grey)
            requireView().findViewById<FontTextView>(R.id.friend_reward_claim_btn).setOnClickListener {

            }
        } else {
            requireView().findViewById<FontTextView>(R.id.friend_reward_claim_btn).setTextColor(Color.parseColor("#FFFFFF"))
            requireView().findViewById<FontTextView>(R.id.friend_reward_claim_btn)
                .setBackgroundResource(R.mipmap.claim_bg)
            requireView().findViewById<FontTextView>(R.id.friend_reward_claim_btn).setOnClickListener {
                currentActivity.showLoading()

                UserLoginGate.instance.runWhenLoggedIn(
                    CoinTakeTask(
                        UserLoginGate.instance, "friend_invite",
                        CallBackListener<AdRebateInfo> {
                            if (it.addCoin > 0) {
                                RewardManager.instance.setCurrentRate(it.coin)
                                currentActivity.showDialog(
                                    RewardDialog(
                                        addCoin = it.addCoin
                                    )
                                )
                                // Flips the flag so that the redraw greys this button.
                                coinInviteInfo.inviteCoinTake = true
                                initData()
                            }
                            currentActivity.hideLoading()
                        },
                        CallBackErrorListener { currentActivity.hideLoading() })
                )

            }
        }

    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener { dismiss() }

        requireView().findViewById<FontTextView>(R.id.record_btn).setOnClickListener {
            currentActivity.showLoading()
            // Always asks for page 1 of the record list and opens it in a separate dialog.
            UserLoginGate.instance.runWhenLoggedIn(
                CoinRecordTask(
                    UserLoginGate.instance, 1,
                    CallBackListener<CoinInvitedRecord> {
                        currentActivity.showDialog(CoinInviteRecordDialog(it.coinRecordList))
                        currentActivity.hideLoading()
                    },
                    CallBackErrorListener { currentActivity.hideLoading() })
            )
        }

        requireView().findViewById<ImageView>(R.id.invite_btn).setOnClickListener {
            val event = AnalyticsEvent.StepGo_invite_click
            val values = JSONObject()
            EventLogger.logEvent(event.name, values)
            shareInvite(
                currentActivity, "y2sq9h3",
                getFormattedString(R.string.invite_text)
            ) {

            }
        }
        // Copies the current user id. If there is no login result, Kotlin's toString on the null
        // id copies the text "null".
        requireView().findViewById<FontTextView>(R.id.user_id_text).setOnClickListener {
            val userId =
                UserSession.instance.loginResult?.accountDto?.userId
            val text = userId.toString()
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", text)
            clipboard.setPrimaryClip(clip)
            currentActivity.showToast("Copied")
        }
        requireView().findViewById<ListView>(R.id.invite_friends_content).setOnScrollListener(object :
            PageLoader() {

            // loading (PageLoader) is shared across all onScroll calls for this listener instance.
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {

            }

            // Loads the next page once the last row is fully visible and the current pages are full
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // The sum equals totalItemCount only when the last adapter row is at least partly
                // on screen.
                if (firstVisibleItem + visibleItemCount != totalItemCount) return
                val listView = requireView().findViewById<ListView>(R.id.invite_friends_content)

                // An empty list has no child to measure, so there is nothing to page past.
                if (listView.childCount == 0) return
                val lastVisibleItemView = listView.getChildAt(listView.childCount - 1)
                // The last row's bottom edge reaching the list height means it is fully shown, so
                // a partly visible last row does not trigger a load.
                if (lastVisibleItemView.bottom == listView.height) {
                    // Skips while a page request is in flight. Scroll events fire repeatedly while
                    // the end stays visible.
                    if (loading) return
                    loading = true
                    // A further page is requested only when the loaded pages are all full. For
                    // example, 40 rows at page 2 asks for page 3, while 35 rows means the last
                    // page was short and nothing is sent.
                    if (coinInviteInfo.invitedAdRebates.size == pageSize * pageNumber) {
                        currentActivity.showLoading()
                        val nextPage = pageNumber + 1
                        UserLoginGate.instance.runWhenLoggedIn(
                            CoinStartTask(
                                UserLoginGate.instance, nextPage,
                                InviteAdRebatesCallback(this@CoinInviteDialog, this),
                                InviteLoadErrorCallback(this, this@CoinInviteDialog)
                        ))
                    }
                }
            }
        })


    }

    /**
     * The rebate list's scroll listener: loading keeps it to one page request at a time;
     * InviteAdRebatesCallback and InviteLoadErrorCallback clear it when the request ends.
     */
    open inner class PageLoader : AbsListView.OnScrollListener {
        @JvmField
        var loading = false

        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        }

        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        }
    }

    /**
     * The list object the adapter was built from. initData compares it by identity to detect that
     * coinInviteInfo now carries a different rebate list.
     */
    private var shownRebates: ArrayList<CoinInvitedRebates>? = null

    /**
     * Builds a new adapter over the current rebate list and records that list as shown. Calling it
     * again discards scroll position and rows.
     */
    private fun initView() {
        shownRebates = coinInviteInfo.invitedAdRebates
        requireView().findViewById<ListView>(R.id.invite_friends_content).adapter =
            CoinInviteAdapter(requireActivity(), coinInviteInfo.invitedAdRebates).apply { adapter = this }
    }

    /**
     * Reads the given list by reference, so rows added to that same list object are what the
     * adapter reports on its next count.
     */
    class CoinInviteAdapter(private val context: Context, private val invitedRebates: ArrayList<CoinInvitedRebates>) :
        BaseAdapter() {
        override fun getCount(): Int {
            return invitedRebates.size
        }

        override fun getItem(position: Int): Any {
            return invitedRebates[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Reuses the recycled row view when the ListView offers one and inflates a new row
            // only otherwise.
            val itemView = convertView
                ?: LayoutInflater.from(context).inflate(R.layout.dialog_coin_invite_friends_item, null)
            val item = invitedRebates[position]
            itemView.findViewById<FontTextView>(R.id.invite_friends_item_num_text).text =
                getFormattedString(R.string.number_of_ads, item.num)
            itemView.findViewById<FontTextView>(R.id.invite_friends_item_reward_text).text =
                formatAmount(item.coin)
            return itemView
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation. It relies on onSaveInstanceState having written both keys,
        // replacing the info passed to the constructor.
        savedInstanceState?.let {
            coinInviteInfo = it.getSerializable("coinInviteInfo") as CoinInviteInfo
            lastSyncTime = it.getLong("lastSyncTime")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("coinInviteInfo", coinInviteInfo)
        outState.putLong("lastSyncTime", lastSyncTime)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_coin_invite, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This order matters. currentActivity is needed by the listeners and initData, and
        // initView runs first so shownRebates already matches and initData does not rebuild the
        // adapter.
        currentActivity = requireActivity() as BaseActivity
        initView()
        initListener()
        initData()
    }

    private fun startCountDownTimer(t: Long) {
        // Cancelling first keeps repeated initData calls from leaving several timers writing the
        // same label.
        countDownTimer?.cancel()
        countDownTimer = CoinCountDownTimer(t, this@CoinInviteDialog).apply { start() }
    }

    /**
     * Ticks once per second. It holds the dialog directly and reaches its view and activity on
     * every tick and at finish.
     */
    private class CoinCountDownTimer(t: Long, private val dialog: CoinInviteDialog) :
        CountDownTimer(t, 1000) {

        // Refreshes the invite info when the countdown to the next reward ends
        override fun onFinish() {

            dialog.currentActivity.showLoading()
            // Reloads page 1. The success callback is the path by which a new coinInviteInfo and
            // rebate list reach the dialog.
            UserLoginGate.instance.runWhenLoggedIn(
                CoinStartTask(UserLoginGate.instance, 1,
                    InvitePageShowSuccessCallback(dialog),
                    InvitePageShowFailCallback(dialog)
                )
            )
        }

        override fun onTick(t: Long) {
            // Example: t = 3,725,000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as
            // 01:02:05. DecimalFormat("00") pads to at least two digits, so 100 hours or more
            // shows three digits.
            val totalSeconds = t / 1000
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds - hours * 3600) / 60
            val seconds = totalSeconds % 60

            val decimalFormat = DecimalFormat("00")

            dialog.requireView().findViewById<FontTextView>(R.id.today_reward_tips).text = decimalFormat.format(hours)
                .toString() + ":" + decimalFormat.format(minutes) + ":" + decimalFormat.format(seconds)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops the timer so that onTick and onFinish do not run against a dialog that has been
        // dismissed.
        countDownTimer?.cancel()
        super.onDismiss(dialog)
    }
}
