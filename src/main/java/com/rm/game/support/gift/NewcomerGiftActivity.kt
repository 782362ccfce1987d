/*
 * Shows newcomer gift goods in a two-column grid loaded through RewardLoginGate's GoodsRequest,
 * and logs an exposure event at once. Tapping an item logs a click and opens
 * NewcomerGiftConfirmDialog. Confirming logs again, starts GiftActivity and finishes this screen.
 * The adapter is created only in the success callback, so on failure the user sees a network error
 * toast and the grid stays empty.
 */
package com.rm.game.support.gift

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.gift.adapter.NewcomerGiftAdapter
import com.rm.game.support.gift.dialog.NewcomerGiftConfirmDialog
import com.rm.game.support.net.bean.GoodsListBean
import com.rm.game.support.net.bean.GoodsListInfo
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CallBackListener
import app.ad.AnalyticsTracker
import app.ad.PageSource
import app.reward.GoodsRequest
import app.reward.RewardLoginGate

class NewcomerGiftActivity : BaseActivity(), NewcomerGiftAdapter.OnItemClickListener {

    companion object {
        const val TAG = "NewcomerGiftActivity"
    }

    /**
     * Stays null until the goods request succeeds; it is assigned only in the success callback.
     */
    private var adapter: NewcomerGiftAdapter? = null

    @SuppressLint("LongLogTag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newcomer_gift)
        // Portrait is forced only below Android O (API 26).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // 获取商品列表
        val rewardLoginGate = RewardLoginGate.instance
        rewardLoginGate.runWhenLoggedIn(
                GoodsRequest(
                        rewardLoginGate,
                        CallBackListener { data: GoodsListBean ->
                            //成功回调
                            adapter = NewcomerGiftAdapter(this, data.goodsList).apply {
                                setOnItemClickListener(this@NewcomerGiftActivity)
                            }
                            findViewById<RecyclerView>(R.id.gift_recycler_view).apply {
                                // Two columns, scrolling vertically, not reversed.
                                layoutManager = GridLayoutManager(this@NewcomerGiftActivity, 2, LinearLayoutManager.VERTICAL, false)
                                // The qualifier is needed because inside apply a bare adapter
                                // refers to the RecyclerView's own property.
                                adapter = this@NewcomerGiftActivity.adapter
                                setHasFixedSize(true)
                            }
                        },
                        CallBackErrorListener { response ->
                            //失败回调
                            Toast.makeText(this@NewcomerGiftActivity, R.string.net_error, Toast.LENGTH_SHORT).show()
                            response.message
                        }
                )
        )

        // Logged right after the request is issued, so it is recorded even if loading later fails.
        AnalyticsTracker.trackPage(PageSource.ebusiness_activity, "曝光", "选择弹窗")

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            this@NewcomerGiftActivity.finish()
        }
    }

    override fun onItemClick(view: View, info: GoodsListInfo) {
        AnalyticsTracker.trackPage(PageSource.ebusiness_activity, "点击", "选择弹窗", "", "", info.id.toString())
        // The lambda runs only when the user confirms in the dialog.
        showDialog(NewcomerGiftConfirmDialog(info) {
            AnalyticsTracker.trackPage(PageSource.ebusiness_activity, "点击", "确认选择弹窗", "", "", info.id.toString())
            startActivity(Intent(this@NewcomerGiftActivity, GiftActivity::class.java))
            // Finishing after starting GiftActivity means Back from there does not return to this
            // selection screen.
            finish()
        })
    }
}
