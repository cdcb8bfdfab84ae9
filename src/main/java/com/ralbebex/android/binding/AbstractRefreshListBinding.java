/*
 * Abstract base for a refreshable list layout binding with a toolbar; the constructor forwards the
 * binding component, root view and local field count to ViewDataBinding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class AbstractRefreshListBinding extends ViewDataBinding {

    protected AbstractRefreshListBinding(Object bindingComponent, View view, int localFieldCount,
                                         ColorRefreshLayout refreshLayout, RecyclerView recyclerView,
                                         Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
    }
}
