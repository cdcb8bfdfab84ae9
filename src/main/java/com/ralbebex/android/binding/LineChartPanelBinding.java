/*
 * Binds a line chart panel onto the LineChartBinding base, using the same seven ids as the plain
 * chart layout; the icon, readout and extra layout parameters are passed as null. One dirty flag
 * tracks pending work. invalidateAll sets it to 1 and schedules a rebind, and executeBindings
 * clears it.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralbebex.lampremote.R;

public class LineChartPanelBinding extends LineChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.empty_view, 1);
        viewIdMap.put(R.id.tv_chart_title, 2);
        viewIdMap.put(R.id.ll_choose_type, 3);
        viewIdMap.put(R.id.tv_choose_type, 4);
        viewIdMap.put(R.id.ll_choose_time, 5);
        viewIdMap.put(R.id.tv_choose_time, 6);
        viewIdMap.put(R.id.line_chart, 7);
    }

    public LineChartPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // There are 8 slots, with slot 0 the root LinearLayout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewIdMap));
    }

    private LineChartPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The positions the humidity panel fills with its two icons, readout text, ll_humidity,
        // second layout and frame get null here. Slot 0, the root, sits in the same ninth position
        // in both.
        super(bindingComponent, view, 0
                , (android.view.View) bindings[1]
                , null
                , null
                , null
                , (com.github.mikephil.charting.charts.LineChart) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , null
                , (android.widget.LinearLayout) bindings[0]
                , null
                , null
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the layout tag on the base's infoLayout. Only one tag is cleared here, where the
        // humidity panel clears two.
        this.infoLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    /**
     * Starts at -1, which keeps the binding pending until its first executeBindings.
     */
    private long dirtyFlags = -1;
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
            // Resets the flag only; no view is updated.
            this.dirtyFlags = 0;
        }
    }
}
