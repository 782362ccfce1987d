package com.rm.game.support.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Button in the app's display font, loaded as FontTextView does.
 */
class FontButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        FontTextView.appFont(context)?.let { typeface = it }
    }
}
