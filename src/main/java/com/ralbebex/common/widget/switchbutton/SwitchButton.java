/*
 * Draws a two-state switch itself instead of using a button drawable. onMeasure asks for 48×28 dp
 * plus padding unless the parent sets the size. onDraw paints a pill-shaped track, with its colour
 * blended from grey to the theme colour by thumbPosition, then a white circle placed along the
 * track by the same value. Apart from the constructor, only setChecked writes thumbPosition. It
 * snaps the value to 0 or 1 when the state is unchanged, animation is off or the view is detached.
 * Otherwise it runs a ValueAnimator from the current position, so a toggle during a slide starts
 * from where the thumb is.
 */
package com.ralbebex.common.widget.switchbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.ralbebex.common.ColorRes2;
import com.ralbebex.common.util.ScreenUtils;

/**
 * An on/off switch: a rounded track (theme colour when checked, grey when not) with a round thumb
 * that slides to the right when checked. A click toggles it.
 */
public class SwitchButton extends CompoundButton {
    /**
     * Preferred size in dp, turned into pixels in onMeasure; padding is added on top, so the track
     * keeps this size when the parent allows it.
     */
    private static final int DEFAULT_WIDTH_DP = 48;
    private static final int DEFAULT_HEIGHT_DP = 28;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private int checkedColor;
    private int uncheckedColor;

    private long animationDuration = 250;
    /**
     * The slide in progress, if any; setChecked cancels it before starting another, so two
     * animators never write thumbPosition at once.
     */
    private ValueAnimator animator;
    /**
     * Thumb position: 0 at the left (unchecked), 1 at the right (checked).
     */
    private float thumbPosition;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        checkedColor = ContextCompat.getColor(context, ColorRes2.theme_color_primary);
        uncheckedColor = Color.parseColor("#BDBDBD");
        // Being clickable lets CompoundButton's click handling toggle the state, which arrives in
        // setChecked below.
        setClickable(true);
        setFocusable(true);
        thumbPosition = isChecked() ? 1f : 0f;
    }

    /**
     * Duration of the thumb slide in milliseconds; 0 moves it at once.
     */
    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    @Override
    public void setChecked(boolean checked) {
        // Computed before super.setChecked, which would already report the new state; a call with
        // the current state counts as unchanged and only snaps the thumb.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // The constructor of CompoundButton may call this before the fields above are set.
        if (paint == null) {
            return;
        }
        float target = checked ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
        }
        // Detached views, zero or negative durations and repeated states jump straight to the end;
        // e.g. setChecked(true) before attach sets thumbPosition to 1 with no animation.
        if (!changed || animationDuration <= 0 || !isAttachedToWindow()) {
            thumbPosition = target;
            invalidate();
            return;
        }
        // Starts from the current position, not 0 or 1: unchecking at thumbPosition 0.4 slides 0.4
        // to 0 over the full duration.
        animator = ValueAnimator.ofFloat(thumbPosition, target);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                thumbPosition = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the default under UNSPECIFIED, caps it at the given size under AT_MOST
        // and takes the exact size under EXACTLY.
        int width = resolveSize(ScreenUtils.dpToPx(getContext(), DEFAULT_WIDTH_DP) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(ScreenUtils.dpToPx(getContext(), DEFAULT_HEIGHT_DP) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        if (right <= left || height <= 0) {
            return;
        }
        float radius = height / 2f;

        paint.setStyle(Paint.Style.FILL);
        // A disabled switch is grey whatever its state; enabled, thumbPosition 0.5 gives the
        // per-channel midpoint of grey and the theme colour.
        paint.setColor(isEnabled() ? blend(uncheckedColor, checkedColor, thumbPosition) : uncheckedColor);
        trackRect.set(left, top, right, bottom);
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        // The thumb sits 10% of the track height inside the edge: a 28 px track gives radius 14
        // and thumbRadius 14 − 2.8 = 11.2.
        float inset = height * 0.1f;
        float thumbRadius = radius - inset;
        // The thumb centre travels between the centres of the two end semicircles, so at 0 and 1
        // it is concentric with a track end.
        float startX = left + radius;
        float endX = right - radius;
        float cx = startX + (endX - startX) * thumbPosition;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    /**
     * Linear interpolation per ARGB channel; ratio 0 gives from, 1 gives to, and the int casts
     * truncate toward zero.
     */
    private static int blend(int from, int to, float ratio) {
        float inverse = 1f - ratio;
        int a = (int) (Color.alpha(from) * inverse + Color.alpha(to) * ratio);
        int r = (int) (Color.red(from) * inverse + Color.red(to) * ratio);
        int g = (int) (Color.green(from) * inverse + Color.green(to) * ratio);
        int b = (int) (Color.blue(from) * inverse + Color.blue(to) * ratio);
        return Color.argb(a, r, g, b);
    }
}
