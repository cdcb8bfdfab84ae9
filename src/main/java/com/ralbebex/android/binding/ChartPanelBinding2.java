/*
 * Binds a chart panel layout whose root is a ConstraintLayout holding nine LinearLayouts found by
 * id. The public constructor has ViewDataBinding.mapBindings walk the inflated view tree into a
 * ten-slot array using viewIdMap. The private constructor casts those slots and hands them to the
 * superclass. No variables are bound, so dirtyFlags is the only state: invalidateAll marks it and
 * schedules a rebind, and executeBindings just clears it.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbebex.lampremote.R;

public class ChartPanelBinding2 extends AbstractChartPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includes = null;
        // Each id maps to its slot in the bindings array, and slot 0 is kept for the root, so the
        // ten slots passed to mapBindings cover 0 through 9.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.chart_ll_elec, 1);
        viewIdMap.put(R.id.chart_ll_current, 2);
        viewIdMap.put(R.id.chart_ll_temperature, 3);
        viewIdMap.put(R.id.chart_ll_lux, 4);
        viewIdMap.put(R.id.chart_ll_lighting_rate, 5);
        viewIdMap.put(R.id.chart_ll_voltage, 6);
        viewIdMap.put(R.id.ll_power, 7);
        viewIdMap.put(R.id.chart_ll_humidity, 8);
        viewIdMap.put(R.id.chart_ll_empty, 9);
    }

    public ChartPanelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private ChartPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the id names rather than slot order, e.g.
        // chart_ll_current sits in slot 2 yet comes first. Each cast must match the view type in
        // the layout or construction throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[1], (LinearLayout) bindings[9], (LinearLayout) bindings[8], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[3], (LinearLayout) bindings[6], (LinearLayout) bindings[7]);
        // -1 sets every flag bit; invalidateAll below narrows it to 1 and schedules the first
        // rebind.
        dirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
