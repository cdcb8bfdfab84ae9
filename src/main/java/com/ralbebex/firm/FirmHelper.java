package com.ralbebex.firm;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Start-up helper of the splash screen. This build ships no start-up animation of its own, so
 * isEnabled answers false and the splash plays its own reveal; showAnimation still fades the given
 * root in and then calls the listener with it. onPause and onResume pause and resume a running
 * animation.
 */
public class FirmHelper {

    private ObjectAnimator animator;

    public boolean isEnabled() {
        return false;
    }

    public void showAnimation(final RelativeLayout root, final OnAnimationEndListener listener) {
        animator = ObjectAnimator.ofFloat(root, View.ALPHA, 0f, 1f);
        animator.setDuration(2000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (listener != null) {
                    listener.onAnimationEnd(root);
                }
            }
        });
        animator.start();
    }

    public void onPause() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    public void onResume() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd(View view);
    }
}
