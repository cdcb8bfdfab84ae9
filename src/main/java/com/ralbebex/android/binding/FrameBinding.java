/*
 * Abstract ViewDataBinding base that exposes a single FrameLayout, rootFrame, which a subclass
 * supplies through the protected constructor after the library state is set up.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout rootFrame;
  protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
  }
}
