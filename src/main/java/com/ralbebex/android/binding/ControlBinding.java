/*
 * Binds the control screen layout. mapBindings fills a seven-slot array from the inflated tree:
 * slot 0 is the root CoordinatorLayout and slots 1 to 6 are the views keyed in VIEWS_WITH_IDS. The
 * private constructor casts those slots into the base fields. No layouts are included and no
 * expressions are bound, so the binding methods only set and clear mDirtyFlags under this object's
 * lock.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

public class ControlBinding extends ControlBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.control_toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.control_tablayout, 2);
        VIEWS_WITH_IDS.put(R.id.tab_refresh, 3);
        VIEWS_WITH_IDS.put(R.id.control_refresh, 4);
        VIEWS_WITH_IDS.put(R.id.control_rv, 5);
        VIEWS_WITH_IDS.put(R.id.control_fab, 6);
    }

    @NonNull
    private final android.support.design.widget.CoordinatorLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public ControlBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 7 must exceed the largest slot index in VIEWS_WITH_IDS, which is 6, so a new
        // id needs both a new slot and a larger count.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private ControlBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields are declared because nothing is observed. The casts follow the slot
        // map: R.id.control_fab maps to 6, so bindings[6] becomes controlFab.
        super(bindingComponent, view, 0,
                (FloatingActionButton) bindings[6],
                (ColorRefreshLayout) bindings[4],
                (RecyclerView) bindings[5],
                (TabLayout) bindings[2],
                (Toolbar) bindings[1],
                (AppCompatImageView) bindings[3]);
        mRootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's layout tag once mapping is done. setRootTag then tags the view with
        // this binding so the binding can be looked up from the view.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
