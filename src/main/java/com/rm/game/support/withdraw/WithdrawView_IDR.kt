/*
 * Shows a withdrawal dialog with two panels: an input form for a payee account number and name,
 * and a confirmation panel that shows them above a native ad. When an account is passed in, the
 * dialog opens straight on the confirmation panel. Otherwise the form is shown, and the dialog
 * window is moved as the soft keyboard height changes. Confirming either submits the withdrawal at
 * once, or first binds a newly built account and submits only after that bind succeeds. The
 * mutable accountInfo field is the shared state that decides which path the confirm and close
 * buttons take.
 */
package com.rm.game.support.withdraw

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.net.bean.AccountInfo
import com.rm.game.support.net.bean.WithdrawUserInfo
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CallBackListener
import com.rm.game.support.view.FontTextView
import app.ad.AdController
import app.ad.BindLimitErrorListener
import app.ad.AnalyticsEvent as EventName
import app.ad.StringSuccessListener
import app.ad.WithdrawErrorCallback
import app.ad.WithdrawSuccessListener
import app.ads.AdLoginGate
import app.ads.BindAccountTask
import app.promo.reward.UserLoginGate
import app.promo.reward.WithdrawApplyTask
import app.ui.util.KeyboardHeightWatcher
import app.model.withdraw.WithdrawInfo
import analytics.EventLogger
import org.json.JSONObject

/**
 * onFinish receives false when a close button dismisses the dialog. accountInfo is null while no
 * payee is bound, and the confirm and bind-error handlers reassign it.
 */
