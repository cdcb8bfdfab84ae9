/*
 * Binds the device detail screen onto the ChannelBinding base. It maps about twenty labelled views
 * and one included technical-parameter layout out of the view tree and passes them to the base,
 * while keeping the root LinearLayout and inner FrameLayout itself. Pending state is its own dirty
 * flag plus that of the inherited toolbarBinding. invalidateAll marks both and schedules a rebind,
 * executeBindings clears its flag and runs the child's bindings, and hasPendingBindings checks
 * both.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralbebex.lampremote.R;

public class DeviceDetailBinding2 extends ChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // There are 22 slots. Index 0 is the root layout, index 1 the frame that holds the
        // include, index 2 the included binding, and 3 to 21 the id-mapped views.
        includedLayouts = new IncludedLayouts(22);
        // The view at slot 1 contains an include of device_technical_parameter, and that binding
        // is stored at slot 2. This is why no id below uses slot 1 or 2.
        includedLayouts.setIncludes(1
                , new String[] {"device_technical_parameter"}
                , new int[] {2}
                , new int[] {R.layout.device_technical_parameter});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.project_name_ll, 3);
        viewIdMap.put(R.id.device_belong_project_name, 4);
        viewIdMap.put(R.id.device_detail_name_ll, 5);
        viewIdMap.put(R.id.device_name, 6);
        viewIdMap.put(R.id.device_online_status, 7);
        viewIdMap.put(R.id.device_status, 8);
        viewIdMap.put(R.id.device_serial_num, 9);
        viewIdMap.put(R.id.device_command_current, 10);
        viewIdMap.put(R.id.device_command_state, 11);
        viewIdMap.put(R.id.device_channel_num_ll, 12);
        viewIdMap.put(R.id.device_channel_num, 13);
        viewIdMap.put(R.id.device_location_ll, 14);
        viewIdMap.put(R.id.device_location_label, 15);
        viewIdMap.put(R.id.device_location_lon, 16);
        viewIdMap.put(R.id.device_location_lat, 17);
        viewIdMap.put(R.id.ll_device_setup, 18);
        viewIdMap.put(R.id.more_device_detail, 19);
        viewIdMap.put(R.id.to_online_connect_page, 20);
        viewIdMap.put(R.id.online_connect_text_tip, 21);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public DeviceDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, includedLayouts, viewIdMap));
    }

    private DeviceDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 is given to the base. Each cast must match the view type in its
        // slot, or construction throws ClassCastException.
        super(bindingComponent, view, 1
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (com.ralbebex.common.widget.ChannelCommandView) bindings[10]
                , (com.ralbebex.common.widget.ChannelStatusView) bindings[11]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.support.v7.widget.AppCompatTextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[3]
                , (com.ralbebex.android.binding.DeviceTechnicalParameterBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[20]
        );
        // The root and the frame carry layout tags but are not handed to the base, so they are
        // kept here and their tags are cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[1];
        this.rootFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    /**
     * Starts at -1, marking all bits dirty until the first executeBindings.
     */
    private long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending state counts as this binding's, so a toolbar change alone still
        // reports pending work.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value marks pending work. executeBindings resets it to 0 whatever
                // bits are set.
                dirtyFlags = 2;
        }
        // The child is invalidated first so the rebind scheduled next also refreshes the toolbar.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's flag has been
        // cleared.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
