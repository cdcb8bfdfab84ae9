/*
 * Keeps both thumbs as values between minValue and maxValue and maps them to pixels only when
 * needed. valueToX serves drawing, and xToValue turns touch positions back into values. The line
 * is inset by the thumb radius at each end, so a thumb at either bound stays fully inside the
 * view. A touch first picks a thumb in ACTION_DOWN and stores it in dragging. moveThumb then
 * updates only that thumb, and ACTION_UP or ACTION_CANCEL clears dragging. The listener gets
 * start, change and stop calls in that order.
 */
package com.ralbebex.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralbebex.common.util.ScreenUtils;

/**
 * A bar with two thumbs that pick a range between a minimum and a maximum. The thumbs move
 * independently and may pass each other, so either may hold the larger value. The part of the
 * line between them is drawn in the selected colour.
 */
public class RangeSeekBar extends View {

    public interface OnRangeChangedListener {
        /**
         * @param isFromUser true while the user drags a thumb, false for values set in code
         */
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

        void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

        void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineColor = Color.parseColor("#D7D7D7");
    private int progressColor = Color.parseColor("#1565C0");

    private float minValue = 0f;
    private float maxValue = 100f;
    private float leftValue = 0f;
    private float rightValue = 100f;

    private OnRangeChangedListener listener;
    /**
     * The thumb being dragged: 0 none, 1 left, 2 right.
     */
    private int dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(ScreenUtils.dpToPx(context, 3));
        thumbPaint.setColor(Color.WHITE);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(ScreenUtils.dpToPx(context, 1));
        thumbStrokePaint.setColor(Color.parseColor("#9E9E9E"));
    }

    /**
     * @param lineColor     colour of the line outside the range
     * @param progressColor colour of the line between the thumbs
     */
    public void setLineColor(int lineColor, int progressColor) {
        this.lineColor = lineColor;
        this.progressColor = progressColor;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the bounds; the thumbs are put back inside them and moved to the ends.
     */
    public void setRange(float min, float max) {
        // An empty or reversed range is ignored and the old bounds stay.
        if (max <= min) {
            return;
        }
        this.minValue = min;
        this.maxValue = max;
        setValue(min, max);
    }

    /**
     * Moves the thumbs to the given values (kept within the range) and tells the listener, with
     * isFromUser false.
     */
    public void setValue(float left, float right) {
        // Each value is clamped on its own and the two are not ordered, so left may end up larger
        // than right.
        leftValue = clamp(left);
        rightValue = clamp(right);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    /**
     * @return the left thumb's value, then the right thumb's
     */
    public float[] getCurrentRange() {
        return new float[]{leftValue, rightValue};
    }

    private float clamp(float value) {
        // Example with range 0 to 100: 120 becomes 100 and -5 becomes 0.
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float thumbRadius() {
        // The thumb diameter is the content height, capped at 24dp.
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), ScreenUtils.dpToPx(getContext(), 24)) / 2f;
    }

    private float lineStart() {
        return getPaddingLeft() + thumbRadius();
    }

    private float lineEnd() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float valueToX(float value) {
        // Example: lineStart 20, lineEnd 220, range 0 to 100 and value 25 give 20 + 200 * 25 / 100
        // = 70.
        return lineStart() + (lineEnd() - lineStart()) * (value - minValue) / (maxValue - minValue);
    }

    private float xToValue(float x) {
        float width = lineEnd() - lineStart();
        // Before layout the width is 0 or less, and dividing by it would give no usable value.
        if (width <= 0) {
            return minValue;
        }
        // Clamping pins a drag past either end of the line to the bound.
        return clamp(minValue + (x - lineStart()) / width * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 32dp plus vertical padding; resolveSize lets the parent's constraint win. The
        // width takes what the parent offers.
        int height = ScreenUtils.dpToPx(getContext(), 32) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float leftX = valueToX(leftValue);
        float rightX = valueToX(rightValue);

        linePaint.setColor(lineColor);
        canvas.drawLine(lineStart(), cy, lineEnd(), cy, linePaint);
        linePaint.setColor(progressColor);
        // The thumbs may have crossed, so the smaller x is taken as the start of the coloured
        // part.
        canvas.drawLine(Math.min(leftX, rightX), cy, Math.max(leftX, rightX), cy, linePaint);

        // The outline is drawn over the white fill, and shrinking the radius by the stroke width
        // keeps the whole circle within thumbRadius.
        float radius = thumbRadius() - thumbStrokePaint.getStrokeWidth();
        canvas.drawCircle(leftX, cy, radius, thumbPaint);
        canvas.drawCircle(leftX, cy, radius, thumbStrokePaint);
        canvas.drawCircle(rightX, cy, radius, thumbPaint);
        canvas.drawCircle(rightX, cy, radius, thumbStrokePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled bar pass touches on to its parents.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // The nearer thumb is taken; on a tie, the left one.
                float toLeft = Math.abs(x - valueToX(leftValue));
                float toRight = Math.abs(x - valueToX(rightValue));
                // Example: thumbs at x 70 and 130 with a touch at 100 are both 30 away, so the
                // left thumb is taken.
                dragging = toLeft <= toRight ? 1 : 2;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, dragging == 1);
                }
                // Moving at once makes a tap jump the chosen thumb to the finger.
                moveThumb(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging != 0) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    moveThumb(x);
                    boolean isLeft = dragging == 1;
                    // Cleared before the callback so that further moves are ignored, even if the
                    // listener does more work.
                    dragging = 0;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, isLeft);
                    }
                }
                return true;
            default:
                // Other actions, such as extra pointers, go to the default handling.
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        if (dragging == 1) {
            // A value that has not changed causes neither a redraw nor a callback. Dragging past
            // an end yields the same clamped bound each time, so repeated moves there report
            // nothing.
            if (value == leftValue) {
                return;
            }
            leftValue = value;
        } else {
            if (value == rightValue) {
                return;
            }
            rightValue = value;
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
