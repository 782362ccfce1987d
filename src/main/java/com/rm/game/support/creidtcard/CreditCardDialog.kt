/*
 * Shows a dialog with a card's balance, number, expiry and CVV2, above a list of withdrawal
 * records passed in by the caller. Once the view exists, it hides the mask, wires the close, OK
 * and copy buttons, binds the record list, then shows loading and asks AdLoginGate to run a
 * CreditCardInfoTask once logged in. Success fills the card text fields and failure reveals the
 * mask, which then also disables copying. Both callbacks clear the loading indicator, even when
 * the dialog's view has already been destroyed.
 */
package com.rm.game.support.creidtcard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.net.bean.CreditCardInfo
import com.rm.game.support.net.bean.WithdrawRecordInfoDetail
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CallBackListener
import com.rm.game.support.view.FontTextView
import app.ad.AnalyticsTracker
import app.ad.SceneName
import app.ad.WalletState as UserSession
import app.ads.AdLoginGate
import app.ads.CreditCardInfoTask
import app.ui.util.NumberFormatter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * recordList is only read, and is handed unchanged to CreditCardRecordAdapter in initData.
 */
class CreditCardDialog(private val recordList: Array<WithdrawRecordInfoDetail>) : BaseDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_credit_card, container, false)
        return view
    }

    /**
     * initView runs first so the mask starts hidden; after that only the failure callback in
     * initData makes it visible.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initListener()
        initData()
        AnalyticsTracker.trackPageShow(SceneName.CreditCard)
    }

    private fun initView() {
        val mask = requireView().findViewById<ConstraintLayout>(R.id.mask)
        mask.visibility = View.GONE
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener { this.dismiss() }
        requireView().findViewById<ImageView>(R.id.img_ok).setOnClickListener { this.dismiss() }
        requireView().findViewById<ImageView>(R.id.card_number_copy_btn).setOnClickListener {
            val mask = requireView().findViewById<ConstraintLayout>(R.id.mask)
            // A visible mask means the card info request failed, so copying is skipped and
            // whatever card_number_text still holds from the layout is never put on the clipboard.
            if (mask.visibility == View.VISIBLE) {
                return@setOnClickListener
            }

            val cm = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the text currently on screen, which after a successful request is the
            // cardNumber set in initData.
            val clipData = ClipData.newPlainText("Label", requireView().findViewById<FontTextView>(R.id.card_number_text).text)
            cm.setPrimaryClip(clipData)
            (requireActivity() as BaseActivity).showToast("Copied")
        }
    }

    private fun initData() {
        // 每笔交易记录列表
        requireView().findViewById<ListView>(R.id.record_content).adapter = CreditCardRecordAdapter(requireContext(), recordList)
        val baseActivity = requireActivity() as BaseActivity
        // Every branch of both callbacks below calls hideLoading, so the indicator is cleared
        // whether the request succeeds, fails, or returns after the view is gone.
        baseActivity.showLoading()
        // 获取信用卡信息
        val adLoginGate = AdLoginGate.instance
        adLoginGate.runWhenLoggedIn(
                CreditCardInfoTask(
                        adLoginGate,
                        CallBackListener { data: CreditCardInfo ->
                            if (view == null) {
                                // The dialog's view is already destroyed, so only loading is
                                // cleared; calling requireView here would throw
                                // IllegalStateException.
                                baseActivity.hideLoading()
                                return@CallBackListener
                            }
                            val amount = data.amount
                            val ppCardId = data.ppCardId
                            val cvc = data.cvc
                            val cardNumber = data.cardNumber
                            val deadline = data.expiry
                            try {
                                // The 'T' is swapped for a space and "+0000" is dropped so the
                                // string fits this pattern; with no time zone set, the result is
                                // parsed in the device's default zone, not UTC.
                                val utcSdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
                                val deadlineDate = utcSdf.parse(deadline.replace("T", " ").replace("+0000", ""))
                                val localSdf = SimpleDateFormat("MM/yy", Locale.US)
                                // Output is month and two-digit year; any parse failure or
                                // different offset lands in the empty catch, leaving
                                // dead_line_text as the layout set it.
                                requireView().findViewById<FontTextView>(R.id.dead_line_text).text = "DEADLINE: " + localSdf.format(deadlineDate!!)
                            } catch (e: Exception) {
                            }
                            // "$$amount" is a literal dollar sign followed by the amount, whatever
                            // currency symbol the adapter uses for records.
                            requireView().findViewById<FontTextView>(R.id.balance_value).text = "$$amount"
                            requireView().findViewById<FontTextView>(R.id.card_number_text).text = cardNumber
                            requireView().findViewById<FontTextView>(R.id.cvv2_text).text = "CVV2: $cvc"
                            baseActivity.hideLoading()
                        },
                        CallBackErrorListener {
                            if (view == null) {
                                baseActivity.hideLoading()
                                return@CallBackErrorListener
                            }
                            // The failure state is shown only by making the mask visible, which
                            // also blocks the copy button.
                            val mask = requireView().findViewById<ConstraintLayout>(R.id.mask)
                            mask.visibility = View.VISIBLE
                            baseActivity.hideLoading()
                        }
                )
        )
    }

    /**
     * Shows one row per withdrawal record, reusing recycled row views when the ListView supplies
     * one.
     */
    class CreditCardRecordAdapter(private val context: Context, private val records: Array<WithdrawRecordInfoDetail>) : BaseAdapter() {

        override fun getCount(): Int {
            return records.size
        }

        override fun getItem(position: Int): Any {
            return records[position]
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            // A new row is inflated without a parent only when nothing is recycled; a recycled row
            // has all three fields overwritten below, so no stale values remain.
            convertView = if (null == convertView) {
                LayoutInflater.from(context).inflate(R.layout.credit_card_record_item, null)
            } else {
                convertView
            }
            val bean = records[position]
            convertView.findViewById<FontTextView>(R.id.item_date_text).text = bean.ctime
            // The amount is converted to Double for NumberFormatter and prefixed with "+" and the
            // session currency symbol.
            convertView.findViewById<FontTextView>(R.id.item_money_text).text = "+$currencyPrefix${NumberFormatter.formatAmount(bean.amount.toDouble())}"
            // Status 2 shows success, 3 or 4 show failure, and any other value, including 0 or 1,
            // shows under review.
            when (bean.transferStatus) {
                2 -> {
                    convertView.findViewById<ImageView>(R.id.item_state).setImageResource(R.mipmap.item_state_success)
                }
                3, 4 -> {
                    convertView.findViewById<ImageView>(R.id.item_state).setImageResource(R.mipmap.item_state_fail)
                }
                else -> {
                    convertView.findViewById<ImageView>(R.id.item_state).setImageResource(R.mipmap.item_state_under_review)
                }
            }
            return convertView
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Read once when the adapter is constructed, so a later change to the session's currency
         * symbol does not reach rows bound afterwards.
         */
        private val currencyPrefix: String = UserSession.instance.currencySymbol
    }
}
