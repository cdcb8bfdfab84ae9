/*
 * Binds the new-device form layout to the device form base. A LinearLayout root sits over a
 * ScrollView holding the serial text, the name, channel, ICCID and address editors, the location
 * row, the init check box and two next buttons. The static id table gives each of the thirteen
 * views a slot from 1 to 13, and mapBindings fills a fourteen-slot array with the root at 0. The
 * private constructor then casts each slot in the base's parameter order. No expressions are
 * bound, so rebinding only clears the dirty flags.
 */
package com.ralbebex.android.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralbebex.lampremote.R;

public class NewDeviceBinding2  extends com.ralbebex.android.binding.BaseDeviceFormBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must agree with the casts in the constructor. Changing one without the
        // other wires a field to the wrong view or throws ClassCastException.
        sViewsWithIds.put(R.id.new_project_layout, 1);
        sViewsWithIds.put(R.id.tv_device_serial, 2);
        sViewsWithIds.put(R.id.et_device_name, 3);
        sViewsWithIds.put(R.id.et_device_channel_number, 4);
        sViewsWithIds.put(R.id.et_iccid, 5);
        sViewsWithIds.put(R.id.qr_iccid, 6);
        sViewsWithIds.put(R.id.tv_device_location, 7);
        sViewsWithIds.put(R.id.iv_clear_location, 8);
        sViewsWithIds.put(R.id.onekey_get_location, 9);
        sViewsWithIds.put(R.id.et_device_address, 10);
        sViewsWithIds.put(R.id.cb_init_device, 11);
        sViewsWithIds.put(R.id.device_new_project_next, 12);
        sViewsWithIds.put(R.id.device_choose_project_next, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public NewDeviceBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NewDeviceBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, cbInitDevice is the first parameter and reads slot 11, which the table gave
        // to cb_init_device. The ScrollView in slot 1 goes to the newProjectLayout parameter.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatCheckBox) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.support.v7.widget.AppCompatEditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.support.v7.widget.AppCompatEditText) bindings[3]
            , (android.support.v7.widget.AppCompatEditText) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[8]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind only after every field has been set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
