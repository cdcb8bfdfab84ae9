/*
 * Abstract data-binding base whose one kept view is a root LinearLayout, stored in a public final
 * field after ViewDataBinding is set up.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

public abstract class RootLinearLayoutBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  protected RootLinearLayoutBinding(Object bindingComponent, View root, int localFieldCount
      , LinearLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
  }
}
