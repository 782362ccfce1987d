package j.a.a.c;

import android.graphics.RectF;

/**
 * Places the tip below the target, offset by {@link #offset}, keeping the given right margin.
 */
public class OnBottomPosCallback extends OnBaseCallback {
    public OnBottomPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, j.a.a.HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin;
        marginInfo.topMargin = rectF.bottom + offset;
    }
}
