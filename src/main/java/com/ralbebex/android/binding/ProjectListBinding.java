/*
 * Binds the project list screen onto SearchRefreshBinding. mapBindings pulls an app bar, toolbar,
 * search view, refresh layout, swipe list, side index bar with its tip text, and a mask view out
 * of the tree. The base stores those views, while this class keeps the root CoordinatorLayout. One
 * dirty flag, set by invalidateAll and cleared by executeBindings, is the only pending state.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralbebex.lampremote.R;

public class ProjectListBinding extends SearchRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot 0 is reserved for the root coordinator, so the ids use slots 1 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.root_toolbar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.search_view, 3);
        viewIdMap.put(R.id.list_refresh, 4);
        viewIdMap.put(R.id.list_rv, 5);
        viewIdMap.put(R.id.index_bar, 6);
        viewIdMap.put(R.id.tv_index_tip, 7);
        viewIdMap.put(R.id.project_view_mask, 8);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootCoordinator;

    public ProjectListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // There are 9 slots: one for the root plus eight ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewIdMap));
    }

    private ProjectListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers: index bar (6),
        // refresh (4), list (5), mask (8), app bar (1), search view (3), toolbar (2), then tip
        // text (7).
        super(bindingComponent, view, 0
                , (com.ralbebex.common.widget.SideIndexBar) bindings[6]
                , (com.ralbebex.common.widget.ColorRefreshLayout) bindings[4]
                , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[5]
                , (android.view.View) bindings[8]
                , (android.support.design.widget.AppBarLayout) bindings[1]
                , (com.miguelcatalan.materialsearchview.MaterialSearchView) bindings[3]
                , (android.support.v7.widget.Toolbar) bindings[2]
                , (android.widget.TextView) bindings[7]
        );
        // The root is not passed to the base, so it is kept here and its layout tag is cleared.
        this.rootCoordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    /**
     * Starts at -1, so the binding is pending until the first executeBindings.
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
            // Clears the flag; nothing is written to views.
            this.dirtyFlags = 0;
        }
    }
}
