/*
 * Wraps a loading dialog in three flags, so show and dismiss calls made at any time end in one
 * real show and one real dismiss. shouldShow holds what callers last asked for. isShowing marks a
 * show or dismiss that has begun but is not yet settled by onResume or onPause, and hasShow is
 * true only while the dialog is resumed.
 */
package com.rm.game.support.common

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import com.rm.game.support.R
import com.rm.game.support.base.BaseDialog

class LoadingDialog(var onShow: ((LoadingDialog) -> Unit)? = null) : BaseDialog() {
    private var shouldShow = false
    private var isShowing = false
    private var hasShow = false

    override fun dismiss() {
        shouldShow = false
        // Before onResume this call only records the request. onResume then sees shouldShow is
        // false and dismisses, as when show() is followed at once by dismiss().
        if (!isShowing && hasShow) {
            isShowing = true
            super.dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var animationDrawable : AnimationDrawable = requireView().findViewById<ImageView>(R.id.loading_view).drawable as AnimationDrawable
        animationDrawable.isOneShot = false
        animationDrawable.start()
        onShow?.invoke(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var viewRe = inflater.inflate(R.layout.dialog_loading_layout, container, false)
        return viewRe
    }

    override fun onPause() {
        super.onPause()
        isShowing = false
        hasShow = false
    }

    override fun onResume() {
        super.onResume()
        isShowing = false
        hasShow = true
        if (!shouldShow) {
            dismiss()
        }

    }


    override fun show(manager: FragmentManager, tag: String?) {
        shouldShow = true
        // Repeat calls made while a show is pending, or while the dialog is resumed or added, do
        // nothing.
        if (!isShowing && !hasShow && !isAdded) {
            isShowing = true
            super.show(manager, tag)
        }
    }

}
