package j.a.a.c;

import android.graphics.RectF;

/**
 * Base of the tip position callbacks of the highlight overlay. getPos() is called with the target's
 * distance to the right and bottom edges of the overlay, its rectangle, and the margins to fill for
 * the tip view; by default it delegates to getPosition(), which places the tip.
 */
public abstract class OnBaseCallback {
    /** Extra distance between the target and its tip, in px. */
    public float offset;

    public OnBaseCallback(float offset) {
        this.offset = offset;
    }

    public void getPos(float rightMargin, float bottomMargin, RectF rectF, j.a.a.HighLight.MarginInfo marginInfo) {
        getPosition(rightMargin, bottomMargin, rectF, marginInfo);
    }

    public abstract void getPosition(float rightMargin, float bottomMargin, RectF rectF, j.a.a.HighLight.MarginInfo marginInfo);
}
