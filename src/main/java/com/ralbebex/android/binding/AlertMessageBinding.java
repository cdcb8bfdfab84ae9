/*
 * Binds the alert message screen. At construction it maps a drawer layout, toolbar, info text,
 * refresh layout, message list and action button out of the inflated view tree and passes them to
 * the MainDrawerBinding base. One dirty flag holds all pending state: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralbebex.lampremote.R;

public class AlertMessageBinding extends MainDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to a slot in the bindings array. Slot 0 is kept for the root drawer, so
     * the ids use slots 1 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.alert_tv_record_info, 2);
        viewIdMap.put(R.id.refresh_message, 3);
        viewIdMap.put(R.id.rv_messages, 4);
        viewIdMap.put(R.id.alert_record_fab, 5);
    }

    public AlertMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree into an array of 6 slots: one for the root and one for
        // each of the five mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIdMap));
    }

    private AlertMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.support.v4.widget.DrawerLayout) bindings[0]
                , (android.support.design.widget.FloatingActionButton) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (com.ralbebex.common.widget.ColorRefreshLayout) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[4]
                , (android.support.v7.widget.Toolbar) bindings[1]
        );
        // Clears the layout tag on the root drawer so it no longer looks like an unbound view. The
        // root is then tagged with this binding and everything is marked dirty.
        this.drawerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until its first
     * executeBindings.
     */
    private long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to views here. Clearing the flag is what makes hasPendingBindings
            // return false.
            this.dirtyFlags = 0;
        }
    }
}
