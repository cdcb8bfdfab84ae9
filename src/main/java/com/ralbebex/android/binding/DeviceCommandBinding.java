/*
 * Binds the device command layout. It maps the view tree into an 18-slot array, passes the views,
 * cast to their types, to the ChannelControlBaseBinding constructor and keeps the LinearLayout
 * root locally. No variables are bound, so a single dirty flag guarded by the binding's lock is
 * the only state. invalidateAll sets it and schedules a rebind, executeBindings clears it and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.widget.ChannelCommandView;
import com.ralbebex.lampremote.R;

public class DeviceCommandBinding extends ChannelControlBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each id to its slot. Slots 1 to 17 are listed here and slot 0 is the root, which
        // gives the count of 18 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_define_layout, 1);
        sViewsWithIds.put(R.id.voltage_current_threshold, 2);
        sViewsWithIds.put(R.id.ll_single_channel_test, 3);
        sViewsWithIds.put(R.id.combinational_loop_layout, 4);
        sViewsWithIds.put(R.id.device_close_command_layout, 5);
        sViewsWithIds.put(R.id.command_close, 6);
        sViewsWithIds.put(R.id.project_detail_ll_offline, 7);
        sViewsWithIds.put(R.id.project_detail_tv_time_offline, 8);
        sViewsWithIds.put(R.id.device_ll_schedule_list, 9);
        sViewsWithIds.put(R.id.init_predefine_command_layout, 10);
        sViewsWithIds.put(R.id.predefined_command_layout, 11);
        sViewsWithIds.put(R.id.create_predefine_command_layout, 12);
        sViewsWithIds.put(R.id.predefined_arrow, 13);
        sViewsWithIds.put(R.id.predefined_command_rv, 14);
        sViewsWithIds.put(R.id.loop_ll_voltage_current, 15);
        sViewsWithIds.put(R.id.channel_ll_current, 16);
        sViewsWithIds.put(R.id.channel_rv_current, 17);
    }

    public DeviceCommandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private DeviceCommandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order, so changing a slot number means finding every
        // cast that reads it. One argument is passed as null because no mapped id supplies it,
        // which leaves that superclass field null for this layout.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[16], (RecyclerView) bindings[17], (LinearLayout) bindings[4], (ChannelCommandView) bindings[6], (android.support.v7.widget.AppCompatImageView) bindings[12], (LinearLayout) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[3], (LinearLayout) bindings[15], null, (android.support.v7.widget.AppCompatImageView) bindings[13], (LinearLayout) bindings[11], (RecyclerView) bindings[14], (LinearLayout) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings is scheduled once after
        // construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
