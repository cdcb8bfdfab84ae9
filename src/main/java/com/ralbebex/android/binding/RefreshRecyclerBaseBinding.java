/*
 * Accepts a refresh layout and two lists but keeps none of them, forwarding only the component,
 * root and local field count to ViewDataBinding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class RefreshRecyclerBaseBinding extends ViewDataBinding {

  protected RefreshRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorRefreshLayout refreshLayout, RecyclerView alarmStatsRv,
      RecyclerView recyclerChannelRv) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
