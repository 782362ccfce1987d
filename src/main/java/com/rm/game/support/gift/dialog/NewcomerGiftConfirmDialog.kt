/*
 * Confirms one prize choice and sends it. The given prize's name and image fill the layout, and
 * tv_button closes without a request. A tap on tv_confirm shows the host activity's loading view
 * and passes a ChooseGoodsRequest to RewardLoginGate.runWhenLoggedIn. After that, only the success
 * or error callback ends the loading state.
 */
package com.rm.game.support.gift.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.net.bean.GoodsListInfo
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CallBackListener
import com.rm.game.support.view.FontTextView
import app.reward.ChooseGoodsRequest
import app.reward.RewardLoginGate

/**
 * Confirms the newcomer's prize: sends the choice (online_shop/choose), then closes and runs
 * onConfirm. A failed request keeps the dialog open with a toast.
 */
class NewcomerGiftConfirmDialog(private val info: GoodsListInfo, private val onConfirm: () -> Unit) : BaseDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_newcomer_gift_confirm, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<FontTextView>(R.id.tv_product_name).text = info.name
        Glide.with(this).load(info.image).into(requireView().findViewById<ImageView>(R.id.iv_product))
        // This only closes the dialog: nothing is sent and onConfirm is not called.
        requireView().findViewById<FontTextView>(R.id.tv_button).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<FontTextView>(R.id.tv_confirm).setOnClickListener {
            // The host must be a BaseActivity. The activity is captured because it owns the
            // loading view and the toast context the callbacks use.
            val activity = requireActivity() as BaseActivity
            activity.showLoading()
            val gate = RewardLoginGate.instance
            // The request gets the gate itself and the prize id, and the choice is identified by
            // info.id alone.
            gate.runWhenLoggedIn(ChooseGoodsRequest(gate, info.id, CallBackListener<Boolean> {
                activity.hideLoading()
                // dismiss runs before onConfirm, so onConfirm runs with this dialog already
                // closing.
                dismiss()
                onConfirm()
            }, CallBackErrorListener {
                // On failure the dialog stays open, so a second tap sends the choice again.
                activity.hideLoading()
                Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show()
            }))
        }
    }
}
