package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.RadioGroup;

public abstract class TimeRangeBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton rbYear;
  @NonNull
  public final RadioGroup radioGroup;
  @NonNull
  public final AppCompatRadioButton rbDefault;

  /**
   * rbDay, rbMonth and rbWeek are accepted but not kept. rbYear is also kept as rbDefault: the
   * year range is the one the electricity chart loads first.
   */
  protected TimeRangeBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton rbDay, AppCompatRadioButton rbMonth,
      AppCompatRadioButton rbWeek, AppCompatRadioButton rbYear, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbYear = rbYear;
    this.radioGroup = radioGroup;
    this.rbDefault = rbYear;
  }
}
