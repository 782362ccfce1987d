/*
 * Shows a withdrawal dialog with two panels: an input panel where a 10-digit account number is
 * typed and checked, and a confirm panel showing that account beside a native ad. When accountInfo
 * is given, the dialog opens straight on the confirm panel and confirming applies for the
 * withdrawal. Otherwise confirming first binds a new "TrueMoney" account and applies only after
 * binding succeeds. The mutable accountInfo property is shared across these steps: it is set
 * before binding and cleared if binding fails.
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
import com.google.firebase.analytics.FirebaseAnalytics
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.net.bean.AccountInfo
import com.rm.game.support.net.bean.WithdrawUserInfo
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CallBackListener
import kotlinx.android.synthetic.main.dialog_withdraw_view_thb.*
import analytics.EventLogger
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
import app.model.withdraw.WithdrawInfo
import app.ui.util.KeyboardHeightWatcher
import org.json.JSONObject

/**
 * A null accountInfo means no account is bound yet, so the user must enter one; closing with
 * img_close reports false through onFinish.
 */
class WithdrawView_THB(var accountInfo: AccountInfo?, private val withdrawInfo: WithdrawInfo, val onFinish: (Boolean) -> Unit) : BaseDialog() {

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.dialog_withdraw_view_thb ,group, false)
    }

    /**
     * Both calls use the synthetic view properties, so they run here, after onCreateView has
     * inflated the layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initListener()
    }

    /**
     * Accepts exactly ten digits with a leading zero: "0812345678" matches, while "812345678"
     * (nine digits) and "+66812345678" do not.
     */
    private val regAccount = Regex("^0[0-9]{9}$")

    private fun initListener() {
        img_close.setOnClickListener{
            onFinish.invoke(false)
            dismiss()
        }

        img_ok.setOnClickListener {
            // Null text becomes "", which fails the regex, so an empty field shows the error
            // toast.
            val account = account_input_text.text?.trim() ?: ""
            if (!regAccount.matches(account)) {
                showToast(getString(R.string.email_fail))
                return@setOnClickListener
            }

            // The keyboard is hidden before the input panel becomes invisible, while input_content
            // still has a window token.
            hideKeyBoard()

            input_content.visibility = View.INVISIBLE
            ensure_content.visibility = View.VISIBLE
            ensure_account.text = account

            isShowNative = true
            AdController.instance?.showNativeAd("withdraw",ensure_native_ad_layout , true)
        }

        // With a preset account, closing the confirm panel ends the dialog; with a typed account,
        // it returns to the input panel so the number can be edited.
        ensure_img_close.setOnClickListener {
            if (accountInfo != null) {
                onFinish.invoke(false)
                dismiss()
            } else {
                ensure_content.visibility = View.GONE
                input_content.visibility = View.VISIBLE
            }
        }

        ensure_img_ok.setOnClickListener {
            // Copies the bound account's withdrawType into withdrawInfo before applying, so
            // accountInfo must already be non-null when this runs, either given or set by the bind
            // step below.
            val withdraw: () -> Unit = {
                val baseActivity = requireActivity() as BaseActivity
                withdrawInfo.withdrawType = accountInfo!!.withdrawType
                val onWithdrawFinish = WithdrawFinishCallback(this)
                baseActivity.showLoading()
                val rewardApi = UserLoginGate.instance
                rewardApi.runWhenLoggedIn(WithdrawApplyTask(rewardApi, withdrawInfo,
                    WithdrawSuccessListener(baseActivity, onWithdrawFinish),
                    WithdrawErrorCallback(baseActivity, onWithdrawFinish)))
            }
            if (accountInfo != null) {
                withdraw()
            } else {
                // accountInfo is assigned before binding so that withdraw() can read it once the
                // success listener fires.
                accountInfo = AccountInfo("TrueMoney", WithdrawUserInfo("", ensure_account.text!!.toString()))
                val baseActivity = requireActivity() as BaseActivity
                // This local shadows the property; the error listener uses this.accountInfo to
                // reach the property itself.
                val accountInfo = accountInfo!!
                val successListener = CallBackListener<String> {
                    // record the successful account binding, then withdraw
                    val eventName = AnalyticsEvent.StepGo_accountbind_success
                    val values = JSONObject()
                    EventLogger.track(eventName.name, values)
                    FirebaseAnalytics.getInstance(requireContext()).logEvent(eventName.name, null)
                    withdraw()
                }
                val errorListener = CallBackErrorListener {
                    // Clearing it makes the next confirm tap bind again rather than withdraw, and
                    // makes ensure_img_close go back to the input panel.
                    this.accountInfo = null
                }
                baseActivity.showLoading()
                val loginGate = AdLoginGate.instance
                loginGate.runWhenLoggedIn(BindAccountTask(loginGate, accountInfo,
                    StringSuccessListener(successListener, baseActivity),
                    BindLimitErrorListener(baseActivity, errorListener)))
            }
        }
    }

    // 隐藏键盘
    private fun hideKeyBoard() {
        val systemService = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token is null once input_content has no window, and in that case nothing is hidden.
        if (systemService.isActive && input_content?.windowToken != null) {
            systemService.hideSoftInputFromWindow(input_content.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    private fun initView() {
        if (accountInfo != null) {
            ensure_account.text = accountInfo!!.exts.payeeAccount
            ensure_content.visibility = View.VISIBLE
            input_content.visibility = View.INVISIBLE
            isShowNative = true
            AdController.instance?.showNativeAd("withdraw",ensure_native_ad_layout , true)
        } else {
            ensure_content.visibility = View.INVISIBLE
            input_content.visibility = View.VISIBLE
            // 监听键盘状态
            val screenH = Resources.getSystem().displayMetrics.heightPixels
            val keyboardWatcher = KeyboardHeightWatcher(requireActivity())

            // The same params object is changed and reapplied on every keyboard callback.
            val params = dialog?.window?.attributes as WindowManager.LayoutParams

            // The view can be gone when the watcher fires, so nothing is moved then.
            keyboardWatcher.onHeightChanged = { height ->

                if (view != null) {
                    if (height > 0 ){
                        // The offset is half the free vertical space minus the keyboard height:
                        // with screenH 2000, pop_bg 800 and a keyboard of 600, y = (2000 - 800) /
                        // 2 - 600 = 0.
                        params.y =  (screenH - pop_bg.height)/2 - height
                        dialog?.window?.attributes = params
                    } else {
                        // A height of zero or less is taken as the keyboard being closed, so the
                        // window offset goes back to 0.
                        params.y = 0
                        dialog?.window?.attributes = params
                    }
                }

            }

            keyboardWatcher.start(viewLifecycleOwner)
        }
    }

}
