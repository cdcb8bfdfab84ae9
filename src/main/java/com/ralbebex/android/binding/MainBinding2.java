/*
 * Binds the main drawer layout, whose root is the DrawerLayout itself. The four mapped slots
 * (root, holder frame, bottom tabs and navigation view) go straight to the MainDrawerBaseBinding
 * constructor, and no root field is kept here. A lock-guarded dirty flag is the only state.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ralbebex.lampremote.R;

public class MainBinding2 extends MainDrawerBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_holder, 1);
        sViewsWithIds.put(R.id.main_tab, 2);
        sViewsWithIds.put(R.id.navigation, 3);
    }

    public MainBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DrawerLayout) bindings[0], (FrameLayout) bindings[1], (BottomNavigationView) bindings[2], (NavigationView) bindings[3]);
        // No root field exists in this class, so the tag is cleared through the superclass
        // drawerLayout field before setRootTag attaches this binding to the root.
        this.drawerLayout.setTag(null);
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
        // 1 is the lowest bit, because no local fields were requested. requestRebind then
        // schedules executeBindings, which resets the flag to 0.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
