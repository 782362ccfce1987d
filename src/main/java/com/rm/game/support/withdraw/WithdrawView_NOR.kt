/*
 * A withdrawal dialog that confirms a payout email and then submits the withdrawal. It has two
 * panels in one layout, input_content and ensure_content, and switches between them by visibility.
 * If the cached login result already holds an email, the dialog opens on the confirmation panel.
 * Otherwise the user types an address, which is checked against regEmail before the confirmation
 * panel appears. On confirm, an account without an email first binds the typed address, then
 * submits. The close buttons call onFinish(false) before dismissing.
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
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CallBackListener
import com.rm.game.support.view.FontTextView
import com.obraren.sceneadsdk.base.services.IUserService
import app.ad.AdController
import app.ad.AnalyticsEvent
import app.ad.ForwardErrorCallback
import app.ad.ForwardStringCallback
import app.ad.WalletState
import app.ad.WithdrawErrorCallback
import app.ad.WithdrawSuccessListener
import app.context.AppContextHolder
import app.context.BindEmailTask
import app.context.RunnableErrorListener
import app.context.RunnableLoginListener
import app.promo.reward.UserLoginGate
import app.promo.reward.WithdrawApplyTask
import app.ui.util.KeyboardHeightWatcher
import app.model.withdraw.WithdrawInfo
import analytics.EventLogger
import sdk.base.services.ServiceRegistry
import org.json.JSONObject

class WithdrawView_NOR(val withdrawInfo: WithdrawInfo, val onFinish: (Boolean) -> Unit) : BaseDialog() {
    private val regEmail =
        Regex("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$")

    private fun hideKeyBoard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            // Returns early when the input panel has no window token, since there is nothing to
            // hide the keyboard from.
            if (requireView().findViewById<ConstraintLayout>(R.id.input_content)?.windowToken == null) {
                return
            }
            imm.hideSoftInputFromWindow(requireView().findViewById<ConstraintLayout>(R.id.input_content).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener {
            onFinish(false)
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.img_ok).setOnClickListener {
            // Null text becomes "", which fails the regex, so an empty field only shows the
            // email_fail toast.
            val email = requireView().findViewById<TextInputEditText>(R.id.account_input_text).text?.trim() ?: ""
            if (!regEmail.matches(email)) {
                showToast(getString(R.string.email_fail))
                return@setOnClickListener
            }

            hideKeyBoard()

            // Moves to the confirmation panel and copies the checked address into ensure_account,
            // where the confirm handler later reads it back.
            requireView().findViewById<ConstraintLayout>(R.id.input_content).visibility = View.INVISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.ensure_content).visibility = View.VISIBLE
            requireView().findViewById<FontTextView>(R.id.ensure_account).text = email

            isShowNative = true
            // With a null AdController.instance, no ad is requested but the panel switch still
            // happens.
            AdController.instance?.showNativeAd("withdraw", requireView().findViewById(R.id.ensure_native_ad_layout), true)
        }
        requireView().findViewById<ImageView>(R.id.ensure_img_close).setOnClickListener {
            val accountEmail = WalletState.instance.loginResult?.accountDto?.email ?: ""
            // An account that already has an email opened straight on this panel, so closing ends
            // the dialog. Otherwise it goes back to the input panel so the address can be edited.
            if(accountEmail != "") {
                onFinish(false)
                dismiss()
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.ensure_content).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.input_content).visibility = View.VISIBLE
            }
        }
        requireView().findViewById<ImageView>(R.id.ensure_img_ok).setOnClickListener {

            // Shared by both confirm paths: it sets the type to "Paypal", shows loading and queues
            // the apply task behind runWhenLoggedIn. Success and error both report to one
            // WithdrawFinishCallback built on this dialog.
            val doWithDrawWork = {
                val activity = requireActivity() as BaseActivity
                withdrawInfo.setWithdrawType("Paypal")
                val finishHandler = WithdrawFinishCallback(this)
                activity.showLoading()
                val withdrawApi = UserLoginGate.instance
                withdrawApi.runWhenLoggedIn(
                    WithdrawApplyTask(
                        withdrawApi,
                        withdrawInfo,
                        WithdrawSuccessListener(activity, finishHandler),
                        WithdrawErrorCallback(activity, finishHandler)
                    )
                )
            }

            val accountEmail = WalletState.instance.loginResult?.accountDto?.email ?: ""
            // With a bound email, the withdrawal starts at once; otherwise the typed email must be
            // bound first.
            if(accountEmail != "") {
                doWithDrawWork()
            } else {
                val email = requireView().findViewById<FontTextView>(R.id.ensure_account).text.toString()
                val activity = requireActivity() as BaseActivity
                // Runs after a successful bind. It writes the email into the cached accountDto, so
                // a later initView or close button treats the account as bound. It then logs the
                // bind event and starts the withdrawal. If loginResult or accountDto is null, the
                // email is not cached, but the withdrawal still runs.
                val callback = CallBackListener<String> {
                    val loginResult = WalletState.instance.loginResult
                    loginResult?.accountDto?.let { accountDto ->
                        accountDto.email = email
                    }

                    EventLogger.logEvent(AnalyticsEvent.StepGo_emailbind_success.name, JSONObject())

                    doWithDrawWork()
                }
                activity.showLoading()
                val accountApi = AppContextHolder.instance
                // The withdrawal is started only from the success callback, so the error path
                // never reaches doWithDrawWork.
                val bindEmailTask = BindEmailTask(accountApi, email, ForwardStringCallback(callback, activity), ForwardErrorCallback(activity) {})
                // Binding needs a user id; log in first when there is none yet.
                val userService = ServiceRegistry.services[IUserService::class.java.canonicalName] as IUserService
                if (userService.userId != null) {
                    bindEmailTask.run()
                } else {
                    userService.loginByAdHead(JSONObject(), RunnableLoginListener(bindEmailTask), RunnableErrorListener(bindEmailTask))
                }
            }
        }
    }

    private fun initView() {
        val accountEmail = WalletState.instance.loginResult?.accountDto?.email ?: ""

        // Picks the starting panel from the cached account email; the keyboard watcher is set up
        // only when input is needed.
        if(accountEmail != "") {
            requireView().findViewById<FontTextView>(R.id.ensure_account).text = accountEmail
            requireView().findViewById<ConstraintLayout>(R.id.ensure_content).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.input_content).visibility = View.INVISIBLE

            isShowNative = true
            AdController.instance?.showNativeAd("withdraw", requireView().findViewById(R.id.ensure_native_ad_layout), true)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.ensure_content).visibility = View.INVISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.input_content).visibility = View.VISIBLE

            // Full display height in pixels, used with the pop_bg height to place the dialog above
            // the keyboard.
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val keyboardHeightWatcher = KeyboardHeightWatcher(requireActivity())
            val lp = dialog?.window?.attributes as WindowManager.LayoutParams
            // Move the dialog up while the soft keyboard is shown so the input stays visible.
            keyboardHeightWatcher.onKeyboardHeightChanged = onHeightChanged@{ height ->
                if (view?.findViewById<ImageView>(R.id.pop_bg) == null) {
                    return@onHeightChanged
                }
                if (height > 0) {
                    // Example: screen 2000, pop_bg 800 and keyboard 700 give (2000 - 800) / 2 -
                    // 700 = -100. A 400 keyboard gives 600 - 400 = 200.
                    lp.y =
                        (screenHeight - requireView().findViewById<ImageView>(R.id.pop_bg).height) / 2 - height
                    dialog?.window?.attributes = lp
                } else {
                    // A height of zero or less means the keyboard is hidden, so the offset is
                    // reset.
                    lp.y = 0
                    dialog?.window?.attributes = lp
                }
            }
            // The view lifecycle owner is passed in so the watcher is tied to this dialog's view
            // rather than the activity.
            keyboardHeightWatcher.start(viewLifecycleOwner)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView must run first, because the confirm and close handlers depend on the panel
        // state and ensure_account text it sets up.
        initView()
        initListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_withdraw_view_nor, container, false)
    }
}
