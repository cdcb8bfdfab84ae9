/*
 * Abstract base for the alert-records binding. A subclass passes the views it found in the layout,
 * and the records container is exposed as the public field root2. The local field count goes
 * straight to ViewDataBinding, and AlertRecordsBinding passes 0.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;

public abstract class AlertsBaseBinding extends ViewDataBinding {


  protected AlertsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
          , LinearLayout detailLlAlertRecords, AppCompatImageView errorIvChannelTrippedAlert, AppCompatImageView errorIvDoorStatus, AppCompatImageView errorIvVoltageCurrentAlert, LinearLayout llAlertChannelTrip, LinearLayout llAlertDoor, LinearLayout llAlertVoltage) {
    super(_bindingComponent, _root, _localFieldCount);

    this.root2 = detailLlAlertRecords;
  }
  @NonNull
  public final LinearLayout root2;

}
