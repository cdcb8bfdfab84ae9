/*
 * Binds a project detail screen whose root, slot 0, is a ColorRefreshLayout, with a
 * NestedScrollView, hint and status texts, an offline row and two RecyclerViews. mapBindings fills
 * eleven slots from viewIdMap, and all of them, the root included, go to the superclass. The
 * root's tag is then cleared through the inherited refreshLayout field. No variables are bound, so
 * dirtyFlags only tracks whether a rebind is pending.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

public class ProjectDetailBinding3 extends RefreshListBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scroll_view, 1);
        // The view with the id root takes slot 2 and is cast to LinearLayout. It is not the
        // binding root, which is the refresh layout in slot 0.
        viewIdMap.put(R.id.root, 2);
        viewIdMap.put(R.id.tv_hint, 3);
        viewIdMap.put(R.id.detail_container, 4);
        viewIdMap.put(R.id.running_label, 5);
        viewIdMap.put(R.id.project_detail_ll_offline, 6);
        viewIdMap.put(R.id.project_detail_tv_time_offline, 7);
        viewIdMap.put(R.id.plan_rv, 8);
        viewIdMap.put(R.id.project_device_label, 9);
        viewIdMap.put(R.id.device_belong_project_rv, 10);
    }

    public ProjectDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    private ProjectDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order, e.g. the first argument is slot 4,
        // detail_container, cast to FrameLayout. Each cast must match the view type in the layout.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (RecyclerView) bindings[10], (RecyclerView) bindings[8], (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[9], (ColorRefreshLayout) bindings[0], (LinearLayout) bindings[2], (TextView) bindings[5], (NestedScrollView) bindings[1], (TextView) bindings[3]);
        dirtyFlags = -1;
        // The root was passed to super as bindings[0] rather than kept in a field here, so its tag
        // is cleared through the inherited field.
        refreshLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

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
            this.dirtyFlags = 0;
        }
    }
}
