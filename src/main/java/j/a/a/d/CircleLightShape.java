package j.a.a.d;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Round hole centred on the target, wide enough to hold its longer side.
 */
public class CircleLightShape extends BaseLightShape {
    @Override
    public void drawShape(Canvas canvas, RectF rect, Paint paint) {
        float radius = Math.max(rect.width(), rect.height()) / 2;
        canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint);
    }
}
