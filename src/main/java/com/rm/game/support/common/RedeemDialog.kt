/*
 * Lets the user enter a redeem code and submits it through a login gate. Confirm rejects a blank
 * code and then builds a RedeemCodeTask. The task's result listener and error listener both report
 * to one SuccessCallback: true clears the field and dismisses, while false leaves the dialog open.
 * A keyboard watcher moves the window while the soft keyboard is shown.
 */
package com.rm.game.support.common

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import com.google.android.material.textfield.TextInputEditText
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog

import app.ad.RedemptionErrorListener
import app.ad.RedeemResultListener
import app.ad.RewardManager
import app.promo.reward.RedeemCodeTask
import app.promo.reward.UserLoginGate
import app.ui.util.KeyboardHeightWatcher

/**
 * 兑换码
 */
class RedeemDialog : BaseDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_redeem_layout, container, false)
    }

    /**
     * Both steps need the inflated view and the dialog window, so they run here rather than in
     * onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initListener()
    }

    /**
     * Shared by the result and error listeners; false does nothing, so the dialog stays open for
     * another attempt.
     */
    class SuccessCallback (private val dialog: RedeemDialog) : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            if (success) {
                // The field is cleared before dismiss(), while the dialog still has its view, if it
                // was not closed before the reply.
                dialog.view?.findViewById<TextInputEditText>(R.id.code_input_text)?.setText("")
                dialog.dismiss()
            }
        }
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.img_ok).setOnClickListener {
            val redeemCode = requireView().findViewById<TextInputEditText>(R.id.code_input_text).text.toString().trim()
            // The code is trimmed first, so a code made only of spaces counts as empty and sends
            // nothing.
            if (redeemCode == "") {
                showToast("Invalid Code format")
                return@setOnClickListener
            }
            (requireActivity() as BaseActivity).let { activity ->
                val rewardManager = RewardManager.instance
                // One callback instance, holding this dialog, serves both outcomes.
                val onResult = SuccessCallback(this)
                val loginGate = UserLoginGate.instance
                // The task receives the gate itself, the code and both listeners.
                loginGate.runWhenLoggedIn(
                    RedeemCodeTask(loginGate, redeemCode,
                        RedeemResultListener(
                            activity,
                            rewardManager,
                            onResult
                        ),
                        RedemptionErrorListener(onResult, activity)
                    )
                )
            }
        }
    }

    /**
     * 初始化输入框
     */
    private fun initView() {
        val height = Resources.getSystem().displayMetrics.heightPixels
        val observer = KeyboardHeightWatcher(requireActivity())
        // Requires a window, otherwise !! throws; the params object is reused and reassigned on
        // every keyboard change.
        val params = dialog?.window?.attributes!!
        observer.apply {
            heightListener = { keyboardHeight: Int ->
                if (requireView()?.findViewById<ImageView>(R.id.pop_bg) != null) {
                    if (keyboardHeight > 0) {
                        // Example: a 2000 px screen, a 600 px background and a 700 px keyboard
                        // give y = (2000 - 600) / 2 - 700 = 0.
                        params.y = ((height - requireView().findViewById<ImageView>(R.id.pop_bg)!!.height) / 2) - keyboardHeight
                        dialog?.window?.attributes = params
                    } else {
                        // When the keyboard is gone, the default offset is restored.
                        params.y = 0
                        dialog?.window?.attributes = params
                    }
                }
            }
            // viewLifecycleOwner exists only while the view does, so this call must come after
            // view creation.
            start(viewLifecycleOwner)
        }
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyBoard() {
        val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputManager.isActive && requireView().findViewById<TextInputEditText>(R.id.code_input_text)?.windowToken != null)
            inputManager.hideSoftInputFromWindow(requireView().findViewById<TextInputEditText>(R.id.code_input_text).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

}
