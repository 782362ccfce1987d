/*
 * Collects a delivery name, phone and address, prefilled from a Gson-encoded UserInformation
 * cached in PrefsStore. On confirm it builds a trimmed UserInformation and rejects it with a toast
 * unless isComplete passes. Otherwise it shows loading and passes a GoodsTakeRequest to
 * RewardLoginGate. The cache is rewritten only in the success callback, so a failed send keeps the
 * earlier cached address. After success the dialog closes and, if a prize was given,
 * GiftDeliveryDialog opens on the same activity.
 */
package com.rm.game.support.gift.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.net.bean.GoodsListInfo
import com.rm.game.support.net.bean.UserInformation
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CallBackListener
import com.rm.game.support.view.FontTextView
import app.reward.GoodsTakeRequest
import app.reward.RewardLoginGate
import app.ui.util.PrefsStore

/**
 * Receiving-address form of the gift screen. The cached address (pref KEY_USER_INFORMATION) fills
 * the fields. Confirm needs all three fields; it sends them (online_shop/goods_take), caches them
 * and closes. With goods (the prize reached 100%), the delivery dialog follows.
 */
class ReceivingAddressDialog(private val goods: GoodsListInfo? = null) : BaseDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_receiving_address, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val nameInput = requireView().findViewById<TextInputEditText>(R.id.name_input_text)
        val phoneInput = requireView().findViewById<TextInputEditText>(R.id.phone_input_text)
        val addressInput = requireView().findViewById<TextInputEditText>(R.id.address_input_text)
        // A missing key yields the default "", and a null or empty value skips the prefill, so the
        // fields stay as the layout sets them.
        val cached = PrefsStore.prefs.getString(KEY_USER_INFORMATION, "")
        if (!cached.isNullOrEmpty()) {
            // The stored JSON is what the success path writes with Gson().toJson, so
            // UserInformation must stay readable by both the read and the write.
            val info = Gson().fromJson(cached, UserInformation::class.java)
            nameInput.setText(info.name)
            phoneInput.setText(info.phone)
            addressInput.setText(info.address)
        }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<FontTextView>(R.id.tv_confirm).setOnClickListener {
            // Each field is trimmed and a null Editable becomes "", so "  x  " is sent as "x" and
            // input of only spaces becomes empty and fails isComplete.
            val info = UserInformation(
                nameInput.text?.toString()?.trim() ?: "",
                phoneInput.text?.toString()?.trim() ?: "",
                addressInput.text?.toString()?.trim() ?: ""
            )
            // The return ends only this click handler; the dialog stays open with the typed values
            // so the user can finish them.
            if (!isComplete(info)) {
                Toast.makeText(requireContext(), R.string.complete_receiving_information, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The host must be a BaseActivity. The activity is captured so the callbacks can still
            // use it after the dialog is dismissed.
            val activity = requireActivity() as BaseActivity
            activity.showLoading()
            val gate = RewardLoginGate.instance
            gate.runWhenLoggedIn(GoodsTakeRequest(gate, info, CallBackListener<String> {
                activity.hideLoading()
                // The cache is written only after the server accepts the address, and it is the
                // same info object that was sent.
                PrefsStore.prefs.edit().putString(KEY_USER_INFORMATION, Gson().toJson(info)).apply()
                dismiss()
                // With goods null, success just closes this dialog.
                if (goods != null) {
                    activity.showDialog(GiftDeliveryDialog(info, goods))
                }
            }, CallBackErrorListener {
                // On error nothing is cached and the dialog stays open for another try.
                activity.hideLoading()
                Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show()
            }))
        }
    }

    companion object {
        /**
         * The same string is the preference key, so renaming it stops existing cached addresses
         * from being read.
         */
        const val KEY_USER_INFORMATION = "KEY_USER_INFORMATION"

        /** Name, phone and address must all be filled in. */
        @JvmStatic
        fun isComplete(info: UserInformation): Boolean =
            info.name.isNotBlank() && info.phone.isNotBlank() && info.address.isNotBlank()
    }
}
