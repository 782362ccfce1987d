package app.ui.util

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Reports the soft keyboard's height in pixels (0 once it closes) each time it changes, measured
 * as the part of the window's root view that neither the visible display frame nor the
 * navigation bar covers.
 */
class KeyboardHeightWatcher(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    var heightListener: ((Int) -> Unit)? = null

    // The dialogs and withdraw views name the same listener in these two ways as well.
    var onHeightChanged: ((Int) -> Unit)?
        get() = heightListener
        set(value) { heightListener = value }
    var onKeyboardHeightChanged: ((Int) -> Unit)?
        get() = heightListener
        set(value) { heightListener = value }

    private var lastHeight = 0

    /** Listens until owner is destroyed; the dialogs pass their viewLifecycleOwner. */
    fun start(owner: LifecycleOwner) {
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onGlobalLayout() {
        val root = activity.window.decorView.rootView
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val navigationBarHeight =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) root.rootWindowInsets?.stableInsetBottom ?: 0 else 0
        val height = maxOf(0, root.height - visible.bottom - navigationBarHeight)
        if (height != lastHeight) {
            lastHeight = height
            heightListener?.invoke(height)
        }
    }
}
