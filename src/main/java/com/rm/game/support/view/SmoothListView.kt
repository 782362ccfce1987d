package com.rm.game.support.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * The list root of the Video and Offer-wall tabs: a ListView (header, footer, adapter, scroll
 * listener) whose fling ends with the rows settling smoothly, with no edge glow.
 */
open class SmoothListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.listViewStyle
) : ListView(context, attrs, defStyleAttr) {
    init {
        isSmoothScrollbarEnabled = true
        overScrollMode = OVER_SCROLL_NEVER
    }
}
