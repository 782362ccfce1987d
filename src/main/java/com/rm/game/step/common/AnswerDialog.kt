/*
 * Shows one QuestionInfo's title, body and email address, and lets the user start an email to that
 * address. Each tap on the email button raises sendEmailNum on UserSession. Once the counter
 * reaches 5, a toast appears instead of the email, so no more than five sends go through until
 * that counter is reset.
 */
package com.rm.game.step.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import d.q.a.a.question.QuestionInfo
import app.ad.WalletState as UserSession
import app.ui.util.sendEmail
import com.luckyhealth.walkingtracker.stepgo.R
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.view.FontTextView

class AnswerDialog(private val info: QuestionInfo) : BaseDialog() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_answer, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!.findViewById<ImageView>(R.id.img_close).setOnClickListener { dismiss() }
        view!!.findViewById<FontTextView>(R.id.answer_title).text = info.title
        view!!.findViewById<FontTextView>(R.id.answer_text).text = info.body
        view!!.findViewById<FontTextView>(R.id.email_btn).text = info.email
        val sendEmailTo = info.email
        // If loginResult or accountDto is null, the safe-call chain yields null, and toString()
        // turns it into the text "null".
        val userId = UserSession.instance.loginResult?.accountDto?.userId.toString()
        val contentText = getString(com.unity3d.player.R.string.email_tips)
        view!!.findViewById<FontTextView>(R.id.email_btn).setOnClickListener {
            // The check comes before the increment: taps with counts 0 to 4 send, leaving the
            // count at 5. The sixth tap sees 5 and only shows the toast.
            if (UserSession.instance.sendEmailNum >= 5) {
                Toast.makeText(
                    requireContext(),
                    getString(com.unity3d.player.R.string.email_limit_toast),
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }
            UserSession.instance.sendEmailNum++
            sendEmail(
                requireActivity(),
                sendEmailTo,
                "",
                userId,
                contentText
            )
        }

    }
}
