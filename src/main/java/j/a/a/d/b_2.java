package j.a.a.d;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Round hole centred on the target, wide enough to hold its longer side.
 */
public class b_2 extends a_2 {
    @Override
    public void a(Canvas canvas, RectF rect, Paint paint) {
        float radius = Math.max(rect.width(), rect.height()) / 2;
        canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint);
    }
}
