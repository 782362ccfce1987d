/*
 * Runs a step-by-step highlight guide over an Activity. show2 builds and configures the HighLight,
 * installs the click and show listeners, and keeps it in highlightView. nextStep then moves the
 * shown view forward and counts steps in stepCount. hasShown is shared by both listeners and gates
 * whether clicks count. The two position callbacks place tip views next to a highlighted rect.
 */
package app.ad

import android.app.Activity
import android.graphics.RectF
import j.a.a.HighLight
import j.a.a.c.OnBottomPosCallback
import j.a.a.c.OnLeftPosCallback
import java.util.Objects
import zhy.com.highlight.view.HightLightView

object HighlightGuide {
    /** Kotlin callers reach the object as HighlightGuide.instance; Java uses HighlightGuide.INSTANCE. */
    val instance: HighlightGuide
        get() = this


    var highlightView: HighLight? = null
    @JvmField
    var stepCount = 0
    @JvmField
    var hasShown = false

    /**
     * Builds and configures the guide but does not display it, and it replaces any earlier guide
     * held in highlightView.
     */
    fun show2(
        activity: Activity,
        onShow: (HightLightView, Int) -> Boolean,
        onClick: (Int) -> Boolean
    ): HighLight {
        val view = HighLight(activity).apply {
            maskColor = -0x78000000
            intercept = true

            // A click counts only after the current step's onShow returned true (hasShown); the
            // guide then advances when onClick returns true.
            setClickCallback(HighlightClickListener(this@HighlightGuide, onClick))

            setOnShowCallback(EmptyHighlightListener.instance)

            // message 0x43 delivers the show listener, which stores onShow's result in hasShown
            nextMessage = listenersHandler.obtainMessage(HighLight.MSG_NEXT, HighlightShowListener(this@HighlightGuide, onShow))
            // With autoRemove off and isNext on, the guide stays up between steps, and the steps
            // advance only through nextStep.
            autoRemove = false
            isNext = true
        }
        highlightView = view
        return view
    }

    /**
     * Calling this before the view has been shown throws NullPointerException with the message
     * below. With no guide built it still increments stepCount.
     */
    fun nextStep() {
        val view = highlightView
        if (view != null) {
            Objects.requireNonNull(view.hightLightView, "The HightLightView is null,you must invoke show() before this!")
            view.hightLightView.next()
        }
        stepCount++
    }

    val leftCallback = object : OnBottomPosCallback(100f) {
        override fun getPos(
            x: Float,
            y: Float,
            rectF: RectF?,
            marginInfo: HighLight.MarginInfo?
        ) {
            // Drops the x coordinate, so the tip is anchored at the left edge (x = 0) at the given
            // y.
            super.getPosition(0f, y, rectF, marginInfo)
        }
    }

    val bottomCallback = object : OnLeftPosCallback(100f) {
        override fun getPosition(
            x: Float,
            y: Float,
            rectF: RectF?,
            marginInfo: HighLight.MarginInfo?
        ) {
            // Puts the tip below the rect: for a rect 40 high and y = 300, bottomMargin becomes
            // 340 plus offset.
            marginInfo!!.bottomMargin = rectF!!.height() + y + offset
        }
    }
}
