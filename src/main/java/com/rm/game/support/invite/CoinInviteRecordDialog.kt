/*
 * Shows a dialog that lists coin invite records and loads more pages as the user scrolls to the
 * bottom. The list passed in is handed to CoinInvitedRecordAdapter without copying, so the dialog
 * and the adapter read the same ArrayList. The scroll listener is an anonymous RecordLoader. Its
 * loading flag allows one request at a time. A new page is appended to the shared list, pageNumber
 * advances, and notifyDataSetChanged redraws the rows. The dialog also fills two column headers,
 * wires the close button and asks AdLimitManager for a native ad in its own layout slot.
 */
package com.rm.game.support.invite

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import app.ad.AdController as AdLimitManager
import app.promo.reward.CoinRecordTask
import app.promo.reward.UserLoginGate as RewardApi
import com.rm.game.support.net.bean.CoinInvitedRecord
import app.ui.util.NumberFormatter
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.net.bean.CoinInvitedRecordInfo
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CallBackListener
import com.rm.game.support.view.FontTextView

class CoinInviteRecordDialog(@JvmField val recordList: ArrayList<CoinInvitedRecordInfo>) : BaseDialog() {
    /**
     * pageNumber counts the pages already in recordList, and pageSize is the row count of a full
     * page (CoinRecordTask asks for pages of 10).
     */
    @JvmField
    var pageNumber: Int = 1
    /**
     * The full-page test multiplies by this value, so a page with a different row count makes the
     * test fail and stops loading.
     */
    private var pageSize: Int = 10
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<FontTextView>(R.id.second_text)
            .setText(NumberFormatter.getFormattedString(R.string.diamond))
        requireView().findViewById<FontTextView>(R.id.third_text)
            .setText(NumberFormatter.getFormattedString(R.string.source))
        requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener { dismiss() }
        isShowNative = true
        val instance = AdLimitManager.instance
        // A null instance skips the ad, and the rest of the setup still runs.
        instance?.showNativeAd(
            "Record",
            requireView().findViewById(R.id.native_ad_layout),
            true
        )

        // The host must be a BaseActivity, or this cast throws. The host's showLoading and
        // hideLoading wrap each page request.
        val activity = requireActivity() as BaseActivity
        val adapter = CoinInvitedRecordAdapter(requireContext(), recordList)
        requireView().findViewById<ListView>(R.id.record_content).setAdapter(adapter)

        requireView().findViewById<ListView>(R.id.record_content)
            .setOnScrollListener(object : RecordLoader() {
                override fun onScroll(
                    view: AbsListView?,
                    firstVisibleItem: Int,
                    visibleItemCount: Int,
                    totalItemCount: Int
                ) {
                    // Load the next page once the last item is fully scrolled into view
                    if (firstVisibleItem + visibleItemCount == totalItemCount
                        && requireView().findViewById<ListView>(R.id.record_content).getChildCount() > 0
                    ) {
                        // Scrolling can show every item while the last row is still cut off, so
                        // its bottom edge is checked too.
                        val lastChildView = requireView().findViewById<ListView>(R.id.record_content)
                            .getChildAt(
                                requireView().findViewById<ListView>(R.id.record_content)
                                    .getChildCount() - 1
                            )
                        // Only exact equality counts. For example, with a list height of 800, a
                        // last row ending at 800 triggers a load and one ending at 810 does not.
                        if (lastChildView.bottom == requireView().findViewById<ListView>(R.id.record_content)
                                .getHeight()
                        ) {
                            if (!loading) {
                                loading = true
                                // A further page is requested only while every loaded page was
                                // full. For example, 20 rows with pageNumber 2 fetches page 3,
                                // while 15 rows stops loading.
                                if (recordList.size == pageNumber * pageSize) {
                                    activity.showLoading()
                                    val api: RewardApi = RewardApi.instance
                                    // The request asks for the page after the last one loaded, so
                                    // pages load in order.
                                    api.runWhenLoggedIn(CoinRecordTask(api, pageNumber + 1,
                                        CallBackListener<CoinInvitedRecord> { baseBean ->
                                            activity.hideLoading()
                                            loading = false
                                            // A null result clears the flag but leaves the rows
                                            // and pageNumber as they were.
                                            if (baseBean != null) {
                                                // An empty page leaves pageNumber unchanged. The
                                                // full-page test still holds, so the next scroll to
                                                // the bottom asks for the same page again.
                                                if (baseBean.coinRecordList.size > 0) {
                                                    recordList.addAll(baseBean.coinRecordList)
                                                    // pageNumber also advances on a short page. For
                                                    // example, 20 rows plus 5 gives 25, which is not 3 *
                                                    // 10, so later scrolls request nothing.
                                                    pageNumber++
                                                }
                                                adapter.notifyDataSetChanged()
                                            }
                                        },
                                        CallBackErrorListener {
                                            // Clearing the flag on error lets the next scroll to
                                            // the bottom retry the same page.
                                            activity.hideLoading()
                                            loading = false
                                        }))
                                }
                            }
                        }
                    }
                }

                override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {

                }
            })
    }

    /**
     * The record list's scroll listener: loading keeps it to one page request at a time
     * (RecordLoadCallback and RecordLoadErrorCallback clear it too).
     */
    open inner class RecordLoader : AbsListView.OnScrollListener {
        /**
         * Set only inside onScroll, and cleared by both request callbacks.
         */
        @JvmField
        var loading = false

        /**
         * Both callbacks do nothing here. The dialog's subclass supplies the paging logic.
         */
        override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        }

        override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_record_layout, container, false)
    }


    /**
     * Reads rows directly from the list it is given, so rows appended by the dialog appear after
     * notifyDataSetChanged.
     */
    class CoinInvitedRecordAdapter(
        val context: Context,
        val recordList: ArrayList<CoinInvitedRecordInfo>
    ) : BaseAdapter() {
        /**
         * Parsed once per adapter and applied to every status text.
         */
        var textColor = Color.parseColor("#343C4B")
        override fun getCount(): Int {
            return recordList.size
        }

        override fun getItem(position: Int): Any {
            return recordList.get(position)
        }

        override fun getItemId(position: Int): Long {
            // The id is just the position, so ids are not stable across inserts.
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            var convertView = convertView
            // A recycled row is reused as is, so every field below is set again for each position.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.dialog_record_item, null)
            }

            var record: CoinInvitedRecordInfo = recordList.get(position)

            // A "+" is prepended to the formatted coin change, so every amount is shown as a gain.
            var money: String = "+" + NumberFormatter.formatAmount(record.changeCoin)

            convertView!!.findViewById<FontTextView>(R.id.date).setText(record.ctime)

            convertView!!.findViewById<FontTextView>(R.id.money).setText(money)
            convertView!!.findViewById<FontTextView>(R.id.status).setText(record.operate)
            convertView!!.findViewById<FontTextView>(R.id.status).setTextColor(textColor)

            // Hide the divider below the last item
            if (position == recordList.size - 1) {
                convertView!!.findViewById<ImageView>(R.id.line).setVisibility(View.INVISIBLE)
            } else {
                convertView!!.findViewById<ImageView>(R.id.line).setVisibility(View.VISIBLE)
            }
            return convertView
        }

    }

}
