package com.ralbebex.android.binding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Field set for the device info layout. Every final field is assigned exactly once, in the
 * constructor.
 */
public abstract class DeviceInfoBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.AppCompatImageView backImage;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView clearImage;
  @NonNull
  public final android.support.v7.widget.AppCompatEditText codeEdit;
  @NonNull
  public final LinearLayout infoLayout;
  @NonNull
  public final android.widget.TextView labelText;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView moreImage;
  @NonNull
  public final com.ralbebex.common.widget.MarqueeView noticeMarquee;
  /**
   * nameEdit, codeEdit and remarkEdit share the AppCompatEditText type, so only their
   * parameter position tells them apart.
   */
  @NonNull
  public final android.support.v7.widget.AppCompatEditText nameEdit;
  /**
   * nameText is the TextView showing the name; the editable name field is remarkEdit.
   */
  @NonNull
  public final android.widget.TextView nameText;
  @NonNull
  public final android.support.v7.widget.AppCompatEditText remarkEdit;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView scanImage;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView searchImage;
  @NonNull
  public final LinearLayout speedLayout;
  @NonNull
  public final LinearLayout statusLayout;
  @NonNull
  public final com.ralbebex.common.widget.MarqueeView tipMarquee;
  @NonNull
  public final LinearLayout timeLayout;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView unitText;
  @NonNull
  public final android.widget.TextView valueText;
  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final LinearLayout actionLayout;
  @NonNull
  public final LinearLayout footerLayout;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView closeImage;
  /**
   * Subclasses must pass views in exactly this order. It differs from the field order, and many
   * parameters share a type (LinearLayout, TextView, AppCompatEditText, AppCompatImageView), so a
   * swap would compile but bind the wrong view.
   */
  protected DeviceInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount
      , android.support.v7.widget.AppCompatImageView backImage
      , android.support.v7.widget.AppCompatImageView searchImage
      , android.support.v7.widget.AppCompatImageView moreImage
      , LinearLayout bottomLayout
      , LinearLayout infoLayout
      , LinearLayout speedLayout
      , LinearLayout timeLayout
      , LinearLayout statusLayout
      , LinearLayout footerLayout
      , com.ralbebex.common.widget.MarqueeView noticeMarquee
      , android.widget.TextView titleText
      , android.widget.TextView valueText
      , android.widget.TextView unitText
      , android.widget.TextView labelText
      , android.widget.TextView nameText
      , android.widget.TextView remarkEdit
      , android.widget.TextView closeImage
      , com.ralbebex.common.widget.MarqueeView tipMarquee
      , android.support.v7.widget.AppCompatEditText nameEdit
      , android.support.v7.widget.AppCompatEditText codeEdit
      , android.support.v7.widget.AppCompatEditText remarkEditText
      , android.support.v7.widget.AppCompatImageView scanImage
      , android.support.v7.widget.AppCompatImageView clearImage
      , LinearLayout actionLayout
      , LinearLayout extraLayout
      , LinearLayout optionLayout
      , android.support.v7.widget.AppCompatImageView endImage
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    // Most fields take the parameter of the same name. Six take the view their user
    // (ProjectDetailFragment) reads under another name: nameText the shown name, remarkEdit its
    // editor, closeImage its confirm icon, and footerLayout, bottomLayout and actionLayout the
    // editors of the name, easy group 1 and easy group 2. The parameters bottomLayout,
    // footerLayout, nameText and closeImage (labels and rows no one reads) are not kept.
    this.backImage = backImage;
    this.infoLayout = infoLayout;
    this.labelText = labelText;
    this.moreImage = moreImage;
    this.noticeMarquee = noticeMarquee;
    this.nameText = remarkEdit;
    this.searchImage = searchImage;
    this.speedLayout = speedLayout;
    this.statusLayout = statusLayout;
    this.tipMarquee = tipMarquee;
    this.timeLayout = timeLayout;
    this.titleText = titleText;
    this.unitText = unitText;
    this.valueText = valueText;
    this.codeEdit = codeEdit;
    this.remarkEdit = remarkEditText;
    this.scanImage = scanImage;
    this.clearImage = clearImage;
    this.nameEdit = nameEdit;
    this.bottomLayout = actionLayout;
    this.actionLayout = extraLayout;
    this.footerLayout = optionLayout;
    this.closeImage = endImage;
  }
}
