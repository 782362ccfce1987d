package zhy.com.highlight.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import j.a.a.HighLight;

/**
 * The overlay view of the guide highlight (j.a.a.HighLight): draws the mask with a hole per target and
 * holds the tip views. In next mode only the current target is cut out and only its tip is a child
 * (child 0). Own version of a library that is not served.
 */
@SuppressLint("ViewConstructor")
public class HightLightView extends FrameLayout {
    private final HighLight highLight;
    private final int maskColor;
    private final List<HighLight.ViewPosInfo> targets;
    private final boolean next;
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position = -1;

    public HightLightView(Context context, HighLight highLight, int maskColor, List<HighLight.ViewPosInfo> targets, boolean next) {
        super(context);
        this.highLight = highLight;
        this.maskColor = maskColor;
        this.targets = targets;
        this.next = next;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (!next) {
            for (HighLight.ViewPosInfo target : targets) {
                addTip(target);
            }
        }
    }

    /**
     * Next mode: moves to the next target and sends the next message; past the last target the
     * overlay is removed instead.
     */
    public void next() {
        if (!next) {
            return;
        }
        if (position >= targets.size() - 1) {
            highLight.remove();
            return;
        }
        position++;
        removeAllViews();
        addTip(targets.get(position));
        invalidate();
        highLight.sendNext();
    }

    /** The target of the current step in next mode, or null. */
    public View currentTarget() {
        return next && position >= 0 && position < targets.size() ? targets.get(position).view : null;
    }

    private void addTip(HighLight.ViewPosInfo target) {
        View tip = LayoutInflater.from(getContext()).inflate(target.layoutId, this, false);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The targets are laid out before the overlay (the content's last child), so their rectangles
     * and tip margins are taken here and each tip is placed by its target's margins.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        highLight.layoutTargets();
        for (int i = 0; i < getChildCount(); i++) {
            HighLight.ViewPosInfo target = targets.get(next ? position : i);
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            lp.topMargin = (int) target.marginInfo.topMargin;
            lp.leftMargin = (int) target.marginInfo.leftMargin;
            lp.rightMargin = (int) target.marginInfo.rightMargin;
            lp.bottomMargin = (int) target.marginInfo.bottomMargin;
            lp.gravity = (lp.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT)
                    | (lp.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(maskColor);
        if (next) {
            if (position >= 0 && position < targets.size()) {
                HighLight.ViewPosInfo target = targets.get(position);
                target.shape.drawShape(canvas, target.rectF, holePaint);
            }
        } else {
            for (HighLight.ViewPosInfo target : targets) {
                target.shape.drawShape(canvas, target.rectF, holePaint);
            }
        }
    }
}
