/*
 * Static helpers that measure views and build height, rotation and circular-reveal animations. The
 * height helpers return an unstarted ValueAnimator that rewrites the view's layout params on each
 * frame, so callers must call start() themselves. rotateView and circularReveal start their
 * animations at once.
 */
package com.ralbebex.common.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import com.annimon.stream.function.Consumer;

/**
 * NewApi lint is silenced for the whole class; circularReveal instead guards its API 21 call at
 * runtime with isLollipopOrLater.
 */
@SuppressLint("NewApi")
public class AnimUtils {

    /**
     * 获取view的高度
     */
    public static int measureHeight(View view) {
        // Specs of UNSPECIFIED with size 0 let the view report the height it wants with no parent
        // limit, which gives a usable end value for animateHeight.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(measuredWidth, measuredHeight);
        return view.getMeasuredHeight();
    }

    /**
     * 高度动画
     */
    public static ValueAnimator animateHeight(final View view, int start, int end, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration).addUpdateListener(animation -> {
            int v1 = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // setLayoutParams requests a new layout; changing the height field alone would not
            // resize the view.
            layoutParams.height = v1;
            view.setLayoutParams(layoutParams);
        });
        return valueAnimator;
    }

    /**
     * 高度动画,动画结束时回调
     *
     * @param callback 动画结束时回调
     */
    public static ValueAnimator animateHeightThen(final View view, int start, int end, long duration, Consumer<View> callback) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration).addUpdateListener(animation -> {
            int v1 = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = v1;
            view.setLayoutParams(layoutParams);
            // The callback runs from the frame whose value equals end, not from an end listener,
            // so an animation cancelled before reaching end never calls back.
            if (v1 == end) {
                callback.accept(view);
            }
        });
        return valueAnimator;
    }

    /**
     * 视图旋转动画
     */
    public static void rotateView(View view, float start, float end, long duration) {
        if (view == null) {
            return;
        }
        // The pivot is the view's centre, and setFillAfter keeps the end angle, so rotating 0 to
        // 180 leaves the view flipped instead of snapping back.
        RotateAnimation rotateAnimation = new RotateAnimation(start, end,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateAnimation.setDuration(duration);
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

    /**
     * 圆形揭露
     */
    public static void circularReveal(View view, int duration, AnimatorListenerAdapter animatorListener) {
        // Even with nothing to animate, onAnimationEnd is still called, with a null animator, so
        // end logic still runs; listeners must accept null.
        if (view == null || !isLollipopOrLater()) {
            if (animatorListener != null) {
                animatorListener.onAnimationEnd(null);
            }
            return;
        }
        int cx = view.getWidth() / 2;
        int cy = view.getHeight() / 2;
        // max(width, height) exceeds the centre-to-corner distance, so the circle ends covering
        // the view; e.g. 200x100 gives a radius of 200 against about 112.
        int finalRadius = Math.max(view.getWidth(), view.getHeight());
        Animator anim =
                ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
        anim.setDuration(duration);
        anim.setInterpolator(new DecelerateInterpolator());
        if (animatorListener != null) {
            anim.addListener(animatorListener);
        }
        view.setVisibility(View.VISIBLE);
        anim.start();
    }

    /**
     * 判断是否为5.0及以上的sdk
     */
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Uses the same unconstrained measure as measureHeight and returns the result as {width,
     * height}.
     */
    public static int[] measureSize(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int[] ret = new int[2];
        ret[0] = view.getMeasuredWidth();
        ret[1] = view.getMeasuredHeight();
        return ret;
    }
}
