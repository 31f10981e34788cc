/*
 * Stand-in for com.jaygoo.widget.RangeSeekBar (a seek bar library not served by a registry): a
 * single-thumb horizontal seek bar over [min, max] (0 to 100 by default) with the called members
 * only. Dragging moves the value and reports it to the listener as left value.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private float min = 0;
    private float max = 100;
    private float value = 0;
    private int progressHeight = 10;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Only View reads attrs here, so no seek bar attribute from XML (colours, range, mode) has any
     * effect, unlike the library, which reads its own styleable attributes.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * No check that max exceeds min (onDraw then puts the thumb at the left edge), whereas the
     * library throws IllegalArgumentException when max is not greater than min.
     */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setProgress(value);
    }

    public void setProgress(float value) {
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, this.value, this.value, false);
        }
    }

    public void setProgressHeight(int progressHeight) {
        this.progressHeight = progressHeight;
        invalidate();
    }

    public float getMaxProgress() {
        return max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(progressHeight * 3, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getHeight() / 2f;
        float x = getPaddingLeft() + (max > min ? (value - min) / (max - min) : 0) * w;
        paint.setStrokeWidth(progressHeight);
        paint.setColor(Color.GRAY);
        canvas.drawLine(getPaddingLeft(), cy, getPaddingLeft() + w, cy, paint);
        paint.setColor(Color.rgb(255, 152, 0));
        canvas.drawLine(getPaddingLeft(), cy, x, cy, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, progressHeight, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float w = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        float fraction = Math.max(0, Math.min(1, (event.getX() - getPaddingLeft()) / w));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                // fall through: the touch point is the new value
            case MotionEvent.ACTION_MOVE:
                value = min + fraction * (max - min);
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this, value, value, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
