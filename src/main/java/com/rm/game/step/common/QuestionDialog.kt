/*
 * Shows a help dialog with six fixed questions, each added as an inflated row in the
 * question_content container. Tapping a row with answer text opens an AnswerDialog for it. Tapping
 * the one row with an empty answer opens an email to support instead. The number of emails is
 * capped by a counter kept in WalletState.instance, so the cap holds across dialog instances.
 */
package com.rm.game.step.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import d.q.a.a.question.QuestionInfo
import app.ad.WalletState
import app.ui.util.sendEmail
import com.luckyhealth.walkingtracker.stepgo.R
import com.rm.game.step.R.id as stepId
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.view.FontTextView

class QuestionDialog : BaseDialog() {

    /**
     * Calls requireView, so this works only after onCreateView has returned the layout, which is
     * why onActivityCreated calls it.
     */
    private fun addQuestion(info: QuestionInfo) {
        // With a null root the attach flag has no effect, so the row is returned detached and is
        // added to the container later.
        val contentView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_qeustion_item, null, true)
        contentView.findViewById<FontTextView>(stepId.question_text).text = info.title

        contentView.setOnClickListener {
            // An empty body selects the email path; only the sixth question is built with an empty
            // answer.
            if (info.body == "") {
                // The counter goes up before each email is sent, so starting from 0 the first five
                // taps send and every tap after that shows the limit toast.
                if (WalletState.instance.sendEmailNum >= 5) {
                    Toast.makeText(
                        requireContext(),
                        getString(com.unity3d.player.R.string.email_limit_toast),
                        Toast.LENGTH_LONG
                    ).show()
                    return@setOnClickListener // 使用 Lambda return 语法
                }
                WalletState.instance.sendEmailNum++
                val toEmail = info.email
                // If any part of the login chain is null, toString() turns the missing id into the
                // text "null".
                val uid = WalletState.instance.loginResult?.accountDto?.userId.toString()
                val title = getString(com.unity3d.player.R.string.email_tips)

                // 邮件发送逻辑

                sendEmail(requireActivity(), toEmail, "", uid, title)

            } else {
                // 创建 AnswerDialog 并展示
                (requireActivity() as BaseActivity).showDialog(AnswerDialog(info))
            }

        }
        // Rows are appended in the order of the calls, so the list shows the questions from first
        // to sixth.
        requireView().findViewById<LinearLayout>(stepId.question_content).addView(contentView)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 关闭按钮
        requireView().findViewById<ImageView>(stepId.img_close).setOnClickListener {
            dismiss()
        }
        // 添加问题
        addQuestion(QuestionInfo(
            getString(com.unity3d.player.R.string.cs_question_1),
            getString(com.unity3d.player.R.string.cs_answer_1),
            "support@mail.example"
        ))
        addQuestion(QuestionInfo(
            getString(com.unity3d.player.R.string.cs_question_2),
            getString(com.unity3d.player.R.string.cs_answer_2),
            "support@mail.example"
        ))
        addQuestion(QuestionInfo(
            getString(com.unity3d.player.R.string.cs_question_3),
            getString(com.unity3d.player.R.string.cs_answer_3),
            "support@mail.example"
        ))
        addQuestion(QuestionInfo(
            getString(com.unity3d.player.R.string.cs_question_4),
            getString(com.unity3d.player.R.string.cs_answer_4),
            "support@mail.example"
        ))
        addQuestion(QuestionInfo(
            getString(com.unity3d.player.R.string.cs_question_5),
            getString(com.unity3d.player.R.string.cs_answer_5),
            "support2@mail.example"
        ))
        addQuestion(QuestionInfo(
            getString(com.unity3d.player.R.string.cs_question_6),
            "",
            "support1@mail.example"
        ))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_question, container, false);
    }
}
