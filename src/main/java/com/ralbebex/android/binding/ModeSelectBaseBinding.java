/*
 * Holds three LinearLayout containers and three radio buttons of a layout. The constructor stores
 * each one in a public final field under the same name and in the same order as its parameters.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.LinearLayout;

public abstract class ModeSelectBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout typeLayout;
  @NonNull
  public final LinearLayout timeLayout;
  @NonNull
  public final LinearLayout rangeLayout;
  @NonNull
  public final AppCompatRadioButton firstRadio;
  @NonNull
  public final AppCompatRadioButton secondRadio;
  @NonNull
  public final AppCompatRadioButton thirdRadio;

  protected ModeSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout typeLayout, LinearLayout timeLayout, LinearLayout rangeLayout,
      AppCompatRadioButton firstRadio, AppCompatRadioButton secondRadio,
      AppCompatRadioButton thirdRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeLayout = typeLayout;
    this.timeLayout = timeLayout;
    this.rangeLayout = rangeLayout;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
  }
}
