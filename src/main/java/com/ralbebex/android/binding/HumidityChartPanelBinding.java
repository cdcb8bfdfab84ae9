/*
 * Binds the humidity chart panel onto the LineChartBinding base. It maps an empty view, humidity
 * icons, a readout text, the chart title, the type and time choosers and the chart from the view
 * tree, passes them in, and tracks one dirty flag. No includes are used, so pending state is this
 * binding's flag alone.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralbebex.lampremote.R;

public class HumidityChartPanelBinding extends LineChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids start at 2 because slots 0 and 1 hold tagged layouts rather than id-mapped views. Both
     * of those are passed to the base.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.empty_view, 2);
        viewIdMap.put(R.id.ll_humidity, 3);
        viewIdMap.put(R.id.rl_humidity, 4);
        viewIdMap.put(R.id.humidity_imagview, 5);
        viewIdMap.put(R.id.humidity_imagview_real, 6);
        viewIdMap.put(R.id.humidity_textview, 7);
        viewIdMap.put(R.id.tv_chart_title, 8);
        viewIdMap.put(R.id.ll_choose_type, 9);
        viewIdMap.put(R.id.tv_choose_type, 10);
        viewIdMap.put(R.id.ll_choose_time, 11);
        viewIdMap.put(R.id.tv_choose_time, 12);
        viewIdMap.put(R.id.line_chart, 13);
    }

    public HumidityChartPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // There are 14 slots, indices 0 to 13.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includedLayouts, viewIdMap));
    }

    private HumidityChartPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 0 and 1 both go in as LinearLayouts. Slot 4 (rl_humidity) is cast to FrameLayout,
        // so the layout must use a FrameLayout for that id or the cast throws.
        super(bindingComponent, view, 0
                , (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.github.mikephil.charting.charts.LineChart) bindings[13]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
        );
        // Clears the tags on the two layouts the base exposes as infoLayout and optionLayout, so
        // they no longer look unbound.
        this.infoLayout.setTag(null);
        this.optionLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    /**
     * Starts at -1, which keeps hasPendingBindings true until the first executeBindings.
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
            // Only the flag is reset; no view values are written.
            this.dirtyFlags = 0;
        }
    }
}
