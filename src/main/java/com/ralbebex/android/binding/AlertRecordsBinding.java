/*
 * Binds the alert-records layout to AlertsBaseBinding. mapBindings walks the inflated view tree
 * once and returns an array with the root in slot 0 and each view whose id is in viewIdMap at that
 * id's slot. The private constructor hands those views to the base class. No variables are bound,
 * so dirtyFlags only records that a rebind was asked for: invalidateAll raises it and schedules a
 * pass, and executeBindings clears it.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbebex.lampremote.R;

public class AlertRecordsBinding extends AlertsBaseBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    
    /**
     * Maps each id to its array slot for mapBindings. Slots 1 to 7 hold the named views, which is
     * why the array size passed below is 8.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        viewIdMap.put(R.id.ll_alert_door, 1);
        viewIdMap.put(R.id.error_iv_door_status, 2);
        viewIdMap.put(R.id.ll_alert_voltage, 3);
        viewIdMap.put(R.id.error_iv_voltage_current_alert, 4);
        viewIdMap.put(R.id.ll_alert_channel_trip, 5);
        viewIdMap.put(R.id.error_iv_channel_tripped_alert, 6);
        viewIdMap.put(R.id.detail_ll_alert_records, 7);
    }

    @NonNull
    private final LinearLayout root;
    
    public AlertRecordsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    
    private AlertRecordsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        
        // The arguments run in alphabetical order of the ids, not slot order:
        // detail_ll_alert_records at slot 7 comes first and ll_alert_voltage at slot 3 comes last.
        // Each cast must match the view at its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[7],
                (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[4], (LinearLayout) bindings[5],
                (LinearLayout) bindings[1], (LinearLayout) bindings[3]);
        
        this.root = (LinearLayout) bindings[0];
        // Removes the layout tag that marked the root for mapBindings. setRootTag then attaches
        // this binding to the root view so the binding can be looked up from that view.
        this.root.setTag(null);
        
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
     * Starts with every bit set. The constructor's invalidateAll replaces it with 1, and it reads
     * 0 only after executeBindings has run.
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
