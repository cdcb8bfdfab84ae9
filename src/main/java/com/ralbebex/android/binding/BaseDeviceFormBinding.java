/*
 * Holds the widgets of a device entry form as public final fields that callers use directly: the
 * init check box, the name, channel number, ICCID and address editors, the location texts and
 * icons, the serial text and two next buttons. A subclass finds these views in the inflated tree
 * and passes them to the protected constructor. The constructor gives the binding component, root
 * and observed-field count to ViewDataBinding, then copies each widget into its field. The fields
 * are marked non-null, so the subclass must supply a real view for each one.
 */
package com.ralbebex.android.binding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class BaseDeviceFormBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.AppCompatCheckBox cbInitDevice;
  @NonNull
  public final android.widget.TextView deviceChooseProjectNext;
  @NonNull
  public final android.widget.TextView deviceNewProjectNext;
  @NonNull
  public final android.support.v7.widget.AppCompatEditText etDeviceAddress;
  @NonNull
  public final android.widget.EditText etDeviceChannelNumber;
  @NonNull
  public final android.support.v7.widget.AppCompatEditText etDeviceName;
  @NonNull
  public final android.support.v7.widget.AppCompatEditText etIccid;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView ivClearLocation;
  @NonNull
  public final android.widget.TextView onekeyGetLocation;
  @NonNull
  public final android.support.v7.widget.AppCompatImageView qrIccid;
  @NonNull
  public final android.widget.TextView tvDeviceLocation;
  @NonNull
  public final android.widget.TextView tvDeviceSerial;
  /**
   * Arguments are matched by position, not by type. Several neighbours share a type, such as three
   * TextViews in a row and three AppCompatEditTexts, so a caller that swaps two of them still
   * compiles but wires the wrong widget to the field.
   */
  protected BaseDeviceFormBinding(Object _bindingComponent, View _root,
        int _localFieldCount
      , android.support.v7.widget.AppCompatCheckBox cbInitDevice
      , android.widget.TextView deviceChooseProjectNext
      , android.widget.TextView deviceNewProjectNext
      , android.support.v7.widget.AppCompatEditText etDeviceAddress
      , android.widget.EditText etDeviceChannelNumber
      , android.support.v7.widget.AppCompatEditText etDeviceName
      , android.support.v7.widget.AppCompatEditText etIccid
      , android.support.v7.widget.AppCompatImageView ivClearLocation
      , android.widget.ScrollView newProjectLayout
      , android.widget.TextView onekeyGetLocation
      , android.support.v7.widget.AppCompatImageView qrIccid
      , android.widget.TextView tvDeviceLocation
      , android.widget.TextView tvDeviceSerial
      ) {
    // _localFieldCount is the number of observable slots ViewDataBinding tracks. NewDeviceBinding2
    // passes 0 because its layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbInitDevice = cbInitDevice;
    this.deviceChooseProjectNext = deviceChooseProjectNext;
    this.deviceNewProjectNext = deviceNewProjectNext;
    this.etDeviceAddress = etDeviceAddress;
    this.etDeviceChannelNumber = etDeviceChannelNumber;
    this.etDeviceName = etDeviceName;
    this.etIccid = etIccid;
    this.ivClearLocation = ivClearLocation;
    this.onekeyGetLocation = onekeyGetLocation;
    this.qrIccid = qrIccid;
    this.tvDeviceLocation = tvDeviceLocation;
    this.tvDeviceSerial = tvDeviceSerial;
  }
}
