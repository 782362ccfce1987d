/*
 * Button whose init block assigns the shared typeface from AppFont.get, which loads it from assets
 * on first use.
 */
package com.rm.game.support.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/**
 * A Button drawn in the app's font.
 */
open class FontButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : Button(context, attrs, defStyleAttr) {
    init {
        typeface = AppFont.get(context)
    }
}
