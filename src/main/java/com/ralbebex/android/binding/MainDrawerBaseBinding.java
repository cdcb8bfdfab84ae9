/*
 * Keeps public, final references to a drawer layout, its content frame, a bottom navigation bar
 * and a navigation view. A subclass passes them once through the protected constructor after
 * ViewDataBinding has received the binding component, root and local field count.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;

public abstract class MainDrawerBaseBinding extends ViewDataBinding {

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final NavigationView navigationView;

  /**
   * The four view parameters have distinct types, so swapping two arguments fails to compile
   * rather than miswiring a field.
   */
  protected MainDrawerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FrameLayout contentFrame, BottomNavigationView bottomNavigation,
      NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.contentFrame = contentFrame;
    this.bottomNavigation = bottomNavigation;
    this.navigationView = navigationView;
  }
}
