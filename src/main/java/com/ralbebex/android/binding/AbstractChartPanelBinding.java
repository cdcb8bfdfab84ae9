/*
 * Stores nine LinearLayout rows of a chart panel as public final fields, which a generated
 * subclass fills and screens then show, hide or click. The constructor passes the component, root
 * and local field count to ViewDataBinding. It then copies each row as given, with no null check
 * and no included binding to register, so every field stays fixed for the binding's lifetime.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base for the device chart panel: one row per chart kind plus the empty row.
 */
public abstract class AbstractChartPanelBinding extends ViewDataBinding {

    /**
     * All row parameters share one type, so a subclass that swaps two arguments still compiles but
     * stores the wrong row.
     */
    protected AbstractChartPanelBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout chartLlCurrent
        , LinearLayout chartLlElec
        , LinearLayout chartLlEmpty
        , LinearLayout chartLlHumidity
        , LinearLayout chartLlLightingRate
        , LinearLayout chartLlLux
        , LinearLayout chartLlTemperature
        , LinearLayout chartLlVoltage
        , LinearLayout llPower
        ) {
        super(bindingComponent, root, localFieldCount);
        this.chartLlCurrent = chartLlCurrent;
        this.chartLlElec = chartLlElec;
        this.chartLlEmpty = chartLlEmpty;
        this.chartLlHumidity = chartLlHumidity;
        this.chartLlLightingRate = chartLlLightingRate;
        this.chartLlLux = chartLlLux;
        this.chartLlTemperature = chartLlTemperature;
        this.chartLlVoltage = chartLlVoltage;
        this.llPower = llPower;
    }

    @NonNull
    public final LinearLayout chartLlCurrent;
    @NonNull
    public final LinearLayout chartLlElec;
    @NonNull
    public final LinearLayout chartLlEmpty;
    @NonNull
    public final LinearLayout chartLlHumidity;
    @NonNull
    public final LinearLayout chartLlLightingRate;
    @NonNull
    public final LinearLayout chartLlLux;
    @NonNull
    public final LinearLayout chartLlTemperature;
    @NonNull
    public final LinearLayout chartLlVoltage;
    @NonNull
    public final LinearLayout llPower;
}
