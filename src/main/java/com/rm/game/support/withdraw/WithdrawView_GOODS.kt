/*
 * Shows a withdrawal dialog that collects an email-shaped account and then submits a withdrawal.
 * When an account is already known, its payee account is shown read-only and confirming runs
 * WithdrawAction directly. Otherwise the typed address is first bound through BindAccountTask, and
 * the withdrawal runs only after the bind succeeds. Closing reports false through onFinish. While
 * no account exists, a keyboard-height watcher changes the window's y offset to keep the dialog
 * clear of the soft keyboard.
 */
package com.rm.game.support.withdraw

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import analytics.EventLogger
import app.ad.BindLimitErrorListener
import app.ad.AnalyticsEvent as EventName
import app.ad.StringSuccessListener
import app.ads.AdLoginGate
import app.ads.BindAccountTask
import app.ui.util.KeyboardHeightWatcher
import app.model.withdraw.WithdrawInfo
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.net.bean.AccountInfo
import com.rm.game.support.net.bean.WithdrawUserInfo
import org.json.JSONObject

class WithdrawView_GOODS(
    private var withdrawType: String,
    var accountInfo: AccountInfo?,
    val withdrawInfo: WithdrawInfo,
    val onFinish: (Boolean) -> Unit
) : BaseDialog() {

    private val regEmail = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$".toRegex()

    private fun hideKeyBoard() {
        val inputManager: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputManager.isActive) {
            // The token is read through a nullable lookup first, so the hide call below runs only
            // while the field is attached to a window.
            if (requireView().findViewById<EditText>(R.id.account_input_text)?.windowToken != null) {
                inputManager.hideSoftInputFromWindow(requireView().findViewById<TextInputEditText>(R.id.account_input_text).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_withdraw_view_goods, container,false)
    }

    /**
     * initView and initListener both call requireView, so they run here, after onCreateView has
     * inflated the layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initListener()
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener {
            onFinish.invoke(false)
            dismiss()
        }

        requireView().findViewById<ImageView>(R.id.img_ok).setOnClickListener {
            // If the field's text is null, trim() yields null and toString() turns it into the
            // string "null", which then fails the email check.
            val text = requireView().findViewById<TextInputEditText>(R.id.account_input_text).text?.trim().toString()
            if (!text.matches(regEmail)) {
                showToast(getString(com.rm.game.support.R.string.email_fail))
                return@setOnClickListener
            }

            hideKeyBoard()

            // One action instance serves both branches, so the bind-success callback submits the
            // same withdrawal.
            val action = WithdrawAction(this)

            // A non-null accountInfo means the account is already known, so the withdrawal is
            // submitted without binding.
            if (accountInfo != null) {
                action.invoke()
            } else {
                // This is assigned before the bind starts because WithdrawAction reads
                // dialog.accountInfo. The typed address is passed as the second WithdrawUserInfo
                // argument, and the field stays set unless the bind fails.
                accountInfo = AccountInfo(withdrawType, WithdrawUserInfo("", text))
                val act = requireActivity() as BaseActivity
                val bindInfo = accountInfo!!
                act.showLoading()
                val loginGate = AdLoginGate.instance
                // On a bind error, the BindLimitErrorListener clears accountInfo, so the next
                // confirm tap tries binding again instead of withdrawing.
                loginGate.runWhenLoggedIn(
                    BindAccountTask(
                        loginGate,
                        bindInfo,
                        StringSuccessListener({
                            // Logs the bind success to both EventLogger and Firebase under the
                            // same event name; the EventLogger call gets an empty JSON payload.
                            val eventName = EventName.StepGo_accountbind_success
                            val values = JSONObject()
                            EventLogger.logEvent(eventName.name, values)
                            FirebaseAnalytics.getInstance(requireContext()).logEvent(eventName.name, null)
                            // The withdrawal is submitted only after the bind succeeds.
                            action.invoke()
                        }, act),
                        BindLimitErrorListener(act) { accountInfo = null }
                    )
                )
            }
        }
    }


    private fun initView() {

        // 有账户 仅此一个
        if (accountInfo != null) {
            // Pre-fills the known payee account; setting keyListener to null on the next line
            // makes the field non-editable while it stays visible.
            requireView().findViewById<EditText>(R.id.account_input_text).setText(accountInfo!!.exts.payeeAccount)
            requireView().findViewById<TextInputEditText>(R.id.account_input_text).keyListener = null
        } else {
            // 屏幕的高度
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val watcher = KeyboardHeightWatcher(requireActivity())
            // The same params object is changed and reassigned to the window each time the
            // keyboard height changes.
            val mPvDialogParams = dialog?.window?.attributes as WindowManager.LayoutParams
            // Shift the dialog up so it stays above the soft keyboard
            watcher.onKeyboardHeightChanged = heightListener@{
                // Skips the update if the view is gone or the pop_bg view is not found.
                if (view?.findViewById<ImageView>(R.id.pop_bg) == null) {
                    return@heightListener
                }
                if (it > 0) {
                    // For a 2000 px screen, an 800 px pop_bg and a 500 px keyboard, y = (2000 -
                    // 800) / 2 - 500 = 100.
                    mPvDialogParams.y = (screenHeight - requireView().findViewById<ImageView>(R.id.pop_bg).height) / 2 - it
                    dialog?.window?.attributes = mPvDialogParams
                } else {
                    // When the keyboard is hidden (height 0 or less), the offset returns to 0.
                    mPvDialogParams.y = 0
                    dialog?.window?.attributes = mPvDialogParams
                }
            }
            // Passing viewLifecycleOwner binds the watcher to the dialog view's lifecycle rather
            // than the activity's.
            watcher.start(viewLifecycleOwner)
        }

    }
}
