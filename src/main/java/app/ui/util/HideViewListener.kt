/*
 * Hides a view once its animator ends or is cancelled, by clearing any view animation and setting
 * it GONE; start and repeat do nothing.
 */
package app.ui.util

import android.animation.Animator
import android.view.View

class HideViewListener(val view: View) : Animator.AnimatorListener {

    private fun dismiss() {
        view.clearAnimation()
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        dismiss()
    }

    override fun onAnimationCancel(animation: Animator?) {
        dismiss()
    }

    override fun onAnimationStart(animation: Animator?) {

    }
}
