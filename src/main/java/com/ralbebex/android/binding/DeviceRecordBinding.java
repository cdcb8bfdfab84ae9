/*
 * Binds the device record layout. mapBindings collects six slots, with the root at 0 and five ids
 * at 1 to 5. The typed views go to the DeviceRecordBaseBinding constructor and the
 * CoordinatorLayout root stays here. With nothing bound, a lock-guarded dirty flag is the whole
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

public class DeviceRecordBinding extends DeviceRecordBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.device_record_refresh, 3);
        sViewsWithIds.put(R.id.device_record_rv, 4);
        sViewsWithIds.put(R.id.record_fab_filter, 5);
    }

    public DeviceRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DeviceRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (appbar) and slot 2 (toolbar) are passed as the first and fifth view arguments.
        // The other three views follow slots 3 to 5 in order.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ColorRefreshLayout) bindings[3], (FastScrollRecyclerView) bindings[4], (FloatingActionButton) bindings[5], (Toolbar) bindings[2]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules a rebind. Until executeBindings runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since this layout has no expressions to evaluate.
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
