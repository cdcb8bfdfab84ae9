/*
 * Gives callers typed, public, final references to the views of one channel control layout, as a
 * base that a concrete binding extends. The subclass locates every view and hands them to the
 * protected constructor in a fixed parameter order. The constructor passes the binding component,
 * root and local field count up to ViewDataBinding, then stores each view in its field. Nothing is
 * bound or refreshed here, so all update behaviour lives in the subclass.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.widget.ChannelCommandView;

/**
 * Abstract because it cannot locate views itself; an instance exists only through a subclass that
 * supplies the views.
 */
public abstract class ChannelControlBaseBinding extends ViewDataBinding {

  /**
   * Every field is final and marked non-null, so each is set once in the constructor, and callers
   * may skip null checks as long as the subclass passes real views.
   */
  @NonNull
  public final LinearLayout channelDefineLayout;

  @NonNull
  public final LinearLayout channelCurrentLayout;

  @NonNull
  public final RecyclerView channelCurrentList;

  @NonNull
  public final LinearLayout combinationalLoopLayout;

  @NonNull
  public final ChannelCommandView closeCommandView;

  @NonNull
  public final AppCompatImageView createPredefineLayout;

  @NonNull
  public final LinearLayout deviceCloseLayout;

  @NonNull
  public final LinearLayout scheduleListLayout;

  @NonNull
  public final LinearLayout initPredefineLayout;

  @NonNull
  public final LinearLayout singleChannelTestLayout;

  @NonNull
  public final LinearLayout loopVoltageCurrentLayout;

  @NonNull
  public final AppCompatImageView predefinedArrow;

  @NonNull
  public final LinearLayout predefinedCommandLayout;

  @NonNull
  public final RecyclerView predefinedCommandList;

  @NonNull
  public final LinearLayout offlineLayout;

  @NonNull
  public final TextView offlineTimeText;

  @NonNull
  public final LinearLayout voltageCurrentThresholdLayout;

  /**
   * Parameters are positional and many share a type, such as the LinearLayout and RecyclerView
   * ones. A subclass that swaps two of the same type still compiles but wires the wrong view to
   * each field, so a new view must go in the matching place here and in every caller.
   */
  protected ChannelControlBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout channelDefineLayout, LinearLayout channelCurrentLayout,
      RecyclerView channelCurrentList, LinearLayout combinationalLoopLayout,
      ChannelCommandView closeCommandView, AppCompatImageView createPredefineLayout,
      LinearLayout deviceCloseLayout, LinearLayout scheduleListLayout,
      LinearLayout initPredefineLayout, LinearLayout singleChannelTestLayout,
      LinearLayout loopVoltageCurrentLayout, TextView offlineTextView,
      AppCompatImageView predefinedArrow, LinearLayout predefinedCommandLayout,
      RecyclerView predefinedCommandList, LinearLayout offlineLayout, TextView offlineTimeText,
      LinearLayout voltageCurrentThresholdLayout) {
    // Java requires this call first; ViewDataBinding receives the root and the count of tracked
    // local fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelDefineLayout = channelDefineLayout;
    this.channelCurrentLayout = channelCurrentLayout;
    this.channelCurrentList = channelCurrentList;
    this.combinationalLoopLayout = combinationalLoopLayout;
    this.closeCommandView = closeCommandView;
    this.createPredefineLayout = createPredefineLayout;
    this.deviceCloseLayout = deviceCloseLayout;
    this.scheduleListLayout = scheduleListLayout;
    this.initPredefineLayout = initPredefineLayout;
    this.singleChannelTestLayout = singleChannelTestLayout;
    this.loopVoltageCurrentLayout = loopVoltageCurrentLayout;
    this.predefinedArrow = predefinedArrow;
    this.predefinedCommandLayout = predefinedCommandLayout;
    this.predefinedCommandList = predefinedCommandList;
    this.offlineLayout = offlineLayout;
    this.offlineTimeText = offlineTimeText;
    this.voltageCurrentThresholdLayout = voltageCurrentThresholdLayout;
  }
}
