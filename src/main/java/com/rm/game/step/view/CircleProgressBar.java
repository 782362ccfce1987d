package com.rm.game.step.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Step ring: a grey track and a coloured arc from the top, clockwise, covering progress percent
 * (0..100) of the circle. Written in Java so Kotlin callers can use both {@code progress = x} and
 * {@code setProgress(x)}.
 */
public class CircleProgressBar extends View {
    private final float stroke = 12 * getResources().getDisplayMetrics().density;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#E8E4F8"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#9E91E9"));
    }

    public int getProgress() {
        return progress;
    }

    /** Percent of the ring that is filled; values outside 0..100 are clamped. */
    public void setProgress(int value) {
        progress = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = stroke / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0f, 360f, false, trackPaint);
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, progressPaint);
    }
}
