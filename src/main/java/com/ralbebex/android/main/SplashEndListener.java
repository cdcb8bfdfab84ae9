/*
 * When the splash animation ends, clears any animation left on the activity window's decor view,
 * then starts the activity's initialization.
 */
package com.ralbebex.android.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 启动页动画结束监听
 */
class SplashEndListener extends AnimatorListenerAdapter {
  final SplashActivity activity;


  SplashEndListener(final SplashActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onAnimationEnd(final Animator animation) {
    activity.getWindow()
        .getDecorView()
        .clearAnimation();
    activity.startInitialization();
  }
}
