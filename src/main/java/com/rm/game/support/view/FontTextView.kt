package com.rm.game.support.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView in the app's display font (assets/fonts/fzcyjtzt.ttf). When the font can't be loaded
 * the platform default stays.
 */
open class FontTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        appFont(context)?.let { typeface = it }
    }

    companion object {
        private const val FONT_PATH = "fonts/fzcyjtzt.ttf"
        private var cached: Typeface? = null
        private var failed = false

        /** Loads the font once per process; a failure is remembered so it is not retried per view. */
        fun appFont(context: Context): Typeface? {
            if (cached == null && !failed) {
                try {
                    cached = Typeface.createFromAsset(context.applicationContext.assets, FONT_PATH)
                } catch (e: RuntimeException) {
                    failed = true
                }
            }
            return cached
        }
    }
}
