/*
 * Runs a two-panel email binding dialog. It opens on a prompt panel, and either prompt button
 * swaps to the input panel. The confirm button checks the typed email and sends an account bind
 * through the login gate, while a keyboard watcher started in initView shifts the window when the
 * soft keyboard is open. The success callback stores the account in boundAccount and sets
 * isBindSuccess before dismissing. onDismiss then passes that flag to onFinish, so the close
 * button and successful binds both end in an onFinish call.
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
import android.view.WindowManager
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
import app.ad.AnalyticsTracker
import app.ad.BindLimitErrorListener
import app.ad.AnalyticsEvent as EventName
import app.ad.SceneName
import app.ad.StringSuccessListener
import app.ads.BindAccountTask
import app.ads.AdLoginGate
import app.ui.util.KeyboardHeightWatcher
import analytics.EventLogger
import org.json.JSONObject

class BREmailBindDialog(val onFinish: (isBind: Boolean) -> Unit) : BaseDialog() {
    /**
     * Set only by the bind success callback, so a close-button dismissal makes onDismiss report
     * false.
     */
    private var isBindSuccess = false

    /** The account bound here, for the withdraw view that opened this dialog. */
    var boundAccount: AccountInfo? = null
    private val regEmail =
        "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$".toRegex() //Email

    private fun hideKeyBoard() {
        val imm: InputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard through the input panel's window token, and only when that token
        // exists, that is while the panel is attached.
        if (imm.isActive) {
            if (requireView().findViewById<ConstraintLayout>(R.id.input_content)?.windowToken != null) {
                imm.hideSoftInputFromWindow(
                    requireView().findViewById<ConstraintLayout>(R.id.input_content).windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    private fun initListener() {
        requireView().findViewById<FontTextView>(R.id.register_tips_btn_yes).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.register_content).visibility =
                View.INVISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.input_content).visibility =
                View.VISIBLE
            AnalyticsTracker.trackPageShow(SceneName.newemail)
        }

        requireView().findViewById<FontTextView>(R.id.register_tips_btn_cancel)
            .setOnClickListener {
                requireView().findViewById<ConstraintLayout>(R.id.register_content).visibility =
                    View.INVISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.input_content).visibility =
                    View.VISIBLE
                AnalyticsTracker.trackPageShow(SceneName.newemail)
                // Besides switching panels like the yes button, this button opens a fixed web
                // address with a browsable VIEW intent. If no activity can handle it,
                // startActivity throws, and the catch leaves the dialog on the input panel.
                try {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        data =
                            Uri.parse("https://cadastro.pagseguro.uol.com.br/?origin=WEB&_ga=2.63333100.292807471.1655123934-1614677198.1605631165")
                    }
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }

        requireView().findViewById<FontTextView>(R.id.input_btn_close).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<ImageView>(R.id.input_btn_yes).setOnClickListener {
            // If the field's text is null, the safe call gives null and toString turns it into the
            // string "null", which fails the pattern below.
            val content =
                requireView().findViewById<TextInputEditText>(R.id.account_input_text).text?.trim()
                    .toString()
            if (!regEmail.matches(content)) {
                showToast(getString(R.string.email_fail))
                return@setOnClickListener
            }
            hideKeyBoard()
            // The bind target is a fixed account-type string, with the email as the second
            // WithdrawUserInfo field.
            val accountInfo = AccountInfo("PagBank", WithdrawUserInfo("", content))
            val baseActivity = requireActivity() as BaseActivity
            val successCallBack = CallBackListener<String> {
                val eventName = EventName.StepGo_accountbind_success
                val values = JSONObject()
                EventLogger.track(eventName.name, values)
                // The same enum name goes to both analytics sinks, with an empty JSON body and no
                // Firebase parameters.
                FirebaseAnalytics.getInstance(requireContext()).logEvent(eventName.name, null)
                boundAccount = accountInfo
                // Must be set before dismiss, because onDismiss reads it to call onFinish(true).
                isBindSuccess = true
                showToast("Email binding is successful")
                dismiss()
            }
            val errorCallBack = CallBackErrorListener {
                // On failure the dialog stays open on the input panel, so the user can try again.
                showToast("Email binding is fail")
            }
            baseActivity.showLoading()
            val api = AdLoginGate.instance
            // The task and its wrapped listeners are handed to the login gate rather than run
            // here, so the callbacks above fire from whatever the gate and task invoke.
            api.runWhenLoggedIn(
                BindAccountTask(
                    api,
                    accountInfo,
                    StringSuccessListener(successCallBack, baseActivity),
                    BindLimitErrorListener(baseActivity, errorCallBack)
                )
            )
        }
    }

    private fun initView() {
        requireView().findViewById<ConstraintLayout>(R.id.register_content).visibility =
            View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.input_content).visibility =
            View.INVISIBLE
        val phoneHeight: Int = Resources.getSystem().displayMetrics.heightPixels //手机屏幕高度
        val keyboardWatcher = KeyboardHeightWatcher(requireActivity())
        // The dialog window must exist here, because a null from the safe calls would make this
        // cast throw. The same params object is changed and assigned back on each height change,
        // so the window picks up the new offset.
        val params = dialog?.window?.attributes as WindowManager.LayoutParams
        // Move the dialog up while the soft keyboard is open
        keyboardWatcher.onHeightChanged = {
            if (view?.findViewById<ImageView>(R.id.pop_bg) != null) {
                if (it > 0) {
                    // Example: a 2000 px screen, an 800 px pop_bg and a 400 px keyboard give (2000
                    // - 800) / 2 - 400 = 200, using integer division.
                    params.y =
                        (phoneHeight - requireView().findViewById<ImageView>(R.id.pop_bg).height) / 2 - it
                    dialog?.window?.attributes = params
                } else {
                    // A height of zero means the keyboard has closed, so the offset goes back to
                    // zero.
                    params.y = 0
                    dialog?.window?.attributes = params
                }
            }
        }
        keyboardWatcher.start(viewLifecycleOwner)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView runs first, so the prompt panel is visible and the watcher is running before
        // the buttons get their listeners.
        initView()
        initListener()
        AnalyticsTracker.trackPageShow(SceneName.registeremail)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_br_email_bing, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onFinish(isBindSuccess)
    }
}
