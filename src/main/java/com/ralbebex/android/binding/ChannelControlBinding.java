/*
 * Binds the channel control layout by mapping the view tree into a 19-slot array and casting each
 * slot to its view type for ChannelControlBaseBinding. The static table decides which slot each
 * view id lands in, and the root takes slot 0. The private constructor then reorders those slots
 * into the superclass parameter order. The layout has no variables or expressions, so the dirty
 * flag only records that a rebind was requested and executeBindings merely clears it.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbebex.lampremote.R;

public class ChannelControlBinding extends ChannelControlBaseBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to an array slot; slots 1 to 18 come from here and slot 0 is the root,
        // which gives the size 19 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_define_layout, 1);
        sViewsWithIds.put(R.id.voltage_current_threshold, 2);
        sViewsWithIds.put(R.id.ll_single_channel_test, 3);
        sViewsWithIds.put(R.id.combinational_loop_layout, 4);
        sViewsWithIds.put(R.id.device_close_command_layout, 5);
        sViewsWithIds.put(R.id.command_close, 6);
        sViewsWithIds.put(R.id.device_ll_schedule_list, 7);
        sViewsWithIds.put(R.id.project_detail_ll_offline, 8);
        sViewsWithIds.put(R.id.project_detail_tv_time_offline, 9);
        sViewsWithIds.put(R.id.init_predefine_command_layout, 10);
        sViewsWithIds.put(R.id.predefined_command_layout, 11);
        sViewsWithIds.put(R.id.create_predefine_command_layout, 12);
        sViewsWithIds.put(R.id.predefined_arrow, 13);
        sViewsWithIds.put(R.id.predefined_command_rv, 14);
        sViewsWithIds.put(R.id.loop_ll_voltage_current, 15);
        sViewsWithIds.put(R.id.loop_tv_voltage_current, 16);
        sViewsWithIds.put(R.id.channel_ll_current, 17);
        sViewsWithIds.put(R.id.channel_rv_current, 18);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ChannelControlBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the array indexed by the slots above;
        // chaining to the private constructor lets that array exist before super must be called.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ChannelControlBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked. Arguments follow the superclass
        // order, not slot order: for example, slot 17 comes second because channelCurrentLayout is
        // the second view parameter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ralbebex.common.widget.ChannelCommandView) bindings[6]
            , (android.support.v7.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.support.v7.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that mapping is done; setRootTag then stores this binding on
        // the root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so dirtyFlags ends at 0x1 rather than all ones, and a
        // first binding pass is requested.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The set here, the read in hasPendingBindings and the clear in executeBindings all hold
        // this object's monitor, so they never interleave.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; once executeBindings has cleared the flag this
            // returns false until the next invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is written because the layout declares nothing to bind.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
