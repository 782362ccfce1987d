package app.ui.util

import android.content.Context

object StatusBarUtils {
    /**
     * The status bar height in pixels from the system dimen status_bar_height, 0 when the system
     * has none.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
