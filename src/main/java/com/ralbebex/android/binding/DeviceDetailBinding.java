/*
 * Binds a device detail layout with a ScrollView root to the view references of
 * MainContentBinding. mapBindings walks the inflated tree into a 12-slot array, with the root at
 * slot 0 and eleven id-mapped views at slots 1 to 11. The private constructor casts these into the
 * superclass in its parameter order. No variables are bound, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear one dirty flag under the binding's own lock.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.ralbebex.lampremote.R;

public class DeviceDetailBinding extends MainContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers are the indexes the private constructor reads. Changing a number here
        // needs the matching cast below changed too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.device_ll_operation_record, 2);
        sViewsWithIds.put(R.id.project_detail_ll_offline, 3);
        sViewsWithIds.put(R.id.project_detail_tv_time_offline, 4);
        sViewsWithIds.put(R.id.device_close_command_layout, 5);
        sViewsWithIds.put(R.id.device_tv_close_command, 6);
        sViewsWithIds.put(R.id.init_predefine_command_layout, 7);
        sViewsWithIds.put(R.id.predefined_command_layout, 8);
        sViewsWithIds.put(R.id.create_predefine_command_layout, 9);
        sViewsWithIds.put(R.id.predefined_arrow, 10);
        sViewsWithIds.put(R.id.predefined_command_rv, 11);
    }

    // non-zero while a rebind is pending
    private long mDirtyFlags;

    // views
    @NonNull
    private final ScrollView mRootView;

    public DeviceDetailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is slot 0 for the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DeviceDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the superclass parameter order. For example, the image view at slot 9
        // is the second argument, ahead of the layout at slot 5.
        super(bindingComponent, root,
                0
                , (android.widget.LinearLayout) bindings[1]
                , (android.support.v7.widget.AppCompatImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.support.v7.widget.AppCompatImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (android.support.v7.widget.RecyclerView) bindings[11]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]);
        this.mDirtyFlags = -1;

        this.mRootView = (ScrollView) bindings[0];
        // mapBindings locates bound views by their tags, so once mapping is done the root's tag is
        // cleared and setRootTag links the root to this binding.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, so this is true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
