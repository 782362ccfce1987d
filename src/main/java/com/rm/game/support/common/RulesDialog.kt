/*
 * Shows a list of rule strings as a dialog, one inflated text row per string in list order, with
 * an ok button that dismisses it and a native ad below. An empty list shows no rows.
 */
package com.rm.game.support.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.rm.game.support.R
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.view.FontTextView
import app.ad.AdController

class RulesDialog(private val rules: ArrayList<String>) : BaseDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_rules_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<FontTextView>(R.id.img_ok).setOnClickListener {
            dismiss()
        }
        // Rows are appended to rules_content in the order they appear in the list.
        rules.forEach {
            addRule(it)
        }
        isShowNative = true
        AdController.instance?.showNativeAd("Rules", requireView().findViewById(R.id.native_ad_layout), native = true)
    }

    private fun addRule(rule: String) {
        // With a null root, attachToRoot has no effect and the inflated view itself is returned,
        // so dialog_rules_text must have a TextView as its root for the cast to succeed.
        val textView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_rules_text, null, true) as TextView
        textView.text = rule
        requireView().findViewById<LinearLayout>(R.id.rules_content).addView(textView)
    }
}
