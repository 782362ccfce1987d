/*
 * Shows a two-step dialog for binding a withdrawal account: an intro panel comes first, and either
 * of its buttons opens the input panel. The confirm button checks the entered text against a phone
 * pattern and an email pattern. It then passes an AccountInfo to a login gate as a bind task, with
 * callbacks that show toasts. A successful bind stores the account in boundAccount, sets
 * isBindSuccess and dismisses, and onDismiss then reports that flag to onFinish however the dialog
 * was closed. A keyboard watcher moves the window while the soft keyboard is up.
 */
package com.rm.game.support.common

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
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

import app.ad.AnalyticsEvent
import app.ad.AnalyticsTracker
import app.ad.BindLimitErrorListener
import app.ad.SceneName
import app.ad.StringSuccessListener
import app.ads.AdLoginGate
import app.ads.BindAccountTask
import app.ui.util.KeyboardHeightWatcher
import analytics.EventLogger

import org.json.JSONObject

/**
 * onFinish is called from onDismiss with true only if a bind succeeded before the dialog closed.
 */
class PHEmailBindDialog(val onFinish: (Boolean) -> Unit) : BaseDialog() {

    /**
     * Stays false unless the success callback runs, and is read only in onDismiss, so it must be
     * set before dismiss() is called.
     */
    private var isBindSuccess = false

    /** The account bound here, for the withdraw view that opened this dialog. */
    var boundAccount: AccountInfo? = null

    /**
     * Accepts exactly 11 digits starting with 09: 09123456789 matches, while 0912345678 (10
     * digits) and 08123456789 fail.
     */
    private val regAccount = "^09[0-9]{9}$".toRegex()
    private val regEmail = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$".toRegex()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_ph_email_bing, container, false)
    }

    /**
     * Setup runs here rather than in onCreateView because initView needs the inflated view, the
     * dialog window and viewLifecycleOwner, and the page-show event is logged once per view
     * creation.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initListener()
        AnalyticsTracker.trackPageShow(SceneName.registeremail)
    }


    /**
     * 初始化输入框
     */
    private fun initView() {
        // The intro panel is visible and the input panel is INVISIBLE, so the input panel keeps
        // its layout space until a button on the intro panel swaps the two.
        requireView().findViewById<ConstraintLayout>(R.id.register_content).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.input_content).visibility = View.INVISIBLE
        val height = Resources.getSystem().displayMetrics.heightPixels
        val observer = KeyboardHeightWatcher(requireActivity())
        // Requires the dialog to have a window at this point, otherwise !! throws; the same params
        // object is changed and reassigned on every keyboard change.
        val params = dialog?.window?.attributes!!
        observer.apply {
            heightListener = { keyboardHeight: Int ->
                if (view?.findViewById<ImageView>(R.id.pop_bg) != null) {
                    if (keyboardHeight > 0) {
                        // With a 2400 px screen, an 800 px background and a 900 px keyboard, y =
                        // (2400 - 800) / 2 - 900 = -100.
                        params.y = ((height - requireView().findViewById<ImageView>(R.id.pop_bg).height) / 2) - keyboardHeight
                        dialog?.window?.attributes = params
                    } else {
                        // When the keyboard is hidden, the window returns to its default offset.
                        params.y = 0
                        dialog?.window?.attributes = params
                    }
                }
            }
            // viewLifecycleOwner is only available while the fragment has a view, which is why
            // this runs from onActivityCreated.
            start(viewLifecycleOwner)
        }

    }

    /**
     * 初始化监听Listener
     */
    private fun initListener() {
        // Both intro buttons reveal the input panel and log the same page show; the cancel button
        // also tries to open an external wallet page.
        requireView().findViewById<FontTextView>(R.id.register_tips_btn_yes).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.register_content).visibility = View.INVISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.input_content).visibility = View.VISIBLE
            AnalyticsTracker.trackPageShow(SceneName.newemail)
        }
        requireView().findViewById<FontTextView>(R.id.register_tips_btn_cancel).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.register_content).visibility = View.INVISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.input_content).visibility = View.VISIBLE
            AnalyticsTracker.trackPageShow(SceneName.newemail)
            // If no activity can handle the link, the exception is caught and the user stays on
            // the input panel.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = Uri.parse("https://member.lazada.com.ph/wallet/my-wallet?spm=a2o4l.manage_account.0.0.44203e17jUB6P3")
                startActivity(intent)
            } catch (e: Exception) {
            }
        }
        requireView().findViewById<FontTextView>(R.id.input_btn_close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.input_btn_yes).setOnClickListener {
            // The text is trimmed before matching, so surrounding spaces do not make a valid
            // number or email fail.
            val account = requireView().findViewById<TextInputEditText>(R.id.account_input_text).text.toString().trim()
            // Either pattern is enough; input that matches neither stops here with a toast and
            // sends no request.
            if (!regAccount.matches(account) && !regEmail.matches(account)) {
                showToast("Invalid Account format")
                return@setOnClickListener
            }
            hideKeyBoard()
            // The typed account goes in the second field of WithdrawUserInfo, with an empty first
            // field and a fixed channel string.
            val bindInfo = AccountInfo("LAZADA", WithdrawUserInfo("", account))

            // Throws ClassCastException if the host activity is not a BaseActivity.
            val activity = requireActivity() as BaseActivity
            // Order matters: boundAccount and isBindSuccess are set before dismiss(), because
            // dismissal triggers onDismiss, which passes isBindSuccess to onFinish.
            val onSuccess = CallBackListener<String> {
                val event = AnalyticsEvent.StepGo_accountbind_success
                EventLogger.logEvent(event.name, JSONObject())
                FirebaseAnalytics.getInstance(requireContext()).logEvent(event.name, null)
                boundAccount = bindInfo
                isBindSuccess = true
                showToast("Binding succeeded")
                dismiss()
            }
            // On failure only a toast is shown, and the dialog stays open for another attempt.
            val onError = CallBackErrorListener {
                showToast("Binding failed")
            }
            // The loading indicator is shown before the task is queued; both wrapped listeners
            // also receive the activity.
            activity.showLoading()
            val loginGate = AdLoginGate.instance
            loginGate.runWhenLoggedIn(BindAccountTask(loginGate, bindInfo, StringSuccessListener(onSuccess, activity), BindLimitErrorListener(activity, onError)))
        }
    }

    /**
     * Runs for every way of closing, including the close button, so onFinish gets false unless a
     * bind succeeded first.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onFinish.invoke(isBindSuccess)
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyBoard() {
        val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only when an input method is active and the input panel is
        // attached to a window that provides a token.
        if (inputManager.isActive && requireView().findViewById<ConstraintLayout>(R.id.input_content)?.windowToken != null)
            inputManager.hideSoftInputFromWindow(requireView().findViewById<ConstraintLayout>(R.id.input_content).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }


}
