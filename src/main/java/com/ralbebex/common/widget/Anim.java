/*
 * Plays short fly-over effects: a copy of a drawable is added to a root layout at a start point, a
 * ValueAnimator moves it along an arc, and when the animation ends it is removed and its drawable
 * released. move and moveAndDisappear share the same arc math: a horizontal speed that covers the
 * distance in the given time, an initial upward speed equal to that speed's magnitude, and a
 * constant downward acceleration chosen so the arc ends exactly at the target offset. rotateX is a
 * separate one-shot rotation about the X axis.
 */
package com.ralbebex.common.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 动画
 */
public class Anim {

    /**
     * move
     *
     * @param drawable  drawable
     * @param startView from
     * @param endView   to
     * @param timeMillsec  time
     */
    public static void move(Context context, Drawable drawable, View startView, View endView, final ViewGroup rootLayout, final int timeMillsec) {
        // Temporary view with the start view's size; rootLayout must accept
        // RelativeLayout.LayoutParams margins for the placement below to hold.
        final ImageView imgView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(startView.getWidth(), startView.getHeight());
        imgView.setImageDrawable(drawable);
        //计算父布局的位置
        int[] loc1 = new int[2];
        rootLayout.getLocationInWindow(loc1);
        //计算初位置
        int[] loc2 = new int[2];
        startView.getLocationInWindow(loc2);
        //计算末位置，如果尺寸和位置相同，loc2和loc3会是一样的
        int[] loc3 = new int[2];
        endView.getLocationInWindow(loc3);
        //动画初位置，各位置数值减去父布局的位置
        layoutParams.leftMargin = loc2[0] - loc1[0] - rootLayout.getPaddingLeft();
        layoutParams.topMargin = loc2[1] - loc1[1] - rootLayout.getPaddingTop();
        rootLayout.addView(imgView, layoutParams);

        // Horizontal speed in px per second. Example: dx 200 px over 500 ms gives 400 px/s.
        final float velocityX = (loc3[0] - loc2[0]) * 1f / timeMillsec * 1000;
        float f2 = loc3[1] - loc2[1];
        float f3;
        // Adds |dx| to the vertical distance because the arc starts with an upward speed of
        // |velocityX|; with dx 200 and dy 100 this gives 300.
        if (velocityX > 0)
            f3 = f2 + velocityX * timeMillsec / 1000;
        else
            f3 = f2 - velocityX * timeMillsec / 1000;

        // Solves f3 = a·T²/2 with T in seconds: 300 px over 0.5 s gives 2400 px/s².
        final float accelerometerVelocity = f3 / timeMillsec / timeMillsec * 2 * 1000 * 1000;

        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(timeMillsec);
        // The evaluator ignores start and end values and works only from the animated fraction, so
        // one placeholder value is enough.
        valueAnimator.setObjectValues(new PointF(0, 0));
        valueAnimator.setEvaluator(new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float v, PointF startValue, PointF endValue) {
                PointF pointF = new PointF();
                // Both branches give y = a·s²/2 − |velocityX|·s with s = fraction·T. Example
                // above: at fraction 0.5, x 100 and y 75 − 100 = −25 (above the start); at
                // fraction 1, x 200 and y 300 − 200 = 100, the end point.
                pointF.x = v * velocityX * timeMillsec / 1000;
                if (velocityX > 0)
                    pointF.y = accelerometerVelocity * v * timeMillsec / 1000 * v * timeMillsec / 1000 / 2 - velocityX * v * timeMillsec / 1000;
                else
                    pointF.y = accelerometerVelocity * v * timeMillsec / 1000 * v * timeMillsec / 1000 / 2 + velocityX * v * timeMillsec / 1000;
                return pointF;
            }
        });
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                // Translation is relative to the margins set above, so (0,0) is the start view's
                // spot.
                imgView.setTranslationX(pointF.x);
                imgView.setTranslationY(pointF.y);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rootLayout.removeView(imgView);
                imgView.setImageDrawable(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Same arc as move, but xSpeed and ySpeed are the total horizontal and vertical offsets
     * reached at the end, startLocation is a window coordinate, the view takes the drawable's
     * intrinsic size, and it fades out along the way.
     */
    public static void moveAndDisappear(Context context, Drawable drawable, int[] startLocation, final int xSpeed, final int ySpeed, final ViewGroup rootLayout, final int timeMillsec) {
        final ImageView imgView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imgView.setImageDrawable(drawable);
        //计算父布局的位置
        int[] loc1 = new int[2];
        rootLayout.getLocationInWindow(loc1);

        //动画初位置，各位置数值减去父布局的位置
        layoutParams.leftMargin = startLocation[0] - loc1[0] - rootLayout.getPaddingLeft();
        layoutParams.topMargin = startLocation[1] - loc1[1] - rootLayout.getPaddingTop();
        rootLayout.addView(imgView, layoutParams);

        float velocityX1 = xSpeed * 1f / timeMillsec * 1000;
        float f2 = ySpeed;
        float f3;
        if (velocityX1 > 0)
            f3 = f2 + velocityX1 * timeMillsec / 1000;
        else
            f3 = f2 - velocityX1 * timeMillsec / 1000;
        final float velocityX = velocityX1;
        final float accelerometerVelocity = f3 / timeMillsec / timeMillsec * 2 * 1000 * 1000;

        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(timeMillsec);
        valueAnimator.setObjectValues(new PointF(0, 0));
        valueAnimator.setEvaluator(new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float v, PointF startValue, PointF endValue) {
                PointF pointF = new PointF();
                pointF.x = v * velocityX * timeMillsec / 1000;
                if (velocityX > 0)
                    pointF.y = accelerometerVelocity * v * timeMillsec / 1000 * v * timeMillsec / 1000 / 2 - velocityX * v * timeMillsec / 1000;
                else
                    pointF.y = accelerometerVelocity * v * timeMillsec / 1000 * v * timeMillsec / 1000 / 2 + velocityX * v * timeMillsec / 1000;
                return pointF;
            }
        });
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                // Opacity is 1 minus the share of horizontal distance covered: at x 100 of 200
                // alpha is 0.5, reaching 0 at the end.
                imgView.setAlpha(1 - pointF.x / (velocityX * timeMillsec / 1000));
                imgView.setTranslationX(pointF.x);
                imgView.setTranslationY(pointF.y);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rootLayout.removeView(imgView);
                imgView.setImageDrawable(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }


    public static void rotateX(View view, int to, int duration) {
        // Animates from the view's current rotationX to the given degrees, since only the end
        // value is supplied.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotationX", to);
        animator.setDuration(duration);
        animator.start();
    }
}
