/*
 * Holds the toolbar binding, the bottom-layout binding and the ZXingView scanner view of a QR scan
 * screen for a concrete subclass to fill. Each included binding is registered with
 * setContainedBinding right after it is stored, making it a child of this binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ralbebex.common.binding.FrameToolbarBindingBase;

public abstract class QrScanBaseBinding extends ViewDataBinding {

  @NonNull
  public final FrameToolbarBindingBase toolbarInclude;

  @NonNull
  public final QrScanBottomBaseBinding bottomLayoutInclude;

  @NonNull
  public final ZXingView zxingView;

  protected QrScanBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameToolbarBindingBase toolbarInclude, QrScanBottomBaseBinding bottomLayoutInclude,
      ZXingView zxingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    // Comes after the assignment because it is given the field that was just stored.
    setContainedBinding(this.toolbarInclude);
    this.bottomLayoutInclude = bottomLayoutInclude;
    setContainedBinding(this.bottomLayoutInclude);
    this.zxingView = zxingView;
  }
}
