/*
 * Shows the invite page from an InviteInfo passed in the intent extra "info". onCreate stores that
 * info, wires the buttons and fills the counts and reward texts. On a fresh start it may also open
 * CoinInviteDialog. initData reports newly invited users as task progress, comparing with a count
 * kept in PrefsStore, so calling it again adds no progress twice. Claiming the reward sends a
 * withdraw task. On success it credits coins, zeroes the pending reward in inviteInfo and calls
 * initData again to redraw.
 */
package com.rm.game.support.invite

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import app.ad.AnalyticsEvent as EventName
import app.ad.RewardManager
import app.ad.TaskManager
import app.ad.WalletState as UserSession
import app.ad.WithdrawManager as WithdrawState
import app.model.withdraw.RewardType
import app.model.withdraw.WithdrawInfo
import app.promo.reward.UserLoginGate
import app.promo.reward.WithdrawApplyTask
import app.ui.util.NumberFormatter
import app.ui.util.PrefsStore
import app.ui.util.shareInvite
import analytics.EventLogger
import app.promo.reward.CoinStartTask
import com.rm.game.support.net.bean.CoinInviteInfo
import org.json.JSONObject
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.net.bean.InviteInfo
import com.rm.game.support.net.bean.InvitedAdRebates
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CallBackListener
import com.rm.game.support.view.FontTextView

class InviteActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initListener and initData run, because both read it and a
     * lateinit read before assignment throws.
     */
    private lateinit var inviteInfo: InviteInfo

    private fun initData() {
        // Re-announces the wallet state to its listeners.
        UserSession.instance.setBadgeCount(UserSession.instance.badgeCount)
        val rewardInviteNum = inviteInfo.rewardInviteNum
        val invitedUserNum = inviteInfo.invitedUserNum
        val taskManager = TaskManager.instance

        // Only growth is counted. For example, stored 3 and current 5 stores 5 and adds progress
        // 2. Current 5 again adds nothing, and a lower count changes nothing.
        var lastInviteNum = PrefsStore.getInt("KEY_LAST_INVITE_NUM", 0)
        if (lastInviteNum < invitedUserNum) {
            PrefsStore.putInt("KEY_LAST_INVITE_NUM", invitedUserNum)
            taskManager.addProgress(TaskManager.TaskType.Invite, invitedUserNum - lastInviteNum)
        }

        findViewById<ListView>(R.id.invite_friends_content).setAdapter(
            InvitedRebatesAdapter(
                this,
                inviteInfo.invitedAdRebates
            )
        )


        // The reward per invite is 3 times coinMultiplier. For example, a multiplier of 2 shows
        // the amount 6.
        findViewById<FontTextView>(R.id.invite_reward_pre_text).setText(
            NumberFormatter.getFormattedString(
                R.string.invite_friends_to_get,
                "", NumberFormatter.formatAmount(3 * RewardManager.instance.coinMultiplier)
            )
        )

        // For example, 4 rewardable invites with a multiplier of 2 shows 24.
        findViewById<FontTextView>(R.id.invite_reward_text).setText(
            NumberFormatter.formatAmount(
                rewardInviteNum * 3 * RewardManager.instance.coinMultiplier
            )
        )

        findViewById<FontTextView>(R.id.friends_text).setText(
            NumberFormatter.getFormattedString(
                R.string.reward_invite_num,
                rewardInviteNum
            )
        )
        findViewById<FontTextView>(R.id.invite_friends_num_text).setText(
            NumberFormatter.getFormattedString(
                R.string.num_of_friends,
                invitedUserNum
            )
        )

    }

    private fun initListener() {
        findViewById<ImageButton>(R.id.back).setOnClickListener(View.OnClickListener { v: View? -> finish() })
        // The record button is visible only while ready is false.
        findViewById<ImageView>(R.id.invite_record_btn)
            .setVisibility(if (UserSession.instance.ready) View.GONE else View.VISIBLE)
        findViewById<ImageView>(R.id.invite_record_btn)
            .setOnClickListener(View.OnClickListener { v: View? ->
                WithdrawState.loadSysCodeConfig(
                    this,
                    RewardType.old_invited
                )
            })
        findViewById<ImageView>(R.id.invite_reward_btn).setOnClickListener(View.OnClickListener { view: View? ->
            if (inviteInfo.rewardInviteNum > 0) {
                val withdrawInfo = WithdrawInfo(
                    inviteInfo.amount, RewardType.old_invited, 1, "Paypal", ""
                )
                showLoading()
                val api: UserLoginGate = UserLoginGate.instance
                api.runWhenLoggedIn(WithdrawApplyTask(api, withdrawInfo,
                    CallBackListener<Boolean> {
                        hideLoading()
                        // Credits 3.0 coins for each rewardable invite. For example, 4 invites add
                        // 12.0.
                        RewardManager.instance
                            .addRewardCoin(this, 3.0 * inviteInfo.rewardInviteNum, null)
                        inviteInfo.amount = 0.0
                        inviteInfo.rewardInviteNum = 0
                        // The amount and count were just zeroed, so the redraw shows a zero
                        // reward. invitedUserNum is unchanged, so no task progress is added.
                        initData()
                    },
                    CallBackErrorListener {
                        // On error inviteInfo stays as it was, so the claim can be tried again.
                        hideLoading()
                    }))
            } else {
                showToast(NumberFormatter.getFormattedString(R.string.invite_friends))
            }
        })
        findViewById<ImageView>(R.id.invite_btn).setOnClickListener(View.OnClickListener { v: View? ->
            EventLogger.logEvent(EventName.StepGo_invite_click.name, JSONObject())
            // The completion callback ignores whether sharing succeeded.
            shareInvite(
                this,
                "y2sq9h3",
                NumberFormatter.getFormattedString(R.string.invite_text)
            ) { _: Boolean -> }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getIntent() == null) {
            finish()
            return
        }
        // The cast throws if the extra is missing or of another type.
        inviteInfo = getIntent().getSerializableExtra("info") as InviteInfo
        // The content view must be set before the initListener and initData lookups can find their
        // views.
        setContentView(R.layout.activity_invite)
        initListener()
        initData()
        // Runs only on a fresh creation, not when savedInstanceState exists.
        if (savedInstanceState == null) openCoinInvite()
    }

    /**
     * With the friends' ad rebate program on (config invitation_ad_rebate), the invite page also
     * opens its coin-invite dialog on page 1 of the rebates (/api/invitation_ad/coin_start). A
     * recreated page gets the dialog back from its saved state instead.
     */
    private fun openCoinInvite() {
        // A null config map or a missing key counts as 0, so only a value of exactly 1 goes on.
        if ((UserSession.instance.configMap?.get("invitation_ad_rebate") ?: 0) != 1) {
            return
        }
        showLoading()
        val api = UserLoginGate.instance
        // Requests page 1. The dialog opens only on success, and an error just hides the loading
        // view.
        api.runWhenLoggedIn(CoinStartTask(api, 1,
            CallBackListener<CoinInviteInfo> {
                hideLoading()
                showDialog(CoinInviteDialog(it))
            },
            CallBackErrorListener {
                hideLoading()
            }))
    }

    /**
     * Shows one row per InvitedAdRebates entry, with that entry's num in the number_of_ads text.
     */
    class InvitedRebatesAdapter(
        val context: Context,
        val invitedAdRebates: ArrayList<InvitedAdRebates>
    ) : BaseAdapter() {

        override fun getCount(): Int {
            return invitedAdRebates.size
        }

        override fun getItem(position: Int): Any {
            return invitedAdRebates[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            var convertView = convertView
            // Inflates a row only when no recycled view is available. A recycled row has its text
            // replaced below.
            if (convertView == null) {
                convertView =
                    LayoutInflater.from(context).inflate(R.layout.activity_invite_friends_item, null)
            }
            val invitedAdRebates: InvitedAdRebates = invitedAdRebates[position]

            convertView?.findViewById<FontTextView>(R.id.invite_friends_item_text)
                ?.setText(
                    NumberFormatter.getFormattedString(
                        R.string.number_of_ads,
                        invitedAdRebates.num
                    )
                )
            return convertView
        }

    }
}
