/*
 * DialogFragment base that makes dialogs non-cancelable and swallows the back key. It uses a
 * Dialog whose cancel, show and dismiss listener setters do nothing. show falls back to a
 * reflective commitAllowingStateLoss path when the manager's state is already saved. Dismissal can
 * also destroy the shared native ad.
 */
package com.rm.game.support.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast

import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.rm.game.support.R

import app.ad.AdController

open class BaseDialog : DialogFragment() {
    /**
     * Subclasses set this when they display the native ad, so onDismiss tears it down.
     */
    var isShowNative: Boolean = false

    /**
     * Sets DialogFragment's private mDismissed and mShownByMe fields the way show does, then
     * commits with state loss allowed. If a field lookup fails, the error is printed and the
     * commit still happens.
     */
    private fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // 获取父类mDismissed字段
        try {
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // 获取父类mShownByMe字段
        try {
            val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        isCancelable = false

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Consuming KEYCODE_BACK keeps the back key from closing the dialog; other keys pass
        // through.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                //什么也不做
                return@OnKeyListener true
            }
            return@OnKeyListener false
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return LockedDialog(requireContext(), theme)
    }

    /**
     * Any listener handed to these setters is discarded, so none is ever registered on the dialog.
     */
    class LockedDialog(context: Context, @StyleRes themeResId: Int) :
        Dialog(context, themeResId) {
        override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {

        }

        override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {

        }

        override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (isShowNative)
            AdController.instance?.destroyNativeAd(false)
        super.onDismiss(dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // After state is saved, the normal show commit would throw IllegalStateException, so the
        // state-loss path is used instead.
        if (manager.isStateSaved) {

            showAllowingStateLoss(manager, tag)
        } else
            super.show(manager, tag)
    }

    fun showToast(str: String) {
        Toast.makeText(requireContext(), str, Toast.LENGTH_SHORT).show()
    }
}
