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

/**
 * Base for the device form binding. Its views are public final fields assigned once in the
 * constructor.
 */
public abstract class NewDeviceFormBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatCheckBox enableCheckBox;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final AppBarToolbarBindingBase deviceHeader;
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  /**
   * Subclasses must pass views in exactly this order. Swapping neighbouring LinearLayouts,
   * TextViews or EditTexts compiles fine but wires the wrong fields.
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
    // localizeBaseNum reaches ViewDataBinding as the local field count.
    super(bindingComponent, root, localizeBaseNum);
    this.saveButton = s_button;
    this.enableCheckBox = e_checkbox;
    this.formContainer = f_container;
    this.nameInput = n_input;
    this.titleText = t_text;
    this.addFab = a_fab;
    this.iconImage = i_image;
    this.actionsLayout = a_layout;
    this.bottomLayout = b_layout;
    this.firstRow = f_r_layout;
    this.secondRow = s_r_layout;
    this.thirdRow = t_r_layout;
    this.deviceHeader = d_header;
    // Makes this binding the header's parent, so the header's binding work is driven from here.
    setContainedBinding(this.deviceHeader);
    this.labelOne = l_one;
    this.labelTwo = l_two;
    this.labelThree = l_three;
    this.labelFour = l_four;
    this.addressInput = a_input;
    this.hintText = h_text;
    this.footerText = f_text;
  }
}
