/*
 * Binds the group list fragment layout onto the view fields of SearchListBinding2, using the same
 * twelve ids and slot numbers as GroupListBinding2. mapBindings builds a thirteen-slot array with
 * the root CoordinatorLayout in slot 0, and the private constructor casts each slot into its
 * superclass parameter. With no includes or expressions, executeBindings, hasPendingBindings and
 * invalidateAll only update or read mDirtyFlags while holding this object's lock.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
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

public class GroupListFragmentBinding extends SearchListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Keys are view ids and values are slot indexes in the array mapBindings returns. Each
        // value must match a cast in the constructor, such as R.id.group_search mapping to 3 and
        // the MaterialSearchView cast of bindings[3].
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.appbar, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.group_search, 3);
        VIEWS_WITH_IDS.put(R.id.group_refresh, 4);
        VIEWS_WITH_IDS.put(R.id.group_rv_groups, 5);
        VIEWS_WITH_IDS.put(R.id.group_rv_sub_groups, 6);
        VIEWS_WITH_IDS.put(R.id.group_bottom, 7);
        VIEWS_WITH_IDS.put(R.id.group_card_bottom, 8);
        VIEWS_WITH_IDS.put(R.id.group_tv_project_number, 9);
        VIEWS_WITH_IDS.put(R.id.group_iv_bottom_refresh, 10);
        VIEWS_WITH_IDS.put(R.id.group_iv_bottom_close, 11);
        VIEWS_WITH_IDS.put(R.id.group_rv_project, 12);
    }

    public GroupListFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private GroupListFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields are observed. The third RecyclerView argument is bindings[6], keyed by
        // R.id.group_rv_sub_groups, and the TextView is bindings[9], keyed by
        // R.id.group_tv_project_number.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[1],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[8],
                (CoordinatorLayout) bindings[0],
                (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[10],
                (ColorRefreshLayout) bindings[4],
                (RecyclerView) bindings[5],
                (RecyclerView) bindings[12],
                (RecyclerView) bindings[6],
                (MaterialSearchView) bindings[3],
                (TextView) bindings[9],
                (Toolbar) bindings[2]
        );
        coordinator.setTag(null);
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
            // The lock is held only while the flags are read, and there is no child binding to
            // check afterwards.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
