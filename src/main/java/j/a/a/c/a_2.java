package j.a.a.c;

import android.graphics.RectF;

/**
 * Base of the tip position callbacks of the highlight overlay. a() is called with the target's
 * distance to the right and bottom edges of the overlay, its rectangle, and the margins to fill for
 * the tip view; by default it delegates to b(), which places the tip.
 */
public abstract class a_2 {
    /** Extra distance between the target and its tip, in px. */
    public float a;

    public a_2(float offset) {
        this.a = offset;
    }

    public void a(float rightMargin, float bottomMargin, RectF rectF, j.a.a.a_2.d_2 marginInfo) {
        b(rightMargin, bottomMargin, rectF, marginInfo);
    }

    public abstract void b(float rightMargin, float bottomMargin, RectF rectF, j.a.a.a_2.d_2 marginInfo);
}
