package j.a.a.d;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Shape of the hole the highlight overlay cuts around its target.
 */
public abstract class BaseLightShape {
    public abstract void drawShape(Canvas canvas, RectF rect, Paint paint);
}
