/*
 * Abstract ViewDataBinding base that exposes twenty-three views of one screen as public final
 * fields. A subclass calls the protected constructor with the binding component, the root view,
 * the local field count and the views in a fixed order. The constructor passes the first three to
 * ViewDataBinding and assigns each field from the parameter of the same name. The fields are
 * final, so they are set once during construction and cannot be replaced later.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.ralbebex.common.widget.MarqueeView;

public abstract class MainBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout containerLayout;
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final AppCompatImageView iconImage;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final LinearLayout filterContainer;
  @NonNull
  public final LinearLayout actionContainer;
  @NonNull
  public final LinearLayout leftPanel;
  @NonNull
  public final AppCompatRadioButton firstRadio;
  @NonNull
  public final AppCompatRadioButton secondRadio;
  @NonNull
  public final AppCompatRadioButton thirdRadio;
  /**
   * The three radio buttons are held apart from radioGroup, so callers can reach a button directly
   * instead of searching the group's children.
   */
  @NonNull
  public final RadioGroup radioGroup;
  @NonNull
  public final FastScrollRecyclerView fastScrollList;
  @NonNull
  public final SmartTable dataTable;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final MarqueeView marqueeText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView summaryText;
  @NonNull
  public final FrameLayout frameContainer;
  @NonNull
  public final MaterialSearchView searchView;
  @NonNull
  public final LinearLayout searchContainer;
  @NonNull
  public final LinearLayout rightPanel;
  @NonNull
  public final TextView footerText;
  /**
   * Parameters must come in exactly this order. Many share a type, such as the LinearLayout and
   * TextView ones, so swapped arguments still compile but bind the wrong view.
   */
  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, AppCompatImageView backImage, LinearLayout containerLayout, TextView labelText, CoordinatorLayout coordinatorLayout, AppCompatImageView iconImage, RecyclerView recyclerView, LinearLayout filterContainer, LinearLayout actionContainer, LinearLayout leftPanel, AppCompatRadioButton firstRadio, AppCompatRadioButton secondRadio, AppCompatRadioButton thirdRadio, RadioGroup radioGroup, FastScrollRecyclerView fastScrollList, SmartTable dataTable, TextView titleText, TextView subtitleText, MarqueeView marqueeText, TextView statusText, TextView summaryText, FrameLayout frameContainer, MaterialSearchView searchView, LinearLayout searchContainer, LinearLayout rightPanel, Toolbar toolbar, TextView footerText) {
    // super runs first, as Java requires, so the library state exists before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.filterContainer = filterContainer;
    this.actionContainer = actionContainer;
    this.leftPanel = leftPanel;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.radioGroup = radioGroup;
    this.fastScrollList = fastScrollList;
    this.dataTable = dataTable;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.marqueeText = marqueeText;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.frameContainer = frameContainer;
    this.searchView = searchView;
    this.searchContainer = searchContainer;
    this.rightPanel = rightPanel;
    this.footerText = footerText;
  }
}
