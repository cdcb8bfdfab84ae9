/*
 * Abstract base for a group control binding that forwards only the component, root view and field
 * count to ViewDataBinding. The button, refresh layout, list and tab layout arguments are not kept
 * in fields.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class GroupControlBaseBinding extends ViewDataBinding {

    protected GroupControlBaseBinding(Object bindingComponent, View view, int localFieldCount, FloatingActionButton controlFab, ColorRefreshLayout groupControlRefresh, RecyclerView groupControlRv, TabLayout groupTablayout) {
        super(bindingComponent, view, localFieldCount);
    }
}
