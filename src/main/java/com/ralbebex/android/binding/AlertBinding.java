/*
 * Binds the alert screen layout. At construction it maps the inflated view tree into a 15-slot
 * array, passes the typed views to the DeviceListBaseBinding constructor and keeps the
 * CoordinatorLayout root itself. The layout binds no variables, so the only state is a dirty flag.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each while
 * holding the binding's lock.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

public class AlertBinding extends DeviceListBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout coordinatorRoot;
    /**
     * Starts as -1, with every bit set, so the binding reports pending work even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each resource id to an array slot. Slot 0 is left for the root, so the highest
        // slot, 14, gives the array length of 15 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.alert_toolbar, 2);
        sViewsWithIds.put(R.id.tv_filter, 3);
        sViewsWithIds.put(R.id.iv_filter, 4);
        sViewsWithIds.put(R.id.cb_select_all, 5);
        sViewsWithIds.put(R.id.btn_delete_confirm, 6);
        sViewsWithIds.put(R.id.cb_delete_or_cancel, 7);
        sViewsWithIds.put(R.id.rl_alert, 8);
        sViewsWithIds.put(R.id.rv_alert, 9);
        sViewsWithIds.put(R.id.filter, 10);
        sViewsWithIds.put(R.id.rv_filter, 11);
        sViewsWithIds.put(R.id.tv_cancel, 12);
        sViewsWithIds.put(R.id.tv_confirm, 13);
        sViewsWithIds.put(R.id.alert_fab, 14);
    }

    public AlertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Each cast must match
        // the view type behind that id in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[14], (Toolbar) bindings[2], (Button) bindings[6], (CheckBox) bindings[7], (CheckBox) bindings[5], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[10], (android.support.v7.widget.AppCompatImageView) bindings[4], (ColorRefreshLayout) bindings[8], (RecyclerView) bindings[9], (RecyclerView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[3]);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        // Clears the root's tag once the views are mapped; setRootTag then records this binding on
        // the root view.
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
