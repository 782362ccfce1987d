package j.a.a.c;

import android.graphics.RectF;

/**
 * Places the tip to the left of the target, level with its top, offset by {@link #offset}.
 */
public class OnLeftPosCallback extends OnBaseCallback {
    public OnLeftPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, j.a.a.HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin + rectF.width() + offset;
        marginInfo.topMargin = rectF.top;
    }
}
