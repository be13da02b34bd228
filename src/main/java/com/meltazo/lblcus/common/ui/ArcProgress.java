/*
 * Draws a round-capped progress arc inside the largest centered square of the view. A translucent
 * white track covers the full 270 degrees, and a white arc on top sweeps in proportion to
 * progress.
 */
package com.meltazo.lblcus.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆弧进度条，进度 0~100，圆弧从左下到右下共 270 度
 */
public class ArcProgress extends View {

    private static final int MAX = 100;
    /**
     * Canvas angles run clockwise from three o'clock, so 135 is the lower left and a 270-degree
     * sweep ends at 45, the lower right.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private int progress;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();

    public ArcProgress(Context context) {
        super(context);
        init();
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // A 6 dp stroke, converted to pixels with the screen density.
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 6);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int pProgress) {
        // Clamped to 0..100, e.g. 150 becomes 100 and -5 becomes 0.
        progress = Math.max(0, Math.min(pProgress, MAX));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is inset by half the stroke so the stroke is not clipped at the edges. For
        // example, a 200x100 view with density 2 has a stroke of 12: size is 100, giving the
        // rectangle (56, 6, 144, 94).
        float half = mPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        mRect.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        mPaint.setColor(Color.parseColor("#33ffffff"));
        canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE, false, mPaint);
        mPaint.setColor(Color.WHITE);
        // For example, progress 50 gives a 135-degree sweep.
        canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE * progress / MAX, false, mPaint);
    }
}
