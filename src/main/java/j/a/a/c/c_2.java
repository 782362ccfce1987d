package j.a.a.c;

import android.graphics.RectF;

/**
 * Places the tip to the left of the target, level with its top, offset by {@link #a}.
 */
public class c_2 extends a_2 {
    public c_2(float offset) {
        super(offset);
    }

    @Override
    public void b(float rightMargin, float bottomMargin, RectF rectF, j.a.a.a_2.d_2 marginInfo) {
        marginInfo.c = rightMargin + rectF.width() + a;
        marginInfo.a = rectF.top;
    }
}
