/*
 * Shows an email entry dialog that either confirms an email already on the logged-in session or
 * binds a newly typed one. initView checks the session email: if one is present, it fills the
 * field and makes it read-only; if not, it starts a keyboard watcher that shifts the window. The
 * OK button checks the text. It then either finishes at once, or builds a BindEmailTask whose
 * success callback writes the email into the session, dismisses and reports true. That task runs
 * at once when the user service has a user id, and goes through an ad-head login when it does not.
 */
package com.rm.game.support.common

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.google.android.material.textfield.TextInputEditText
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CallBackListener
import com.obraren.sceneadsdk.base.services.IUserService
import app.ad.AnalyticsTracker
import app.ad.ForwardErrorCallback
import app.ad.ForwardStringCallback
import app.ad.SceneName
import app.ad.WalletState as UserSession
import app.context.AppContextHolder
import app.context.BindEmailTask
import app.context.RunnableErrorListener
import app.context.RunnableLoginListener
import app.ui.util.KeyboardHeightWatcher
import sdk.base.services.ServiceRegistry
import org.json.JSONObject

class EmailBingDialog(val onFinish: (isBind: Boolean) -> Unit) : BaseDialog() {
    private val regEmail =
        "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$".toRegex() //Email

    private fun hideKeyBoard() {
        val imm: InputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            // Uses the text field's own window token, and only while the field is attached.
            if (requireView().findViewById<TextInputEditText>(R.id.account_input_text)
                    ?.windowToken != null
            ) {
                imm.hideSoftInputFromWindow(
                    requireView().findViewById<TextInputEditText>(R.id.account_input_text).windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.img_close).setOnClickListener {
            // Here onFinish(false) is called before dismiss. This class has no onDismiss override,
            // so back or outside dismissal reports nothing to onFinish.
            onFinish(false)
            dismiss()
        }

        requireView().findViewById<ImageView>(R.id.img_ok).setOnClickListener {
            val content =
                requireView().findViewById<TextInputEditText>(R.id.account_input_text).text?.trim()
                    .toString()
            if (!regEmail.matches(content)) {
                showToast(getString(R.string.email_fail))
                return@setOnClickListener
            }
            hideKeyBoard()
            // When the session already holds an email, the typed text is checked against the
            // pattern but not sent, and the dialog just reports success.
            val email = (UserSession.instance.loginResult?.accountDto?.email ?: "")
            if (email != "") {
                dismiss()
                onFinish(true)
            } else {
                val baseActivity = requireActivity() as BaseActivity
                val successCallBack = CallBackListener<String> {
                    // The email is written only when loginResult and accountDto exist. If they
                    // don't, the session is left as it is, but the dialog still reports true.
                    UserSession.instance.loginResult?.accountDto?.email = content
                    dismiss()
                    onFinish(true)
                }
                // An error leaves the dialog open for another try.
                val errorCallBack = CallBackErrorListener {
                }
                baseActivity.showLoading()
                val api = AppContextHolder.instance
                val bindTask = BindEmailTask(
                    api,
                    content,
                    ForwardStringCallback(successCallBack, baseActivity),
                    ForwardErrorCallback(baseActivity, errorCallBack)
                )
                // The service is looked up by its interface's canonical name. If nothing is
                // registered under that name, the null result makes the cast throw.
                val userService =
                    ServiceRegistry.services[IUserService::class.java.canonicalName] as IUserService
                // Log in first when there is no user yet
                if (userService.userId != null) {
                    bindTask.run()
                } else {
                    // The login success listener and the error listener are both built around the
                    // same bind task.
                    userService.loginByAdHead(
                        JSONObject(),
                        RunnableLoginListener(bindTask),
                        RunnableErrorListener(bindTask)
                    )
                }
            }
        }
    }

    private fun initView() {
        val email = (UserSession.instance.loginResult?.accountDto?.email ?: "")
        if (email != "") {
            requireView().findViewById<TextInputEditText>(R.id.account_input_text).setText(email)
            // A null key listener blocks typing, so the shown email cannot be edited.
            requireView().findViewById<TextInputEditText>(R.id.account_input_text)
                .setKeyListener(null)
        } else {
            val phoneHeight: Int = Resources.getSystem().displayMetrics.heightPixels //手机屏幕高度
            val keyboardWatcher = KeyboardHeightWatcher(requireActivity())
            val params = dialog?.window?.attributes as WindowManager.LayoutParams
            // Move the dialog up while the soft keyboard is open
            keyboardWatcher.onHeightChanged = {
                if (requireView().findViewById<ImageView>(R.id.pop_bg) != null) {
                    if (it > 0) {
                        // Example: a 2400 px screen, a 900 px pop_bg and a 700 px keyboard give
                        // (2400 - 900) / 2 - 700 = 50.
                        params.y =
                            (phoneHeight - requireView().findViewById<ImageView>(R.id.pop_bg).height) / 2 - it
                        dialog?.window?.attributes = params
                    } else {
                        params.y = 0
                        dialog?.window?.attributes = params
                    }
                }
            }
            keyboardWatcher.start(viewLifecycleOwner)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initListener()
        AnalyticsTracker.trackPageShow(SceneName.USemail)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_email_bing, container, false)
    }
}
