/*
 * Binds a device-check form layout to CheckInfoBinding's fields. It includes no other layout and
 * binds no variables, so its only state is a dirty flag. The public constructor maps the tree into
 * a twelve-slot array, with slot 0 the root LinearLayout and slots 1 to 11 the views keyed by id.
 * The private constructor casts each slot into the superclass, and invalidateAll sets the flag and
 * schedules a rebind that only clears it.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.lampremote.R;

public class CheckInfoBindingImpl extends CheckInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // There are no included layouts, so mapBindings gets null here and resolves views by id
        // alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_info_device_serial, 1);
        sViewsWithIds.put(R.id.check_info_device_name, 2);
        sViewsWithIds.put(R.id.check_info_device_channel, 3);
        sViewsWithIds.put(R.id.et_iccid, 4);
        sViewsWithIds.put(R.id.check_info_device_location, 5);
        sViewsWithIds.put(R.id.check_info_project_name, 6);
        sViewsWithIds.put(R.id.check_info_project_desc, 7);
        sViewsWithIds.put(R.id.check_info_cb_initdevice, 8);
        sViewsWithIds.put(R.id.check_info_project_use_device_location, 9);
        sViewsWithIds.put(R.id.check_info_pre_step, 10);
        sViewsWithIds.put(R.id.check_info_save, 11);
    }

    public CheckInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CheckInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The argument order
        // follows the superclass constructor, not slot order: slot 8 goes first and slot 4 last.
        // Reordering a slot or a parameter means changing both sides together.
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (AppCompatCheckBox) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, executing bindings only marks the state clean.
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }


}
