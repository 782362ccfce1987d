/*
 * Shows an offer wall list whose header, when the loaded info has rewardType 1, also shows
 * withdrawable and total withdrawn amounts with withdraw and record buttons. onActivityCreated
 * adds the list's header and footer and hides the withdraw section. onResume then loads the offer
 * wall through OfferWallManager or reuses its cached info, after which initData sets up the
 * withdraw section and initOfferWall attaches an adapter that flushOfferWall fills from
 * OfferWallManager.offerWallItems. The fragment, its adapter and WithdrawResultCallback read and
 * change the same offerWallInfo object, and updateWithdrawInfo redraws the header after its
 * amounts change.
 */
package com.rm.game.step.offerwall

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.rm.game.step.MainActivity
import com.rm.game.step.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.net.bean.OfferWallInfo
import com.rm.game.support.net.bean.OfferWallItem
import com.rm.game.support.net.bean.OfferWallItemInt
import com.rm.game.support.view.FontTextView
import com.rm.game.support.view.SmoothListView
import org.json.JSONObject
import app.ui.util.NumberFormatter
import app.ad.AnalyticsEvent
import app.ad.OfferWallManager
import app.ad.WalletState
import app.ad.WithdrawManager
import app.model.withdraw.RewardType
import app.model.withdraw.WithdrawInfo
import d.q.a.a.offerwall.OfferWallAdapter
import app.util.StringHelper

class OfferwallFragment2 : Fragment() {
    private lateinit var currentActivity: BaseActivity
    private var offerwallItemAdapter: OfferWallAdapter? = null
    /**
     * Must be set before updateWithdrawInfo, initData or a click handler runs; onResume assigns it
     * from OfferWallManager.offerWallInfo before calling initData.
     */
    lateinit var offerWallInfo: OfferWallInfo

    /**
     * Builds each header line as HTML with the amount in green, e.g. symbol "$" and amount 1.5
     * give the label, ": ", then "$" plus formatAmount(1.5) inside the font tag; requireView
     * throws if the view is gone.
     */
    fun updateWithdrawInfo() {
        val s = WalletState.instance.currencySymbol
        val formattedAble = offerWallInfo.amount
        val formattedTotal = offerWallInfo.totalAmount
        var html = NumberFormatter.getFormattedString(com.unity3d.player.R.string.withdraw_able) + ": <font color=\"#44CF00\">" + s + NumberFormatter.formatAmount(formattedAble) + "</font>"
        var spanned = Html.fromHtml(html)
        var withdrawAbleText: FontTextView = requireView().findViewById(R.id.withdraw_able_text)
        withdrawAbleText.setText(spanned)
        html = NumberFormatter.getFormattedString(com.unity3d.player.R.string.total_withdrawals) + ": <font color=\"#44CF00\">" + s + NumberFormatter.formatAmount(formattedTotal) + "</font>"
        spanned = Html.fromHtml(html)
        var totalWithdrawalsText: FontTextView = requireView().findViewById(R.id.total_withdrawals_text)
        totalWithdrawalsText?.setText(spanned)
    }

    /**
     * rewardType 1 shows the withdraw line, content and record button and wires the withdraw
     * button; any other value hides them. Both branches end in initOfferWall, and onResume calls
     * this only while no adapter exists.
     */
    private fun initData() {
        if (offerWallInfo.rewardType != 1) {
            val offerwallWithdrawLine: ImageView = requireView().findViewById(R.id.offerwall_withdraw_line)
            offerwallWithdrawLine.visibility = View.GONE
            val offerwallWithdrawContent: ConstraintLayout = requireView().findViewById(R.id.offerwall_withdraw_content)
            offerwallWithdrawContent.visibility = View.GONE
            val record: ImageButton = requireView().findViewById(R.id.record)
            record.visibility = View.GONE
        }else{
            val offerwallWithdrawLine: ImageView = requireView().findViewById(R.id.offerwall_withdraw_line)
            offerwallWithdrawLine.visibility = View.VISIBLE
            val offerwallWithdrawContent: ConstraintLayout = requireView().findViewById(R.id.offerwall_withdraw_content)
            offerwallWithdrawContent.visibility = View.VISIBLE
            val record: ImageButton = requireView().findViewById(R.id.record)
            record.visibility = View.VISIBLE
            // Read once here, so the failure toast uses this symbol rather than one read at click
            // time.
            val symbol: String = WalletState.instance.currencySymbol
            updateWithdrawInfo()
            val withdrawShowEvent = AnalyticsEvent.StepGo_IntegralWall_withdraw_show
            val showValues = JSONObject()
            StringHelper.logEventChecked(withdrawShowEvent, "eventName", showValues, "values", withdrawShowEvent, ": ", showValues, showValues)

            val withdrawBtn: FontTextView = requireView().findViewById(R.id.withdraw_btn)
            withdrawBtn.setOnClickListener {
                val able = offerWallInfo.amount
                val minAmount = offerWallInfo.minAmount
                // Rejects a non-positive amount or one below minAmount, e.g. amount 0.3 with
                // minAmount 0.5 shows the toast with "$" plus formatted 0.5 and starts no
                // withdrawal.
                if (able <= 0 || able < minAmount) {
                    val format = NumberFormatter.getFormattedString(com.unity3d.player.R.string.invite_withdraw_fail, StringHelper.builderOfString(symbol).append(NumberFormatter.formatAmount(minAmount)).toString())
                    currentActivity.showToast(format)
                }else{
                    val withdrawable = offerWallInfo.amount
                    // Withdraws the whole current amount; on success WithdrawResultCallback moves
                    // it into totalAmount.
                    val withdrawInfo = WithdrawInfo(withdrawable, RewardType.coin_wall, 1, "", "")
                    val withdrawClickEvent = AnalyticsEvent.StepGo_IntegralWall_withdraw_click
                    val clickValues = JSONObject()
                    StringHelper.logEventChecked(withdrawClickEvent, "eventName", clickValues, "values", withdrawClickEvent, ": ", clickValues, clickValues)
                    WithdrawManager.startWithdraw(currentActivity, withdrawInfo, WithdrawResultCallback(this))
                }
            }
        }
        initOfferWall()
    }

