/*
 * Abstract base for a ticket list layout binding with a refresh layout, a list and an add button;
 * the constructor forwards the binding component, root view and local field count to
 * ViewDataBinding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class AbstractTicketListBinding extends ViewDataBinding {

    protected AbstractTicketListBinding(Object bindingComponent, View view, int localFieldCount,
                                        FloatingActionButton fabAddTicket, RecyclerView rvDeviceTicket,
                                        ColorRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, localFieldCount);
    }
}
