/*
 * Shows static rule text from its layout with one action. onCreateView inflates dialog_gift_rule,
 * and onActivityCreated, which runs after it, wires tv_confirm to close the dialog.
 */
package com.rm.game.support.gift.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rm.game.support.R
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.view.FontTextView

/**
 * Rules of the gift delivery screen (strings gifts_rule_1..4); OK closes it.
 */
class GiftRuleDialog : BaseDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_gift_rule, container, false)
    }

    /**
     * The listener is attached here rather than earlier because requireView throws until the view
     * exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<FontTextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
        }
    }
}
