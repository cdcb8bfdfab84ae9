/*
 * Abstract binding for a form screen with a floating add button and an included toolbar. A
 * subclass passes the views found in the layout. The constructor keeps the two side frames, the
 * button, the toolbar binding and four text views as public fields, which screens can then reach
 * directly.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;

public abstract class FabFormBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout leftFrame;
  @NonNull
  public final FrameLayout rightFrame;
  @NonNull
  public final FloatingActionButton addButton;
  @NonNull
  public final AppBarToolbarBindingBase includedBinding;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final TextView statusText;

  /**
   * The parameter names differ from the fields they fill: left and right go to leftFrame and
   * rightFrame, addBtn to addButton, tip to hintText and status to statusText. A subclass must
   * keep this positional order.
   */
  protected FabFormBinding(Object _bindingComponent, View _root, int _localFieldCount
          , FrameLayout root, FrameLayout left, FrameLayout right
          , FrameLayout layoutA, FrameLayout layoutB, FrameLayout layoutC
          , FrameLayout layoutD, FloatingActionButton addBtn, AppBarToolbarBindingBase toolbar
          , EditText input1, TextView title, TextView subtitle, TextView tip
          , EditText passwordA, EditText passwordB, EditText passwordC, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftFrame = left;
    this.rightFrame = right;
    this.addButton = addBtn;
    this.includedBinding = toolbar;
    // Links the included toolbar binding to this one, so the toolbar's rebind requests are
    // scheduled through this binding.
    this.setContainedBinding(this.includedBinding);
    this.titleText = title;
    this.subtitleText = subtitle;
    this.hintText = tip;
    this.statusText = status;
  }

}
