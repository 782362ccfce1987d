/*
 * TextView whose init runs after the superclass constructor has applied XML attributes and style,
 * so AppFont's shared typeface replaces any typeface they set.
 */
package com.rm.game.support.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * A TextView drawn in the app's font.
 */
open class FontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {
    init {
        typeface = AppFont.get(context)
    }
}
