/*
 * Draws a progress bar. onDraw paints the full rounded track, then a rounded fill from the left
 * whose width is progress / max of the padded width, capped at the full width. setProgress and
 * setProgressInTime both end in applyProgress. Each call cancels any running animator, so the most
 * recent call decides the value.
 */
package com.ralbebex.common.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ralbebex.common.ColorRes2;
import com.ralbebex.common.util.ScreenUtils;

/**
 * A flat progress bar: a rounded grey track filled from the left in the theme colour up to
 * progress / max.
 */
public class HorizontalProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * setMax keeps this at 1 or more, so the division in onDraw never divides by zero.
     */
    private int max = 100;
    private int progress;
    /**
     * Holds only the latest animator, so a later call can cancel it.
     */
    private ValueAnimator animator;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setColor(ContextCompat.getColor(context, ColorRes2.theme_color_primary));
    }

    /**
     * Values above max are drawn as a full bar.
     */
    public void setMax(int max) {
        // setMax(0) or a negative value stores 1, and then any progress of 1 or more draws a full
        // bar.
        this.max = Math.max(1, max);
        invalidate();
    }

    /**
     * Colour of the filled (reached) part of the bar; the track keeps its grey.
     */
    public void setReachBarColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Cancelling first stops a running animation from overwriting this value on its next
        // frame.
        if (animator != null) {
            animator.cancel();
        }
        applyProgress(progress);
    }

    /**
     * Moves the bar from start to end over duration milliseconds; getProgress follows the bar.
     */
    public void setProgressInTime(int start, int end, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(start, end);
        // A negative duration is raised to 0, since ValueAnimator rejects negative durations.
        animator.setDuration(Math.max(0, duration));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame passes an int between start and end through applyProgress, so
                // getProgress follows the bar while it animates.
                applyProgress((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void applyProgress(int progress) {
        // Negative values become 0. Values above max are stored unchanged, and only the drawing
        // caps them.
        this.progress = Math.max(0, progress);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is 6 dp of bar plus the vertical padding. getDefaultSize gives the
        // width the spec's size under both EXACTLY and AT_MOST.
        int height = ScreenUtils.dpToPx(getContext(), 6) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Nothing is drawn when the padding leaves no room, which also keeps the radius positive.
        if (right <= left || bottom <= top) {
            return;
        }
        // A radius of half the bar height gives fully round ends; e.g. a 6 px tall bar uses radius
        // 3.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        // For example, progress 30 with max 100 fills 30% of the width, while progress 250 still
        // fills only 100%.
        float ratio = Math.min(1f, (float) progress / max);
        if (ratio > 0) {
            // Reuses the rect field with the same radius as the track, so no object is allocated
            // during a draw.
            rect.set(left, top, left + (right - left) * ratio, bottom);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
