/*
 * Holds a calendar layout's views: the constructor keeps the included toolbar binding and four
 * views in public final fields and drops the other arguments. Registering the included binding
 * through setContainedBinding routes its rebind requests through this binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.FrameToolbarBindingBase;
import com.ralbebex.common.widget.lunarcalendar.view.MonthPager;

public abstract class CalendarBaseBinding extends ViewDataBinding {
  /**
   * Unlike the four view fields below, this one may be null, so callers must check it before use.
   */
  @Nullable
  public final FrameToolbarBindingBase includedToolbar;
  @NonNull
  public final TextView yearText;
  @NonNull
  public final MonthPager monthPager;
  @NonNull
  public final TextView monthText;
  @NonNull
  public final TextView backTodayButton;

  /**
   * appbar, layoutWeek, listMonth and toolbar are accepted but not stored. The views come in the
   * order of their ids: back_today_button before calendar_view, show_year_view after show_month_view.
   */
  protected CalendarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameToolbarBindingBase includedToolbar, AppBarLayout appbar, TextView backTodayButton,
      MonthPager monthPager, LinearLayout layoutWeek, RecyclerView listMonth, TextView monthText,
      TextView yearText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    // Registration reads the field assigned just above, so the assignment has to come first.
    setContainedBinding(this.includedToolbar);
    this.yearText = yearText;
    this.monthPager = monthPager;
    this.monthText = monthText;
    this.backTodayButton = backTodayButton;
  }
}
