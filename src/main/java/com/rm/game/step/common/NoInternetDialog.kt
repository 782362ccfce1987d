/*
 * Shows a no-internet dialog whose OK image closes the dialog and then runs the OnRetryClick
 * callback supplied by the caller.
 */
package com.rm.game.step.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.rm.game.support.base.BaseDialog
import com.unity3d.player.R

class NoInternetDialog(
    val OnRetryClick: () -> Unit
) : BaseDialog() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.luckyhealth.walkingtracker.stepgo.R.layout.dialog_no_internet, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // view is read as nullable, so no listener is set if it is null; dismiss runs before
        // OnRetryClick, so the dialog is already closing when the retry logic runs.
        view?.findViewById<ImageView>(R.id.img_ok)?.setOnClickListener {
            dismiss()
            OnRetryClick()
        }
    }
}
