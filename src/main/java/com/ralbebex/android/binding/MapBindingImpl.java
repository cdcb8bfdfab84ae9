/*
 * Binds the map layout to MapBinding2's fields and also keeps its own reference to the toolbar
 * binding included at the root. The public constructor maps the tree into eight slots. The private
 * one passes the map views up, stores and links the toolbar binding, clears the root's tag and
 * invalidates. The dirty flag plus the toolbar's pending state answer hasPendingBindings, and
 * executeBindings clears the flag before running the toolbar binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.FrameToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class MapBindingImpl extends MapBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0 includes view_toolbar into slot 1, and the ids fill slots 2 to 7; for example,
        // the save button sits at slot 7.
        sIncludes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{1}, new int[]{R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amap, 2);
        sViewsWithIds.put(R.id.map_fab, 3);
        sViewsWithIds.put(R.id.map_location_root, 4);
        sViewsWithIds.put(R.id.map_location_desc, 5);
        sViewsWithIds.put(R.id.map_location_title, 6);
        sViewsWithIds.put(R.id.map_location_save, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final FrameToolbarBindingBase toolbar;
    private long mDirtyFlags = -1;

    public MapBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MapBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 2 as the map view and slots 3 and 7 as the two floating action buttons,
        // while this class keeps the toolbar in slot 1 itself.
        super(bindingComponent, root, 0
                , (com.amap.api.maps.MapView) bindings[2]
                , (FloatingActionButton) bindings[3]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[4]
                , (FloatingActionButton) bindings[7]
                , (TextView) bindings[6]
        );
        this.toolbar = (FrameToolbarBindingBase) bindings[1];
        // Must follow the assignment above, because it links the toolbar binding that was just
        // stored.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The toolbar is invalidated before the rebind request, so both are dirty when
        // executeBindings runs.
        toolbar.invalidateAll();
        requestRebind();
    }


}
