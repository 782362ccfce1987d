package com.rm.game.support.view

import android.content.Context
import android.graphics.Typeface

/**
 * The app's font (assets/fonts/fzcyjtzt.ttf), loaded once and shared by FontTextView and FontButton.
 */
internal object AppFont {
    private var typeface: Typeface? = null

    fun get(context: Context): Typeface {
        return typeface ?: Typeface.createFromAsset(context.applicationContext.assets, "fonts/fzcyjtzt.ttf")
            .also { typeface = it }
    }
}
