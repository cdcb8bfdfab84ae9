/*
 * Holds the views of a layout with two buttons, a ConstraintLayout, an edit field, two images, a
 * refresh layout, a list, a switch, a toolbar and three text views. A subclass supplies all
 * thirteen to the constructor. The constructor stores each one in a public final field of the same
 * name and keeps nothing else, leaving the binding machinery to ViewDataBinding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class ConfigEditBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;
  @NonNull
  public final Button secondButton;
  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final AppCompatEditText editText;
  @NonNull
  public final AppCompatImageView firstImage;
  @NonNull
  public final AppCompatImageView secondImage;
  @NonNull
  public final ColorRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SwitchCompat switchView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView statusText;

  protected ConfigEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, ConstraintLayout constraintLayout,
      AppCompatEditText editText, AppCompatImageView firstImage, AppCompatImageView secondImage,
      ColorRefreshLayout refreshLayout, RecyclerView recyclerView, SwitchCompat switchView,
      Toolbar toolbar, TextView titleText, TextView subtitleText, TextView statusText) {
    // Subclasses depend on this parameter order: the two buttons come first, then the
    // ConstraintLayout, and the three text views come last.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.constraintLayout = constraintLayout;
    this.editText = editText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.switchView = switchView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }
}
