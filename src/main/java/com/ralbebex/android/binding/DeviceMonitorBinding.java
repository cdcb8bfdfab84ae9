/*
 * Binds a monitoring layout of fourteen TextViews to DeviceTechnicalParameterBinding's fields.
 * mapBindings fills a 15-slot array using the id-to-slot table in the static block, with the root
 * LinearLayout in slot 0. The private constructor casts every other slot to TextView in the
 * superclass's parameter order. The layout has no expressions, so the dirty flag only marks that a
 * rebind was requested.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbebex.lampremote.R;

public class DeviceMonitorBinding extends DeviceTechnicalParameterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 14 come from this table and slot 0 is the root, hence the array size of 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_total_voltage, 1);
        sViewsWithIds.put(R.id.device_total_current, 2);
        sViewsWithIds.put(R.id.a_phase_current, 3);
        sViewsWithIds.put(R.id.b_phase_current, 4);
        sViewsWithIds.put(R.id.c_phase_current, 5);
        sViewsWithIds.put(R.id.humidity, 6);
        sViewsWithIds.put(R.id.device_temperature, 7);
        sViewsWithIds.put(R.id.device_total_power, 8);
        sViewsWithIds.put(R.id.a_phase_voltage, 9);
        sViewsWithIds.put(R.id.b_phase_voltage, 10);
        sViewsWithIds.put(R.id.c_phase_voltage, 11);
        sViewsWithIds.put(R.id.electric_energy, 12);
        sViewsWithIds.put(R.id.illuminance, 13);
        sViewsWithIds.put(R.id.empty, 14);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public DeviceMonitorBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DeviceMonitorBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every argument is a TextView, so neither the compiler nor the casts catch a wrong
        // position. Order follows the superclass constructor, not this table: slot 3 goes first
        // and slot 1 goes tenth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is no longer needed after mapping; setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and requests the first binding pass, which
        // writes nothing.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Held under the same monitor as the read and the clear below.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so the pass only resets the flag to 0.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
