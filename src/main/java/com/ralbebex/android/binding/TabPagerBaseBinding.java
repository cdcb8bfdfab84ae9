/*
 * Keeps only the included toolbar binding. It stores that binding and registers it through
 * setContainedBinding so its rebind requests go through this binding; the tab layout, pager and
 * title view are accepted and dropped.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;

public abstract class TabPagerBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarToolbarBindingBase includedToolbar;

  protected TabPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarToolbarBindingBase includedToolbar, TabLayout tabLayout, ViewPager viewPager,
      TextView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    setContainedBinding(this.includedToolbar);
  }
}
