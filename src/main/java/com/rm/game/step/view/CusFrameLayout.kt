/*
 * A FrameLayout that, before dispatching each touch event, tells its parent whether it may
 * intercept touches, based on whether this layout currently holds any children.
 */
package com.rm.game.step.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class CusFrameLayout:FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // keep the parent from intercepting touches while there is content
        var childCounts = childCount
        // The flag is sent again on every event, so removing all children lets the parent
        // intercept from the next touch on.
        parent.requestDisallowInterceptTouchEvent(childCounts>0)
        return super.dispatchTouchEvent(ev)
    }
}
