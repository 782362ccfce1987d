/*
 * Builds an ObjectAnimator that moves a view once around a circle per cycle and tilts it about
 * both axes in step with the horizontal motion. All four property holders share the same twelve
 * keyframe fractions, which lie 30 degrees of arc apart.
 */
package app.ui.util

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.sqrt

object ShakeAnimator {

    /**
     * Default length of one full circle, in ms.
     */
    private const val DURATION = 3000

    /**
     * Default radius: 10 px of translation and 10 degrees of peak tilt.
     */
    private const val X_MAX_SCREEN = 10

    /**
     * The animator is returned unstarted. The default repeat count of -1 is
     * ValueAnimator.INFINITE, so the caller must start it and also cancel it.
     */
    fun createShakeAnimator(
        view: View,
        duration: Int = DURATION,
        xMaxScreen: Int = X_MAX_SCREEN,
        animRepeatCount: Int = -1,
    ): ObjectAnimator {
        // Radius times sin 60°, so a radius of 10 gives about 8.66.
        val xMaxDis = (sqrt(3.0) / 2 * xMaxScreen).toFloat()
        // X = r·sin(30°·k) at fraction k/12, giving 0, 5, 8.66, 10, 8.66, 5, 0 and then the
        // negatives for r = 10. r / 2 is integer division, so r = 11 gives 5.
        val translationXValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.TRANSLATION_X, Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(1f / 12f, (xMaxScreen / 2).toFloat()), Keyframe.ofFloat(2f / 12f, xMaxDis),
            Keyframe.ofFloat(3f / 12f, xMaxScreen.toFloat()), Keyframe.ofFloat(4f / 12f, xMaxDis),
            Keyframe.ofFloat(5f / 12f, (xMaxScreen / 2).toFloat()), Keyframe.ofFloat(6f / 12f, 0f),
            Keyframe.ofFloat(7f / 12f, (-xMaxScreen / 2).toFloat()), Keyframe.ofFloat(8f / 12f, -xMaxDis),
            Keyframe.ofFloat(9f / 12f, -xMaxScreen.toFloat()),
            Keyframe.ofFloat(10f / 12f, -xMaxDis),
            Keyframe.ofFloat(11f / 12f, (-xMaxScreen / 2).toFloat()), Keyframe.ofFloat(1f, 0f)
        )
        // Y = r·(1 − cos(30°·k)), giving 0, 1.34, 5, 10, 15, 18.66, 20 and back. Together with X,
        // the view circles a centre that lies r below its start.
        val translationYValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.TRANSLATION_Y, Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(1f / 12f, xMaxScreen.toFloat() - xMaxDis),
            Keyframe.ofFloat(2f / 12f, (xMaxScreen / 2).toFloat()), Keyframe.ofFloat(3f / 12f, xMaxScreen.toFloat()),
            Keyframe.ofFloat(4f / 12f, (xMaxScreen * 3 / 2).toFloat()), Keyframe.ofFloat(5f / 12f, xMaxScreen + xMaxDis),
            Keyframe.ofFloat(6f / 12f, 2f * xMaxScreen), Keyframe.ofFloat(7f / 12f, xMaxScreen + xMaxDis),
            Keyframe.ofFloat(8f / 12f, (xMaxScreen * 3 / 2).toFloat()),
            Keyframe.ofFloat(9f / 12f, xMaxScreen.toFloat()), Keyframe.ofFloat(10f / 12f, (xMaxScreen / 2).toFloat()),
            Keyframe.ofFloat(11f / 12f, xMaxScreen.toFloat() - xMaxDis), Keyframe.ofFloat(1f, 0f)
        )
        // Tilt about the horizontal axis reuses the X values, read as degrees.
        val rotationXValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.ROTATION_X, Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(1f / 12f, (xMaxScreen / 2).toFloat()),
            Keyframe.ofFloat(2f / 12f, xMaxDis), Keyframe.ofFloat(3f / 12f, xMaxScreen.toFloat()),
            Keyframe.ofFloat(4f / 12f, xMaxDis), Keyframe.ofFloat(5f / 12f, (xMaxScreen / 2).toFloat()),
            Keyframe.ofFloat(6f / 12f, 0f), Keyframe.ofFloat(7f / 12f, (-xMaxScreen / 2).toFloat()),
            Keyframe.ofFloat(8f / 12f, -xMaxDis), Keyframe.ofFloat(9f / 12f, -xMaxScreen.toFloat()),
            Keyframe.ofFloat(10f / 12f, -xMaxDis), Keyframe.ofFloat(11f / 12f, (-xMaxScreen / 2).toFloat()),
            Keyframe.ofFloat(1f, 0f)
        )
        // The vertical axis gets the same degrees again.
        val rotationYValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.ROTATION_Y, Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(1f / 12f, (xMaxScreen / 2).toFloat()),
            Keyframe.ofFloat(2f / 12f, xMaxDis), Keyframe.ofFloat(3f / 12f, xMaxScreen.toFloat()),
            Keyframe.ofFloat(4f / 12f, xMaxDis), Keyframe.ofFloat(5f / 12f, (xMaxScreen / 2).toFloat()),
            Keyframe.ofFloat(6f / 12f, 0f), Keyframe.ofFloat(7f / 12f, (-xMaxScreen / 2).toFloat()),
            Keyframe.ofFloat(8f / 12f, -xMaxDis), Keyframe.ofFloat(9f / 12f, -xMaxScreen.toFloat()),
            Keyframe.ofFloat(10f / 12f, -xMaxDis), Keyframe.ofFloat(11f / 12f, (-xMaxScreen / 2).toFloat()),
            Keyframe.ofFloat(1f, 0f)
        )
        val oa = ObjectAnimator.ofPropertyValuesHolder(
            view, translationXValuesHolder, translationYValuesHolder,
            rotationXValuesHolder, rotationYValuesHolder
        )
            .setDuration(duration.toLong())
        oa.repeatCount = animRepeatCount
        // Linear timing keeps the speed around the circle even, so the keyframes alone shape the
        // path.
        oa.interpolator = LinearInterpolator()
        return oa
    }
}
