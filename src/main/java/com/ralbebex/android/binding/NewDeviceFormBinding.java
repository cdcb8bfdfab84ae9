/*
 * Abstract data-binding base for a device form holding buttons, a checkbox, edit texts, text
 * labels, LinearLayout rows, a floating action button, an image view and a contained toolbar
 * header binding. The constructor passes the binding component, root and field count to
 * ViewDataBinding. It then stores its view arguments in public final fields and registers the
 * header as a contained binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;

public abstract class NewDeviceFormBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnAutoLongitudeLatitude;

  @NonNull
  public final AppCompatCheckBox cbAfterPowerOn;

  @NonNull
  public final LinearLayout cvLongitudeLatitude;

  @NonNull
  public final EditText etPlanName;

  @NonNull
  public final TextView etTimezone;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final LinearLayout llCloseTime;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llOpenTime;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout llStepDate;

  @NonNull
  public final AppBarToolbarBindingBase deviceHeader;
  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvLongitudeLatitude;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final EditText tvSceneName;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStep;

  /**
   * Arguments are matched to fields by position, not by name; each stored argument goes to the
   * field declared in the same relative order.
   */
  protected NewDeviceFormBinding(Object bindingComponent
      , View root
      , int localizeBaseNum
    , AppCompatButton s_button
    , AppCompatCheckBox e_checkbox
    , LinearLayout f_container
    , EditText n_input
    , TextView t_text
    , FloatingActionButton a_fab
    , AppCompatImageView i_image
    , LinearLayout a_layout
    , LinearLayout b_layout
    , LinearLayout f_r_layout
    , LinearLayout extraLayout
    , LinearLayout s_r_layout
    , LinearLayout t_r_layout
    , AppBarToolbarBindingBase d_header
    , TextView l_one
    , TextView l_two
    , TextView l_three
    , TextView l_four
    , EditText a_input
    , TextView h_text
    , TextView f_text) {
    super(bindingComponent, root, localizeBaseNum);
    this.btnAutoLongitudeLatitude = s_button;
    this.cbAfterPowerOn = e_checkbox;
    this.cvLongitudeLatitude = f_container;
    this.etPlanName = n_input;
    this.etTimezone = t_text;
    this.fabSave = a_fab;
    this.ivHelp = i_image;
    this.llCloseTime = a_layout;
    this.llEndDate = b_layout;
    this.llOpenTime = f_r_layout;
    this.llStartDate = s_r_layout;
    this.llStepDate = t_r_layout;
    this.deviceHeader = d_header;
    // Marks this binding as the header's container, so a rebind the header requests is scheduled
    // through this binding. It has to come after the field is assigned so that the registered
    // header is not null.
    setContainedBinding(this.deviceHeader);
    this.tvCloseTime = l_one;
    this.tvEndDate = l_two;
    this.tvLongitudeLatitude = l_three;
    this.tvOpenTime = l_four;
    this.tvSceneName = a_input;
    this.tvStartDate = h_text;
    this.tvStep = f_text;
  }
}
