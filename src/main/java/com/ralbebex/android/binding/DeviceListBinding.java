/*
 * Binds the device list screen. viewIdMap assigns thirteen view ids to slots 1 to 13, mapBindings
 * fills a 14-entry array, and the private constructor passes those views to DeviceListBindingBase
 * while keeping slot 0 as the CoordinatorLayout root. No included layout and no expression is
 * bound, so the only state is dirtyFlags. invalidateAll marks it dirty and requests a rebind,
 * hasPendingBindings reports whether it is non-zero, and executeBindings resets it to zero.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

public class DeviceListBinding extends DeviceListBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Each id's number here is the array index the constructor later reads, so changing a
        // number means moving the matching cast too.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.root_toolbar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.search_view, 3);
        viewIdMap.put(R.id.ll_spinner_status, 4);
        viewIdMap.put(R.id.tv_device_status, 5);
        viewIdMap.put(R.id.status_array, 6);
        viewIdMap.put(R.id.ll_spinner_mode, 7);
        viewIdMap.put(R.id.tv_device_mode, 8);
        viewIdMap.put(R.id.mode_array, 9);
        viewIdMap.put(R.id.device_list_refresh, 10);
        viewIdMap.put(R.id.device_list_rv, 11);
        viewIdMap.put(R.id.view_mask, 12);
        viewIdMap.put(R.id.device_fab, 13);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * All bits set, so hasPendingBindings() reports pending work until invalidateAll() replaces the value.
     */
    private long dirtyFlags = -1;

    public DeviceListBinding(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent
                , root
                , mapBindings(bindingComponent
                        , root, 14, includedLayouts, viewIdMap));
    }

    private DeviceListBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent
                , root
                , 0
                , (FloatingActionButton) bindings[13]
                , (ColorRefreshLayout) bindings[10]
                , (FastScrollRecyclerView) bindings[11]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[4]
                , (AppCompatImageView) bindings[9]
                , (AppBarLayout) bindings[1]
                , (MaterialSearchView) bindings[3]
                , (AppCompatImageView) bindings[6]
                , (Toolbar) bindings[2]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[5]
                , (View) bindings[12]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, and setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The flag is written before the rebind is requested, so a pass scheduled by requestRebind
        // finds pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock shared with invalidateAll() and executeBindings().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
