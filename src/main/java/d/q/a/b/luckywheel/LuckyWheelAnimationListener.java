/*
 * Drives the lucky wheel's rotation from a value animator by copying each animated value into the
 * wheel view's current angle and asking for a redraw.
 */
package d.q.a.b.luckywheel;

import android.animation.ValueAnimator;

import com.rm.game.support.luckywheel.LuckyWheelView;

public final class LuckyWheelAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final LuckyWheelView view;

    public LuckyWheelAnimationListener(LuckyWheelView luckyWheelView) {
        this.view = luckyWheelView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        LuckyWheelView luckyWheelView = this.view;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The value is parsed from its string form, so a Float 123.5 gives 123.5, while a
        // non-numeric value would throw NumberFormatException.
        luckyWheelView.currentAngle = Float.parseFloat(animatedValue.toString());
        luckyWheelView.invalidate();
    }
}
