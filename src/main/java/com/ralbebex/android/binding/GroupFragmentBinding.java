/*
 * Binds a fragment layout whose root is a CoordinatorLayout. The public constructor runs
 * mapBindings over the inflated root to collect thirteen views, and the private constructor casts
 * them and hands them to SearchListBinding2. One dirty-flag word is shared by the methods below:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero. No variables or expressions are bound, so a binding pass only
 * resets the flag.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

public class GroupFragmentBinding extends SearchListBinding2  {

    /**
     * There are no included layouts, so mapBindings looks only at the root and the id table below.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array. Slot 0 is kept for the root, so
        // the twelve ids fill slots 1–12 and mapBindings is asked for 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.group_search, 3);
        sViewsWithIds.put(R.id.group_refresh, 4);
        sViewsWithIds.put(R.id.group_rv_groups, 5);
        sViewsWithIds.put(R.id.group_rv_sub_groups, 6);
        sViewsWithIds.put(R.id.group_bottom, 7);
        sViewsWithIds.put(R.id.group_card_bottom, 8);
        sViewsWithIds.put(R.id.group_tv_project_number, 9);
        sViewsWithIds.put(R.id.group_iv_bottom_refresh, 10);
        sViewsWithIds.put(R.id.group_iv_bottom_close, 11);
        sViewsWithIds.put(R.id.group_rv_project, 12);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public GroupFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast by index in the parent's argument order, not in slot order. For example,
     * R.id.group_rv_project was mapped to 12, so bindings[12] is passed ninth as a RecyclerView. A
     * view of another class under that id throws ClassCastException here.
     */
    private GroupFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (CoordinatorLayout) bindings[0]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[10]
            , (ColorRefreshLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[6]
            , (MaterialSearchView) bindings[3]
            , (TextView) bindings[9]
            , (Toolbar) bindings[2]
            );
        // coordinator is inherited. Clearing its tag removes the layout marker that
        // mapBindings read, before setRootTag stores this binding on root.
        coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
