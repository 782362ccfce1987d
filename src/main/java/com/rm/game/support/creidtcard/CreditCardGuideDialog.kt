/*
 * Shows a guide dialog whose OK button opens an EmailBingDialog and dismisses this guide only when
 * that dialog reports true. The onClose callback supplied by the caller runs on every dismissal,
 * whichever path triggered it.
 */
package com.rm.game.support.creidtcard

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.common.EmailBingDialog
import com.rm.game.support.view.FontTextView
import app.ad.AnalyticsTracker
import app.ad.SceneName

class CreditCardGuideDialog(private val onClose: () -> Unit) : BaseDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_credit_card_guide, container, false)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initListener()
        AnalyticsTracker.trackPageShow(SceneName.USfakereward)
    }

    private fun initView() {
    }

    private fun initListener() {
        // Although named img_ok, this view is a FontTextView; a false result from EmailBingDialog
        // leaves the guide open.
        requireView().findViewById<FontTextView>(R.id.img_ok).setOnClickListener {
            (requireActivity() as BaseActivity).showDialog(EmailBingDialog {
                if (it) {
                    this.dismiss()
                }
            })
        }
    }

    /**
     * onClose runs before the base dismissal handling, so the caller reacts before BaseDialog
     * finishes its own onDismiss work.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onClose()
        super.onDismiss(dialog)
    }
}
