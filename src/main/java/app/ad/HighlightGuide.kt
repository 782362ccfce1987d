package app.ad

import android.app.Activity
import android.graphics.RectF
import j.a.a.a_2
import j.a.a.c.b_2
import j.a.a.c.c_2
import java.util.Objects
import zhy.com.highlight.view.HightLightView

object HighlightGuide {
    /** Kotlin callers reach the object as HighlightGuide.instance; Java uses HighlightGuide.INSTANCE. */
    val instance: HighlightGuide
        get() = this


    var highlightView: a_2? = null
    var stepCount = 0
    var hasShown = false

    fun show2(
        activity: Activity,
        onShow: (HightLightView, Int) -> Boolean,
        onClick: (Int) -> Boolean
    ): a_2 {
        val view = a_2(activity).apply {
            x = -0x78000000
            w = true

            e(object : a_2.c_2 {
                // Counts every click, even when onClick returns false, so it can run ahead of
                // stepCount.
                var stepIndex = 0

                override fun onClick(view: a_2) {
                    // The guide advances only when the callback returns true.
                    if (onClick.invoke(stepIndex)) {
                        nextStep()
                    }
                    stepIndex++
                }
            })

            g(EmptyHighlightListener)

            // message 0x43 delivers the show listener
            E = G.obtainMessage(0x43, object: a_2.b_2 {
                override fun a(view: a_2) {
                    // The Boolean returned by onShow is ignored here.
                    onShow(view.a(), stepCount)
                }
            })
            y = false
            z = true
        }
        // Kept so nextStep can reach it. Another show2 call replaces the earlier view.
        highlightView = view
        return view
    }

    fun nextStep() {
        val view = highlightView
        if (view != null) {
            // Throws NullPointerException with this message if the view has not been shown yet.
            Objects.requireNonNull(view.a(), "The HightLightView is null,you must invoke show() before this!")
            view.a().b()
        }
        // Increments even when no view is stored.
        stepCount++
    }

    val leftCallback = object : b_2(100f) {
        override fun a(
            x: Float,
            y: Float,
            rectF: RectF?,
            marginInfo: a_2.d_2?
        ) {
            // Always passes 0 as x and discards the given x.
            super.b(0f, y, rectF, marginInfo)
        }
    }

    val bottomCallback = object : c_2(100f) {
        override fun b(
            x: Float,
            y: Float,
            rectF: RectF?,
            marginInfo: a_2.d_2?
        ) {
            // Throws if marginInfo or rectF is null.
            marginInfo!!.d = rectF!!.height() + y + a
        }
    }
}
