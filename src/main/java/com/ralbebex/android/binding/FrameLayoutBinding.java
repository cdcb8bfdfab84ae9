/*
 * Exposes one FrameLayout of a layout as a public non-null field. A subclass finds the view and
 * passes it after the component, root and field count.
 */
package com.ralbebex.android.binding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class FrameLayoutBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;
  protected FrameLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount
      , android.widget.FrameLayout frameLayout
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
