/*
 * A multi-step withdrawal dialog that inflates one layout holding several stacked panels and shows
 * one at a time by switching visibility as buttons are tapped: intro tips, email tips, email
 * input, close confirmation and a confirm step. onActivityCreated runs initView, which picks the
 * starting panel from whether an account is known, and then initListener, which wires the buttons.
 * On confirm, an unknown account is first bound from the entered email through a login-gated task,
 * and only that task's success callback starts the login-gated withdraw request. The mutable
 * accountInfo is shared by both paths and by the bind dialog's callback.
 */
package com.rm.game.support.withdraw

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.common.BREmailBindDialog
import com.rm.game.support.net.bean.AccountInfo
import com.rm.game.support.net.bean.WithdrawUserInfo
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CallBackListener
import com.rm.game.support.view.FontTextView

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
import app.model.withdraw.WithdrawInfo
import analytics.EventLogger

import org.json.JSONObject

/**
 * A null accountInfo means the user must still enter an email and bind it before withdrawing;
 * onFinish receives false when the user backs out from the close or confirm panel.
 */
class WithdrawView_BRL(
    accountInfo: AccountInfo?,
    private val withdrawInfo: WithdrawInfo,
    val onFinish: ((success: Boolean) -> Unit)
) : BaseDialog() {
    /**
     * A var so that binding can fill it in and a failed bind can reset it to null. The confirm
     * panel's close button checks it to decide between ending the flow and returning to input.
     */
    private var accountInfo = accountInfo
    private val regEmail = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$".toRegex()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_withdraw_view_brl, container, false)
    }

    /**
     * Acts only when the input method is active and the input panel is attached to a window, since
     * a null window token leaves nothing to hide from.
     */
    private fun hideKeyBoard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive && requireView().findViewById<View>(R.id.input_content)?.windowToken != null) {
            imm.hideSoftInputFromWindow(requireView().findViewById<View>(R.id.input_content).windowToken, 2)
        }
    }


    /**
     * Each handler looks its views up again through requireView, so these listeners can only run
     * while the fragment view exists.
     */
    private fun initListener() {
        requireView().findViewById<FontTextView>(R.id.enter_tips_btn_yes)
            .setOnClickListener { openMarket() }
        // Declining the first tips panel does not close the dialog; it moves on to the email tips
        // panel.
        requireView().findViewById<FontTextView>(R.id.enter_tips_btn_cancel).setOnClickListener {
            requireView().findViewById<View>(R.id.enter_tips_content).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.email_tips_content).visibility  = View.VISIBLE
            EventLogger.log(AnalyticsEvent.br_withdraw_account2_pageshow.name, JSONObject())
        }
        requireView().findViewById<FontTextView>(R.id.email_tips_btn_yes).setOnClickListener {
            requireView().findViewById<View>(R.id.email_tips_content).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.input_content).visibility  = View.VISIBLE
            EventLogger.log(AnalyticsEvent.br_withdraw_email_pageshow.name, JSONObject())
        }
        requireView().findViewById<FontTextView>(R.id.email_tips_btn_cancel).setOnClickListener { openMarket() }

        // The text is trimmed before matching, so surrounding spaces pass validation; an empty or
        // missing field becomes an empty string, which fails the regex and shows the error toast.
        requireView().findViewById<ImageView>(R.id.input_btn_yes).setOnClickListener {
            val email = requireView().findViewById<TextInputEditText>(R.id.account_input_text).text?.trim() ?: ""
            if (!email.matches(regEmail)) {
                showToast(getString(R.string.email_fail))
                return@setOnClickListener
            }
            hideKeyBoard()

            requireView().findViewById<View>(R.id.input_content).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.ensure_content).visibility = View.VISIBLE
            // The confirm step later reads this text back as the email to bind, so it must hold
            // the validated input.
            requireView().findViewById<TextView>(R.id.ensure_account).text = email
            isShowNative = true
            AdController.instance?.showNativeAd("withdraw", requireView().findViewById(R.id.ensure_native_ad_layout), true)
        }
        requireView().findViewById<ImageView>(R.id.input_btn_close).setOnClickListener {
            requireView().findViewById<View>(R.id.input_content).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.close_tips_content).visibility = View.VISIBLE
            EventLogger.log(AnalyticsEvent.br_withdraw_close_pageshow.name, JSONObject())
        }

        requireView().findViewById<FontTextView>(R.id.close_tips_btn_yes).setOnClickListener {
            onFinish.invoke(false)
            dismiss()
        }
        requireView().findViewById<FontTextView>(R.id.close_tips_btn_cancel).setOnClickListener {
            requireView().findViewById<View>(R.id.close_tips_content).visibility = View.INVISIBLE
            requireView().findViewById<View>(R.id.input_content).visibility  = View.VISIBLE
        }
        requireView().findViewById<ImageView>(R.id.ensure_img_ok).setOnClickListener {
            // Built as a lambda so it can run at once for a known account or later from the bind
            // success callback. It dereferences accountInfo with !!, so accountInfo must be set
            // before it runs.
            val withdraw = {
                val activity = requireActivity() as BaseActivity
                withdrawInfo.withdrawType = accountInfo!!.withdrawType
                val finishListener = WithdrawFinishCallback(this@WithdrawView_BRL)
                activity.showLoading()
                val gate = UserLoginGate.instance
                gate.runWhenLoggedIn(
                    WithdrawApplyTask(
                        gate,
                        withdrawInfo,
                        WithdrawSuccessListener(activity, finishListener),
                        WithdrawErrorCallback(activity, finishListener)
                    )
                )
            }
            if (accountInfo != null) {
                withdraw()
            } else {
                val email = requireView().findViewById<FontTextView>(R.id.ensure_account).text.toString()
                // Stored before the bind request so that withdraw() can read its withdrawType
                // after success. The error callback sets it back to null, so the next confirm tap
                // binds again and the close button returns to the input panel.
                accountInfo = AccountInfo("PagBank", WithdrawUserInfo("", email))
                val activity = requireActivity() as BaseActivity
                val account = accountInfo!!
                val successCallBack = CallBackListener<String> {
                    val eventName = AnalyticsEvent.StepGo_accountbind_success.name
                    EventLogger.log(eventName, JSONObject())
                    // The same event name goes to both EventLogger and Firebase Analytics before
                    // the withdraw request starts.
                    FirebaseAnalytics.getInstance(requireContext()).logEvent(eventName, null)
                    withdraw()
                }
                val errorCallBack = CallBackErrorListener {
                    accountInfo = null
                }
                activity.showLoading()
                val gate = AdLoginGate.instance
                gate.runWhenLoggedIn(
                    BindAccountTask(
                        gate,
                        account,
                        StringSuccessListener(successCallBack, activity),
                        BindLimitErrorListener(activity, errorCallBack)
                    )
                )
            }
        }
        //取消

        requireView().findViewById<ImageView>(R.id.ensure_img_close).setOnClickListener {
            // With a known account there is no input step to go back to, so closing ends the flow
            // with false; otherwise it returns to email entry so another address can be tried.
            if (accountInfo != null) {
                onFinish.invoke(false)
                dismiss()
            } else {
                requireView().findViewById<View>(R.id.ensure_content).visibility = View.GONE
                requireView().findViewById<View>(R.id.input_content).visibility  = View.VISIBLE
            }
        }
    }


    /**
     * Hides every panel first, so a second run from the bind dialog's callback starts clean and
     * leaves only the chosen panel visible.
     */
    private fun initView() {
        requireView().findViewById<View>(R.id.enter_tips_content).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.email_tips_content).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.ensure_content).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.input_content).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.close_tips_content).visibility = View.INVISIBLE

        if (accountInfo != null) {
            // A known account skips all entry steps and shows its payee account on the confirm
            // panel together with the native ad.
            requireView().findViewById<TextView>(R.id.ensure_account).text = accountInfo!!.exts.payeeAccount
            requireView().findViewById<View>(R.id.ensure_content).visibility = View.VISIBLE
            isShowNative = true
            AdController.instance?.showNativeAd("withdraw", requireView().findViewById(R.id.ensure_native_ad_layout), true)
            EventLogger.log(AnalyticsEvent.br_withdraw_email_success_pageshow.name, JSONObject())
        } else {
            // Check whether the PagBank app is installed
            var packageInfo: PackageInfo? = null
            try {
                // getPackageInfo throws NameNotFoundException when the app is missing; the
                // exception is swallowed and packageInfo stays null.
                packageInfo = requireContext().packageManager.getPackageInfo("br.com.uol.ps.myaccount", 0)
            } catch (e: PackageManager.NameNotFoundException) {
            }
            // App installed: go straight to email input. Not installed: show the intro tips, whose
            // buttons can open the store link.
            if (packageInfo != null) {
                requireView().findViewById<View>(R.id.input_content).visibility = View.VISIBLE
                EventLogger.log(AnalyticsEvent.br_withdraw_email_pageshow.name, JSONObject())
            } else {
                requireView().findViewById<View>(R.id.enter_tips_content).visibility = View.VISIBLE
                EventLogger.log(AnalyticsEvent.br_withdraw_account1_pageshow.name, JSONObject())
            }
            // The bind dialog is shown on top after the starting panel has been chosen; its
            // callback can replace that choice by rerunning initView.
            openBindDialog()
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val watcher = KeyboardHeightWatcher(requireActivity())
            val lp: WindowManager.LayoutParams = dialog?.window?.attributes!!
            // When the keyboard opens, the window's y is set to the gap above the centred
            // background minus the keyboard height. For example, with a 2000 px screen, a 1000 px
            // background and a 600 px keyboard, the gap is 500 and y becomes -100; a height of 0
            // restores y to 0.
            watcher.onHeightChanged = onHeightChanged@{ height ->
                val view = requireView().findViewById<ImageView>(R.id.pop_bg) ?: return@onHeightChanged
                if (height > 0) {
                    val top = (screenHeight - view.height) / 2
                    lp.y = top - height
                    dialog?.window?.attributes = lp
                } else {
                    lp.y = 0
                    dialog?.window?.attributes = lp
                }
            }
            // Keyboard tracking is set up only on the path without an account, the only path that
            // begins with email input.
            watcher.start(viewLifecycleOwner)
        }
    }

    /**
     * Without a bound account the PagBank registration/bind dialog comes first. A bound account
     * moves this view on to its confirm step; closing that dialog unbound leaves this view's own
     * first step.
     */
    private fun openBindDialog() {
        lateinit var bindDialog: BREmailBindDialog
        // lateinit lets the callback read boundAccount from the very dialog it is passed to. The
        // isAdded check keeps initView from running after this dialog has been detached, where
        // requireView would throw.
        bindDialog = BREmailBindDialog { isBind ->
            if (isBind && bindDialog.boundAccount != null && isAdded) {
                accountInfo = bindDialog.boundAccount
                initView()
            }
        }
        (requireActivity() as BaseActivity).showDialog(bindDialog)
    }

    /**
     * initView must run before initListener; both need the inflated view, which exists by this
     * callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initListener()
    }

    /**
     * Opens the link with a browsable VIEW intent. Any exception, such as having no activity to
     * handle it, is swallowed, so the tap then does nothing.
     */
    private fun openMarket() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse("https://pagbank.onelink.me/Dzpm?pid=parceria&c=SamplePartner&af_channel=mktcontent&af_adset=parceria_sharp&af_dp=psmyaccount%3A%2F%2Finvestment-product&af_web_dp=https%3A%2F%2Fpagseguro.uol.com.br%2Fconta-digital%2Fconta-digital-gratis&af_force_deeplink=true")
            startActivity(intent)
        } catch (e: Exception) {
        }
    }


}
