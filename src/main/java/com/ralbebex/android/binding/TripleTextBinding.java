/*
 * Abstract data-binding base holding three TextViews. The constructor hands the binding component,
 * root view and field count to ViewDataBinding, then stores the views in argument order as
 * labelOne, labelTwo and labelThree.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class TripleTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  protected TripleTextBinding(Object bindingComponent, View root, int localFieldCount
      , TextView l_one
      , TextView l_two
      , TextView l_three) {
    super(bindingComponent, root, localFieldCount);
    this.labelOne = l_one;
    this.labelTwo = l_two;
    this.labelThree = l_three;
  }
}
