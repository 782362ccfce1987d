/*
 * Shows withdrawal records in a dialog and logs a page-show event that depends on the reward
 * source of the records. onActivityCreated wires the close button and attaches RecordAdapter to
 * the ListView. It then picks the event by comparing sysCodes with RewardType names and asks the
 * ad controller for a native ad. RecordAdapter turns each record into a row with a date, a signed
 * amount and a coloured status, reusing recycled rows.
 */
package com.rm.game.support.common

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView

import com.rm.game.support.R
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.net.bean.WithdrawRecordInfoDetail
import com.rm.game.support.view.FontTextView

import app.ad.AdController as AdLimitManager
import app.ad.AnalyticsEvent
import app.ad.WalletState as UserSession
import app.model.withdraw.RewardType
import app.ui.util.NumberFormatter
import analytics.EventLogger

import org.json.JSONObject

/**
 * 提现记录弹窗
 */
class RecordDialog(private val sysCodes: String, private val recordList: Array<WithdrawRecordInfoDetail>) : BaseDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_record_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener {
            dismiss()
        }
        val listView = requireView().findViewById<ListView>(R.id.record_content)
        listView.adapter = RecordAdapter(requireContext(), recordList)
        // A sysCodes value that matches none of the three enum names logs no event.
        when {
            sysCodes.contentEquals(RewardType.ad_rebate.name) -> {
                EventLogger.logEvent(AnalyticsEvent.StepGo_pointmall_record_pageshow.name, JSONObject())
            }
            sysCodes.contentEquals(RewardType.bonus_pool.name) -> {
                EventLogger.logEvent(AnalyticsEvent.StepGo_PrizePool_record_pageshow.name, JSONObject())
            }
            sysCodes.contentEquals(RewardType.new_lucky_wheel.name) -> {
                EventLogger.logEvent(AnalyticsEvent.StepGo_luckywheel_record_pageshow.name, JSONObject())
            }
        }
        // Set before the native ad request is made.
        isShowNative = true
        val adManager = AdLimitManager.instance
        // Without an ad controller instance, the list is shown with no ad.
        if (adManager != null) {
            val nativeAd = requireView().findViewById<View>(R.id.native_ad_layout)
            adManager.showNativeAd("Record", nativeAd, true)
        }
    }

    /**
     * Backed directly by the array passed to the dialog; count, items and ids all come from
     * positions in that array.
     */
    class RecordAdapter(val context: Context, val records: Array<WithdrawRecordInfoDetail>) : BaseAdapter() {

        /**
         * Read once when the adapter is created, so every row uses the same symbol.
         */
        val currencySymbol = UserSession.instance.currencySymbol
        var successColor = Color.parseColor("#3BB814")
        var failedColor = Color.parseColor("#D23535")
        var reviewColor = Color.parseColor("#EEA71E")
        override fun getCount(): Int {
            return records.size
        }

        override fun getItem(position: Int): Any {
            return records[position]
        }

        /**
         * The position doubles as the row id.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        @Suppress("UNUSED_PARAMETER")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A recycled row keeps the text, colour and divider state of its last record, so every
            // field below is set on each call.
            val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.dialog_record_item, null)
            val data = records [position]
            view.findViewById<FontTextView>(R.id.date).text = data.ctime
            // The amount is shown as a plus sign, then the session currency symbol, then
            // NumberFormatter's output for the amount.
            view.findViewById<FontTextView>(R.id.money).text = "+$currencySymbol${NumberFormatter.formatAmount(data.amount.toDouble())}"
            // Status 2 is success, 3 and 4 are failure, and any other value, including unknown
            // codes, shows as under review.
            when (data.transferStatus) {
                2 -> {
                    view.findViewById<FontTextView>(R.id.status).text = context.getString(R.string.success)
                    view.findViewById<FontTextView>(R.id.status).setTextColor(successColor)
                }
                3,4 -> {
                    view.findViewById<FontTextView>(R.id.status).text = context.getString(R.string.failed)
                    view.findViewById<FontTextView>(R.id.status).setTextColor(failedColor)
                }
                else -> {
                    view.findViewById<FontTextView>(R.id.status).text = context.getString(R.string.under_review)
                    view.findViewById<FontTextView>(R.id.status).setTextColor(reviewColor)
                }
            }
            // the last item has no divider line
            if (position == records.size - 1) {
                view.findViewById<ImageView>(R.id.line).visibility = View.INVISIBLE
            } else {
                // Set explicitly because a recycled view may previously have been the last row,
                // with its divider hidden.
                view.findViewById<ImageView>(R.id.line).visibility = View.VISIBLE
            }
            return view
        }

    }
}
