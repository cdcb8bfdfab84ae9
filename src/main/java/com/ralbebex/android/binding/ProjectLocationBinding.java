/*
 * Binds the project location layout, which pairs a map with an included toolbar. mapBindings
 * builds a 13-slot array in which slot 1 carries the toolbar's child binding and slot 0 the
 * LinearLayout root. Each dirty-flag change, execution and pending check here is also forwarded to
 * the toolbar binding, so both rebind together.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.ralbebex.common.binding.FrameToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class ProjectLocationBinding extends DeviceMapBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final FrameToolbarBindingBase toolbarBinding;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The view_toolbar include inside the root is bound into slot 1, and plain views take
        // slots 2 to 12.
        sIncludes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{1}, new int[]{R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.project_detail_ll_location, 2);
        sViewsWithIds.put(R.id.project_detail_tv_location_lebal, 3);
        sViewsWithIds.put(R.id.project_detail_tv_location, 4);
        sViewsWithIds.put(R.id.map_rl, 5);
        sViewsWithIds.put(R.id.detail_map_mv, 6);
        sViewsWithIds.put(R.id.map_search_fab, 7);
        sViewsWithIds.put(R.id.map_fab, 8);
        sViewsWithIds.put(R.id.map_location_root, 9);
        sViewsWithIds.put(R.id.map_location_title, 10);
        sViewsWithIds.put(R.id.map_location_desc, 11);
        sViewsWithIds.put(R.id.map_location_save, 12);
    }

    public ProjectLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProjectLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is the last argument. The tag reset below goes through the
        // superclass footerLayout field.
        super(bindingComponent, root, 0, (MapView) bindings[6], (FloatingActionButton) bindings[8], (TextView) bindings[11], (RelativeLayout) bindings[9], (FloatingActionButton) bindings[12], (TextView) bindings[10], (FrameLayout) bindings[5], (android.support.v7.widget.AppCompatImageView) bindings[7], (LinearLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[0]);
        this.toolbarBinding = (FrameToolbarBindingBase) bindings[1];
        // Links the toolbar binding to this one before invalidateAll forwards to it.
        setContainedBinding(this.toolbarBinding);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings right after clearing this binding's flag, so one
        // rebind pass covers both.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is 1 because the localFieldCount passed to the superclass is 0. The child
            // binding keeps its own flags, which the next line resets.
            this.mDirtyFlags = 1;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }
}
