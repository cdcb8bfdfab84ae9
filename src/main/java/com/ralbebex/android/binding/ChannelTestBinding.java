/*
 * Binds the channel test layout to ChannelControlBaseBinding. mapBindings fills an 18-slot array
 * with the root at slot 0 and the 17 ids of viewIdMap at slots 1 to 17, and the private
 * constructor casts each slot into the base class's argument list. The binding has no variables,
 * so its dirty flag only tracks whether a requested rebind has run: invalidateAll raises it and
 * executeBindings clears it.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.widget.ChannelCommandView;
import com.ralbebex.lampremote.R;

public class ChannelTestBinding extends ChannelControlBaseBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    
    /**
     * Every slot here must stay below the 18 passed to mapBindings. A new id needs the next free
     * slot and a larger count.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        viewIdMap.put(R.id.channel_define_layout, 1);
        viewIdMap.put(R.id.voltage_current_threshold, 2);
        viewIdMap.put(R.id.ll_single_channel_test, 3);
        viewIdMap.put(R.id.combinational_loop_layout, 4);
        viewIdMap.put(R.id.device_close_command_layout, 5);
        viewIdMap.put(R.id.command_close, 6);
        viewIdMap.put(R.id.project_detail_ll_offline, 7);
        viewIdMap.put(R.id.project_detail_tv_time_offline, 8);
        viewIdMap.put(R.id.device_ll_schedule_list, 9);
        viewIdMap.put(R.id.init_predefine_command_layout, 10);
        viewIdMap.put(R.id.predefined_command_layout, 11);
        viewIdMap.put(R.id.create_predefine_command_layout, 12);
        viewIdMap.put(R.id.predefined_arrow, 13);
        viewIdMap.put(R.id.predefined_command_rv, 14);
        viewIdMap.put(R.id.loop_ll_voltage_current, 15);
        viewIdMap.put(R.id.channel_ll_current, 16);
        viewIdMap.put(R.id.channel_rv_current, 17);
    }

    @NonNull
    private final LinearLayout rootLayout;
    
    public ChannelTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }
    
    private ChannelTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run in alphabetical order of the ids, not slot order. For example,
        // channel_define_layout (slot 1) comes first and voltage_current_threshold (slot 2) comes
        // last. A cast that does not match its view throws ClassCastException when the binding is
        // built.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1],
                (LinearLayout) bindings[16], (RecyclerView) bindings[17], (LinearLayout) bindings[4],
                (ChannelCommandView) bindings[6], (AppCompatImageView) bindings[12], (LinearLayout) bindings[5],
                (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[3],
                (LinearLayout) bindings[15], null, (AppCompatImageView) bindings[13],
                (LinearLayout) bindings[11], (RecyclerView) bindings[14], (LinearLayout) bindings[7],
                (TextView) bindings[8], (LinearLayout) bindings[2]);
        
        
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag mapBindings used to find the root. setRootTag below stores this
        // binding on that view instead.
        this.rootLayout.setTag(null);
        
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * Starts fully set, and invalidateAll in the constructor narrows it to 1. hasPendingBindings
     * stays true until executeBindings writes 0.
     */
    private long dirtyFlags = -1L;
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
