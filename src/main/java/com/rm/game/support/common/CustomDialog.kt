/*
 * Shows a yes/no dialog from dialog_custom: img_ok runs the optional onSuccess callback, and
 * img_no dismisses it.
 */
package com.rm.game.support.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rm.game.support.R
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.view.FontTextView

class CustomDialog(private val onSuccess: (() -> Unit)? = null) : BaseDialog() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<FontTextView>(R.id.img_ok).setOnClickListener {
            // OK does not dismiss. Closing on success is left to the callback, and with no
            // callback the tap does nothing.
            onSuccess?.invoke()
        }
        requireView().findViewById<FontTextView>(R.id.img_no).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_custom, container, false)
    }
}
