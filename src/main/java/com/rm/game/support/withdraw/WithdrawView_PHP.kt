/*
 * A dialog that takes a payout account, shows it on a confirm step and then submits a withdrawal.
 * It has two panels, input_content and ensure_content, and shows one or the other. The accountInfo
 * field decides the path. When it is set, the dialog opens on the confirm step and withdraws at
 * once. When it is null, the dialog opens on the input step with a bind dialog on top, and
 * confirming first binds the typed account, then withdraws. Closing passes false to onFinish.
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
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.common.PHEmailBindDialog
import com.rm.game.support.net.bean.AccountInfo
import com.rm.game.support.net.bean.WithdrawUserInfo
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CommonResp
import com.rm.game.support.view.FontTextView
import app.model.withdraw.WithdrawInfo
import app.ad.AdController
import app.ad.AnalyticsEvent
import app.ad.BindLimitErrorListener
import app.ad.StringSuccessListener
import app.ad.WithdrawErrorCallback
import app.ad.WithdrawSuccessListener
import app.ads.AdLoginGate
import app.ads.BindAccountTask
import app.promo.reward.UserLoginGate
import app.promo.reward.WithdrawApplyTask
import app.ui.util.KeyboardHeightWatcher
import analytics.EventLogger
import org.json.JSONObject

class WithdrawView_PHP(accountInfo: AccountInfo?, val withdrawInfo: WithdrawInfo, val onFinish: (Boolean) -> Unit) :
    BaseDialog() {
    /**
     * Matches exactly 11 digits that begin with "09", e.g. "09123456789"; a twelfth digit fails.
     */
    private val regAccount = Regex("^09[0-9]{9}$")
    private val regEmail = Regex("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")
    /**
     * Null means no account is bound yet. The bind dialog result and the confirm handler set it, a
     * bind error resets it, and initView and the confirm close button branch on it.
     */
    private var accountInfo = accountInfo

    /**
     * Hides the keyboard only while the input method is active and the input panel still has a
     * window token.
     */
    private fun hideKeyBoard() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive && requireView().findViewById<ViewGroup>(R.id.input_content)?.windowToken != null) {
            imm.hideSoftInputFromWindow(requireView().findViewById<ConstraintLayout>(R.id.input_content).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Every lookup needs the inflated view, so this runs from onActivityCreated, after initView.
     */
    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener {
            onFinish.invoke(false)
            dismiss()
        }

        // On valid input, this swaps to the confirm panel and copies the account into
        // ensure_account, where the confirm handler reads it later.
        requireView().findViewById<ImageView>(R.id.img_ok).setOnClickListener {
            val account = requireView().findViewById<TextInputEditText>(R.id.account_input_text).text?.trim() ?: ""
            // Either pattern is enough; the text is trimmed first.
            if (!(account.matches(regAccount) || account.matches(regEmail))) {
                showToast("Invalid Account format")
                return@setOnClickListener
            }
            hideKeyBoard()

            requireView().findViewById<ConstraintLayout>(R.id.input_content).visibility = View.INVISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.ensure_content).visibility = View.VISIBLE
            requireView().findViewById<FontTextView>(R.id.ensure_account).text = account
            isShowNative = true
            val ads = AdController.instance
            ads?.showNativeAd("withdraw", requireView().findViewById(R.id.ensure_native_ad_layout), true)
        }

        // With a bound account there is no input step to go back to, so closing ends the dialog
        // with false; otherwise the user returns to edit the input.
        requireView().findViewById<ImageView>(R.id.ensure_img_close).setOnClickListener {
            if (accountInfo != null) {
                onFinish.invoke(false)
                dismiss()
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.ensure_content).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.input_content).visibility = View.VISIBLE
            }
        }

        requireView().findViewById<ImageView>(R.id.ensure_img_ok).setOnClickListener {
            // Needs accountInfo to be non-null, and copies its withdraw type onto withdrawInfo
            // before the apply task runs through the login gate; the success and error listeners
            // share one finish callback.
            val startWithdraw: () -> Unit = {
                val activity = requireActivity() as BaseActivity
                withdrawInfo.setWithdrawType(accountInfo!!.withdrawType)
                WithdrawFinishCallback(this@WithdrawView_PHP).let { finishCallBack ->
                    activity.showLoading()
                    UserLoginGate.instance.runWhenLoggedIn(
                        WithdrawApplyTask(
                            UserLoginGate.instance,
                            withdrawInfo,
                            WithdrawSuccessListener(activity, finishCallBack),
                            WithdrawErrorCallback(activity, finishCallBack)
                        )
                    )
                }
            }


            // Reads the property into a local first because it is a var that callbacks change.
            val currentAccount = accountInfo
            if (currentAccount != null) {
                startWithdraw()
            } else {
                val account = requireView().findViewById<FontTextView>(R.id.ensure_account).text.toString()
                // Set before binding so that startWithdraw, called from the success callback, can
                // read it; the first WithdrawUserInfo field is left empty.
                accountInfo = AccountInfo("LAZADA", WithdrawUserInfo("", account))
                val activity = requireActivity() as BaseActivity
                activity.showLoading()
                // The withdrawal runs only from the bind success callback, so a failed bind never
                // withdraws.
                AdLoginGate.instance.runWhenLoggedIn(
                    BindAccountTask(AdLoginGate.instance, accountInfo!!,
                        StringSuccessListener({
                            val params = JSONObject()
                            val msg = AnalyticsEvent.StepGo_accountbind_success
                            "${msg.name}: $params"

                            // Sends the same event name to both loggers; Firebase gets it without
                            // parameters.
                            EventLogger.track(msg.name, params)
                            FirebaseAnalytics.getInstance(requireContext()).logEvent(msg.name, null)
                            startWithdraw()
                        }, activity),
                        BindLimitErrorListener(activity, object : CallBackErrorListener{
                            override fun onError(error: CommonResp?) {
                                // Clears the account so the next confirm tap tries binding again
                                // instead of withdrawing.
                                accountInfo = null
                            }
                        })
                    )
                )
            }
        }
    }

    /**
     * Picks the first step from accountInfo; openBindDialog runs it again after a successful bind,
     * and that run takes the bound branch.
     */
    private fun initView() {
        if (accountInfo != null) {
            // Shows the bound payee account on the confirm step.
            requireView().findViewById<FontTextView>(R.id.ensure_account).text = accountInfo!!.exts.payeeAccount
            requireView().findViewById<ConstraintLayout>(R.id.ensure_content).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.input_content).visibility = View.INVISIBLE
            isShowNative = true
            val ads = AdController.instance
            ads?.showNativeAd("withdraw", requireView().findViewById(R.id.ensure_native_ad_layout), true)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.ensure_content).visibility = View.INVISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.input_content).visibility = View.VISIBLE
            // The unbound path also opens the bind dialog over this one.
            openBindDialog()

            // The full display height from the system resources, not the window's height.
            val height = Resources.getSystem().displayMetrics.heightPixels
            KeyboardHeightWatcher(requireActivity()).apply {
                val params = this@WithdrawView_PHP.dialog?.window?.attributes as WindowManager.LayoutParams
                // Moves the dialog up so it stays visible above the soft keyboard
                onKeyboardHeightChanged = { height1: Int ->
                    val findViewById = this@WithdrawView_PHP.view?.findViewById<ImageView>(R.id.pop_bg)
                    if (findViewById != null) {
                        if (height1 > 0) {
                            // E.g. a 2400 px screen, a 1000 px pop_bg and an 800 px keyboard give
                            // y = (2400 - 1000) / 2 - 800 = -100.
                            params.y = (height - findViewById.height) / 2 - height1
                            this@WithdrawView_PHP.dialog?.window?.attributes = params
                        } else {
                            // A keyboard height of 0 means the keyboard is hidden, so the offset
                            // is reset.
                            params.y = 0
                            this@WithdrawView_PHP.dialog?.window?.attributes = params
                        }
                    }

                }
            }.start(viewLifecycleOwner)
        }
    }

    /**
     * Without a bound account the Lazada registration/bind dialog comes first. A bound account
     * moves this view on to its confirm step; closing that dialog unbound leaves the input step.
     */
    private fun openBindDialog() {
        // Declared lateinit so the callback can read boundAccount from the dialog it belongs to.
        lateinit var bindDialog: PHEmailBindDialog
        // Acts only on a bind with a non-null account while this fragment is still added; initView
        // then moves to the confirm step.
        bindDialog = PHEmailBindDialog { isBind ->
            if (isBind && bindDialog.boundAccount != null && isAdded) {
                accountInfo = bindDialog.boundAccount
                initView()
            }
        }
        (requireActivity() as BaseActivity).showDialog(bindDialog)
    }

    /**
     * initView must run before initListener, and both need the view from onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout holds both panels and the native ad container.
        return inflater.inflate(R.layout.dialog_withdraw_view_php, container, false)
    }
}
