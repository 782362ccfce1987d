package j.a.a.c;

import android.graphics.RectF;

/**
 * Places the tip below the target, offset by {@link #a}, keeping the given right margin.
 */
public class b_2 extends a_2 {
    public b_2(float offset) {
        super(offset);
    }

    @Override
    public void b(float rightMargin, float bottomMargin, RectF rectF, j.a.a.a_2.d_2 marginInfo) {
        marginInfo.c = rightMargin;
        marginInfo.a = rectF.bottom + a;
    }
}
