package com.rm.game.support.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The pages' vertical scroll root; a ScrollView whose programmatic scrolls (smoothScrollTo,
 * fullScroll) animate.
 */
open class SmoothScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.scrollViewStyle
) : ScrollView(context, attrs, defStyleAttr) {
    init {
        isSmoothScrollingEnabled = true
    }
}
