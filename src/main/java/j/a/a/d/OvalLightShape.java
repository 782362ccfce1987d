/*
 * Cuts the highlight hole as an ellipse inscribed in the target's rectangle, using the caller's
 * paint.
 */
package j.a.a.d;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Oval hole over the target's rectangle.
 */
public class OvalLightShape extends BaseLightShape {
    @Override
    public void drawShape(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawOval(rect, paint);
    }
}
