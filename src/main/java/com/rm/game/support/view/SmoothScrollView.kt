package com.rm.game.support.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * Vertical page scroller. Flings are slowed to half speed so long pages glide instead of jumping.
 */
class SmoothScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    init {
        isSmoothScrollingEnabled = true
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun fling(velocityY: Int) {
        super.fling(velocityY / 2)
    }
}
