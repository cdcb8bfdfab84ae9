/*
 * Binds the group control layout. mapBindings fills a five-slot array from the inflated tree: slot
 * 0 is the root CoordinatorLayout and slots 1 to 4 are the tab layout, refresh layout, list and
 * floating action button. The private constructor passes these to the base. Nothing is included or
 * bound by expression, so the binding methods only set and clear mDirtyFlags under this object's
 * lock.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

public class GroupControlBinding extends GroupControlBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.group_tablayout, 1);
        VIEWS_WITH_IDS.put(R.id.group_control_refresh, 2);
        VIEWS_WITH_IDS.put(R.id.group_control_rv, 3);
        VIEWS_WITH_IDS.put(R.id.control_fab, 4);
    }

    @NonNull
    private final android.support.design.widget.CoordinatorLayout mRootLayout;

    /**
     * Starts with all bits set, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public GroupControlBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // INCLUDES is null because nothing is included, and the count 5 covers the root plus the
        // four keyed views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private GroupControlBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (FloatingActionButton) bindings[4],
                (ColorRefreshLayout) bindings[2],
                (RecyclerView) bindings[3],
                (TabLayout) bindings[1]);
        mRootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
