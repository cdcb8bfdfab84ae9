/*
 * Binds a device detail layout: a LinearLayout root, a FrameLayout holding an included
 * technical-parameter layout, and nineteen id-mapped views. mapBindings fills a 22-slot array. The
 * constructor passes twenty of those slots to the superclass in its parameter order and keeps the
 * root and the frame itself. Invalidation, the pending check and rebinding each cover this dirty
 * flag and the superclass's toolbarBinding.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.widget.ChannelCommandView;
import com.ralbebex.common.widget.ChannelStatusView;
import com.ralbebex.lampremote.R;

public class DeviceDetailBinding3 extends ChannelBinding{
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Twenty-two slots: 0 and 1 come from layout tags, 2 holds the included binding, and 3 to
        // 21 come from the id table.
        includes = new IncludedLayouts(22);
        // The include sits inside the view in slot 1, the FrameLayout kept as detailFrame, and its
        // binding goes to slot 2.
        includes.setIncludes(1
                , new String[] {"device_technical_parameter"}
                , new int[] {2}
                , new int[] {R.layout.device_technical_parameter});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.project_name_ll, 3);
        viewsWithIds.put(R.id.device_belong_project_name, 4);
        viewsWithIds.put(R.id.device_detail_name_ll, 5);
        viewsWithIds.put(R.id.device_name, 6);
        viewsWithIds.put(R.id.device_online_status, 7);
        viewsWithIds.put(R.id.device_status, 8);
        viewsWithIds.put(R.id.device_serial_num, 9);
        viewsWithIds.put(R.id.device_command_current, 10);
        viewsWithIds.put(R.id.device_command_state, 11);
        viewsWithIds.put(R.id.device_channel_num_ll, 12);
        viewsWithIds.put(R.id.device_channel_num, 13);
        viewsWithIds.put(R.id.device_location_ll, 14);
        viewsWithIds.put(R.id.device_location_label, 15);
        viewsWithIds.put(R.id.device_location_lon, 16);
        viewsWithIds.put(R.id.device_location_lat, 17);
        viewsWithIds.put(R.id.ll_device_setup, 18);
        viewsWithIds.put(R.id.more_device_detail, 19);
        viewsWithIds.put(R.id.to_online_connect_page, 20);
        viewsWithIds.put(R.id.online_connect_text_tip, 21);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout detailFrame;

    public DeviceDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }
    private DeviceDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, not slot order: device_belong_project_name in
        // slot 4 comes first and device_channel_num in slot 13 second. Slot 10 must be a
        // ChannelCommandView, slot 11 a ChannelStatusView and slot 9 an AppCompatTextView, or the
        // casts throw ClassCastException.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[12]
                , (ChannelCommandView) bindings[10]
                , (ChannelStatusView) bindings[11]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[7]
                , (AppCompatTextView) bindings[9]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[21]
                , (LinearLayout) bindings[3]
                , (DeviceTechnicalParameterBinding) bindings[2]
                , (LinearLayout) bindings[20]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The frame in slot 1 also came from a layout tag, and its tag is cleared like the root's
        // before setRootTag runs.
        this.detailFrame = (FrameLayout) bindings[1];
        this.detailFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags is declared at the end of the class, but its initializer still runs
                // before the constructor body, so the write made by the constructor's
                // invalidateAll call is the value that stays.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the superclass's toolbarBinding too, so its work is redone when
        // executeBindings runs it.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
