package j.a.a.d;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Oval hole over the target's rectangle.
 */
public class c_2 extends a_2 {
    @Override
    public void a(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawOval(rect, paint);
    }
}