class WithdrawView_IDR(
    private var accountInfo: AccountInfo?,
    private val withdrawInfo: WithdrawInfo,
    val onFinish : (Boolean) -> Unit
): BaseDialog(){

    /**
     * Accepts 08 followed by 7 to 12 digits, so 9 to 14 characters in all: 081234567 passes, while
     * 0812345, spaces or a plus sign fail.
     */
    private val accountRegex = Regex("^08[0-9]{7,12}$")
    /**
     * Letters and spaces only, 3 to 45 characters. Input is trimmed before matching, so inner
     * spaces count and outer ones do not; Al fails for being too short.
     */
    private val nameRegex = Regex("^[A-Za-z ]{3,45}$")

    /**
     * Hides the keyboard only when the input method is active and the input panel has a window
     * token, because hideSoftInputFromWindow needs that token.
     */
    private fun hideKeyBoard() {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isActive && requireView().findViewById<ConstraintLayout?>(R.id.input_content)?.windowToken != null) {
            inputMethodManager.hideSoftInputFromWindow(requireView().findViewById<ConstraintLayout>(R.id.input_content).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener {
            onFinish(false)
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.img_ok).setOnClickListener {
            // A null editable becomes an empty string, which fails the regex below and shows the
            // account toast.
            val account = requireView().findViewById<TextInputEditText>(R.id.account_input_text).text?.trim() ?: ""
            val name = requireView().findViewById<TextInputEditText>(R.id.name_input_text).text?.trim() ?: ""

            if (!accountRegex.matches(account)) {
                showToast("Invalid Account format")
                return@setOnClickListener
            }
            if (!nameRegex.matches(name)) {
                showToast("Invalid Name format")
                return@setOnClickListener
            }

            // Switches from the form to the confirmation panel and copies the validated values
            // into the ensure labels, which the bind path later reads back.
            hideKeyBoard()
            requireView().findViewById<View>(R.id.input_content).visibility = View
                .INVISIBLE
            requireView().findViewById<View>(R.id.ensure_content).visibility = View
                .VISIBLE
            requireView().findViewById<FontTextView>(R.id.ensure_account).text =
                account
            requireView().findViewById<FontTextView>(R.id.ensure_name).text = name
            isShowNative = true
            AdController.instance?.showNativeAd(
                "withdraw",requireView().findViewById<View>(R.id.ensure_native_ad_layout), true
            )
        }

        // With an existing account there is no form to return to, so closing ends the dialog.
        // Otherwise it goes back to the form, which also happens after a failed bind has reset
        // accountInfo to null.
        requireView().findViewById<ImageView>(R.id.ensure_img_close).setOnClickListener {
            if (accountInfo != null) {
                onFinish(false)
                dismiss()
            }else{
                requireView().findViewById<View>(R.id.ensure_content).visibility = View
                    .GONE
                requireView().findViewById<View>(R.id.input_content).visibility = View
                    .VISIBLE
            }
        }
        requireView().findViewById<ImageView>(R.id.ensure_img_ok).setOnClickListener {
            // Local helper shared by both confirm paths. It needs accountInfo to be non-null,
            // copies its withdrawType into withdrawInfo, shows loading and runs the apply task
            // through the login gate.
            fun withdraw() {
                val activity = requireActivity() as BaseActivity
                withdrawInfo.withdrawType = accountInfo!!.withdrawType
                val callback = WithdrawFinishCallback(this@WithdrawView_IDR)
                activity.showLoading()
                UserLoginGate.instance.runWhenLoggedIn(
                    WithdrawApplyTask(
                    UserLoginGate.instance, withdrawInfo,
                    WithdrawSuccessListener(activity, callback),
                    WithdrawErrorCallback(activity, callback)
                ))
            }
            if (accountInfo != null) {
                withdraw()
            }else{
                // Builds the new account from the confirmation labels, passing the name before the
                // account number. It is stored before binding so that withdraw() can read its
                // type.
                accountInfo = AccountInfo(
                    "DANA", WithdrawUserInfo(
                        requireView().findViewById<FontTextView>(
                            R.id
                                .ensure_name
                        ).text.toString(), requireView().findViewById<FontTextView>(
                            R.id.ensure_account
                        ).text.toString()
                    )
                )
                val activity = requireActivity() as BaseActivity
                // On a successful bind the same event name goes to both loggers, and then the
                // withdrawal is submitted.
                val successCallBack = CallBackListener<String> {
                    val eventName = EventName.StepGo_accountbind_success
                    val eventData = JSONObject()
                    EventLogger.logEvent(eventName.name, eventData)
                    FirebaseAnalytics.getInstance(requireContext()).logEvent(
                        eventName.name, null)

                    withdraw()
                }
                // Clearing accountInfo makes the next confirm rebuild and rebind the account, and
                // makes the close button return to the form.
                val errorCallBack = CallBackErrorListener {
                    accountInfo = null
                }
                activity.showLoading()
                AdLoginGate.instance.runWhenLoggedIn(
                    BindAccountTask(
                    AdLoginGate.instance, accountInfo!!,
                    StringSuccessListener(successCallBack, activity),
                    BindLimitErrorListener(activity, errorCallBack)
                ))
            }
        }
    }

    private fun initView() {
        if (accountInfo != null) {
            // Existing account: its payee account and name fill the confirmation panel, and the
            // form stays hidden.
            requireView().findViewById<FontTextView>(R.id.ensure_account).text = accountInfo!!.exts.payeeAccount
            requireView().findViewById<FontTextView>(R.id.ensure_name).text = accountInfo!!.exts.payeeName
            requireView().findViewById<View>(R.id.ensure_content).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.input_content).visibility = View.INVISIBLE
            isShowNative = true
            AdController.instance?.showNativeAd("withdraw",requireView().findViewById<View>(R.id.ensure_native_ad_layout), true)
        }else{
            requireView().findViewById<View>(R.id.ensure_content).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.input_content).visibility = View
                .VISIBLE
            // Full physical screen height in pixels, read once and used for the keyboard offset
            // below.
            val height = Resources.getSystem().displayMetrics.heightPixels

            val keyboardHeightWatcher = KeyboardHeightWatcher(requireActivity())
            val attrs = dialog!!.window!!.attributes
            // Lift the dialog above the soft keyboard while it is shown
            keyboardHeightWatcher.onHeightChanged = {
                if (requireView().findViewById<ImageView?>(R.id.pop_bg) != null) {
                    if (it > 0) {
                        // Example: screen 2000, pop_bg 1000 and keyboard 800 give y = -800 + 500 =
                        // -300. The attributes object is reused, so it is assigned back to the
                        // window for the change to apply.
                        attrs.y =  -it + (height - requireView().findViewById<ImageView>(R.id.pop_bg).height)/2
                    } else {
                        attrs.y = 0
                    }
                    dialog?.window?.attributes = attrs
                }
            }
            // The callback uses requireView, which throws when the fragment has no view, so the
            // watcher gets the view's lifecycle owner rather than the fragment's.
            keyboardHeightWatcher.start(viewLifecycleOwner)
        }
    }

    /**
     * Runs after onCreateView, so requireView is available here. initView chooses the visible
     * panel, and initListener then wires the buttons of both panels.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initListener()
    }

    /**
     * Inflates with attachToRoot false, leaving attachment to the dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_withdraw_view_idr, container, false)
    }

    override fun onResume() {
        super.onResume()
    }
}
