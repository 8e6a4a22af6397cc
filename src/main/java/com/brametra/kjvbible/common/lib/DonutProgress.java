/*
 * Draws a percentage ring. Each setter stores a value and calls invalidate, and onDraw reads these
 * fields on the next frame. It paints a full background ring, then the finished arc over it, then
 * the centred text. Stroke width and text size are turned into pixels once, in the constructor.
 */
package com.brametra.kjvbible.common.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.brametra.kjvbible.R;

/**
 * A ring whose finished part (from the top, clockwise) shows the progress in percent, with the
 * percentage written in the centre.
 */
public class DonutProgress extends View {
    private int mProgress;
    private int mFinishedStrokeColor;
    private int mUnfinishedStrokeColor = 0xFFE0E0E0;
    private int mTextColor;
    /**
     * Six dp in pixels, fixed at construction; onDraw insets the oval by half of it so the stroke
     * is not clipped.
     */
    private final float mStrokeWidth;
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFinishedStrokeColor = ContextCompat.getColor(context, R.color.colorPrimary);
        mTextColor = mFinishedStrokeColor;
        mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setFinishedStrokeColor(int color) {
        mFinishedStrokeColor = color;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int color) {
        mUnfinishedStrokeColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mStrokeWidth / 2;
        // The ring fits the shorter side, centred along the longer one. Example: a 300×200 px view
        // with a 12 px stroke gives size 200, left 50 + 6 = 56, top 6 and a 188 px oval, so the
        // centred stroke stays inside the view.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        mRect.set(left, top, left + size - mStrokeWidth, top + size - mStrokeWidth);

        mStrokePaint.setColor(mUnfinishedStrokeColor);
        canvas.drawArc(mRect, 0, 360, false, mStrokePaint);
        mStrokePaint.setColor(mFinishedStrokeColor);
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 gives 90 degrees,
        // ending at three o'clock.
        canvas.drawArc(mRect, -90, mProgress * 360f / 100, false, mStrokePaint);

        mTextPaint.setColor(mTextColor);
        // Ascent is negative and descent positive, so subtracting their mean puts the middle of
        // the glyphs on the view's vertical centre.
        float y = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mProgress + "%", getWidth() / 2f, y, mTextPaint);
    }
}
