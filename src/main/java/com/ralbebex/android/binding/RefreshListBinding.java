/*
 * Abstract binding for a refreshable list layout. Its constructor takes a RecyclerView and a
 * ColorRefreshLayout and passes the component, root and field count to ViewDataBinding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , ColorRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