    private fun initView() {
        // With a null parent the attach flag has nothing to attach to, so the inflated header view
        // itself is returned.
        val offerwallHeaderView = LayoutInflater.from(requireContext()).inflate(
            com.luckyhealth.walkingtracker.stepgo.R.layout.offerwall_header,
            null,
            true
        )
        val offerwallRoot: SmoothListView = requireView().findViewById(R.id.offerwall_root)
        offerwallRoot.addHeaderView(offerwallHeaderView)

        val footerView = View(requireContext())
        // Blank footer 110 dp tall converted by screen density, e.g. 110 × 3.0 = 330 px.
        footerView.layoutParams =
            AbsListView.LayoutParams(0, (110 * requireContext().resources.displayMetrics.density).toInt())
        offerwallRoot.addFooterView(footerView)

        // Stays hidden until initData knows the rewardType.
        val offerwallWithdrawLine: ImageView = requireView().findViewById(R.id.offerwall_withdraw_line)
        offerwallWithdrawLine.visibility = View.GONE
        val offerwallWithdrawContent: ConstraintLayout = requireView().findViewById(R.id.offerwall_withdraw_content)
        offerwallWithdrawContent.visibility = View.GONE

        val record: ImageButton = requireView().findViewById(R.id.record)
        // The record listener is set once here; initData only changes the button's visibility.
        record.setOnClickListener {
            WithdrawManager.loadSysCodeConfig(currentActivity, RewardType.coin_wall)
        }
    }

    private fun initOfferWall() {
        // The lambda redraws the header amounts whenever the adapter invokes it.
        offerwallItemAdapter = OfferWallAdapter(currentActivity, offerWallInfo) {
            updateWithdrawInfo()
        }
        val root: SmoothListView = requireView().findViewById(R.id.offerwall_root)
        root.setAdapter(offerwallItemAdapter)
        flushOfferWall()
    }

    /**
     * Keeps only OfferWallItem entries, strips their "install" tasks when invitedType is 2, then
     * drops items whose remaining tasks all have taked == 1, e.g. 2 of 3 taken is kept, 3 of 3
     * dropped; an item left with no tasks counts 0 >= 0 and is dropped too.
     */
    private fun flushOfferWall() {
        val lastItems: List<OfferWallItemInt> = OfferWallManager.offerWallItems
        val newList = mutableListOf<OfferWallItem>()
        lastItems.forEach {
            if (it is OfferWallItem) {
                val item = it.tasks
                item.removeIf { task ->
                    task.gameCode == "install" &&  it.invitedType == 2
                }
                var takedCount = 0
                item.forEach { task ->
                    if (task.taked == 1) {
                        takedCount++
                    }
                }
                //隐藏已完成的项
                if (takedCount >= item.size) {
                    return@forEach
                }
                newList.add(it)
            }
        }
        // Does nothing before an adapter exists; otherwise replaces the list in place and
        // notifies.
        offerwallItemAdapter?.let {
            it.itemList.clear()
            it.itemList.addAll(newList)
            it.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            com.luckyhealth.walkingtracker.stepgo.R.layout.fragment_offerwall2,
            container,
            false
        )
        return rootView
    }

    /**
     * Clearing the adapter makes the next onResume rebuild through initData for this new view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        currentActivity = requireActivity() as BaseActivity
        offerwallItemAdapter = null
        initView()
    }

    override fun onResume() {
        super.onResume()
        val pageShowEvent = AnalyticsEvent.StepGo_IntegralWall_page_show
        val pageValues = JSONObject()
        StringHelper.logEventChecked(pageShowEvent, "eventName", pageValues, "values", pageShowEvent, ": ", pageValues, pageValues)
        // Cached info plus adapter means reload and refresh; cached info without adapter means
        // build from the cache; no cached info means load, then build or leave the page.
        if (OfferWallManager.offerWallInfo != null) {
            if (offerwallItemAdapter != null) {
                // Skips reloading while the adapter reports a claim in progress, so the info and
                // list aren't replaced during it.
                if (offerwallItemAdapter!!.claimInProgress) {
                    return
                }
                OfferWallManager.loadOfferWall(currentActivity) { result ->
                    if (result) {
                        // The adapter gets the reloaded info too, so claims and the header amounts
                        // work on the same object.
                        offerWallInfo = OfferWallManager.offerWallInfo!!
                        offerwallItemAdapter!!.offerWallInfo = offerWallInfo
                        flushOfferWall()
                    }
                }
            } else {
                // The view was built again (or the info was loaded elsewhere): build from the cache.
                offerWallInfo = OfferWallManager.offerWallInfo!!
                initData()
            }
        } else {
            val activity = requireActivity() as MainActivity
            // Requires a MainActivity host; results arriving after the view is destroyed are
            // ignored, and a failed load returns to the previous page.
            OfferWallManager.loadOfferWall(activity) { result ->
                if (view == null) return@loadOfferWall
                if (result) {
                    offerWallInfo = OfferWallManager.offerWallInfo!!
                    initData()
                }else{
                    activity.backToLastPage()
                }
            }
        }
    }
}
