/*
 * Holds the technical parameter layout's TextViews as public final fields, set once by the
 * protected constructor that a concrete binding calls after mapping the layout. Nothing here
 * formats or fills values; callers write each reading's text into its field themselves.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Base for the device's technical parameters: phase currents and voltages, totals, energy and the
 * sensor readings.
 */
public abstract class DeviceTechnicalParameterBinding extends ViewDataBinding {

    /**
     * All fourteen views after localFieldCount are TextViews, so the compiler cannot catch two
     * arguments given in the wrong order. Each argument must match the field of the same name, or
     * one reading shows in another's place.
     */
    protected DeviceTechnicalParameterBinding(Object bindingComponent, View root, int localFieldCount
        , TextView aPhaseCurrentView
        , TextView aPhaseVoltageView
        , TextView bPhaseCurrentView
        , TextView bPhaseVoltageView
        , TextView cPhaseCurrentView
        , TextView cPhaseVoltageView
        , TextView temperatureView
        , TextView totalCurrentView
        , TextView totalPowerView
        , TextView avgVoltageView
        , TextView electricEnergyView
        , TextView emptyView
        , TextView humidityView
        , TextView illuminanceView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.aPhaseCurrentView = aPhaseCurrentView;
        this.aPhaseVoltageView = aPhaseVoltageView;
        this.bPhaseCurrentView = bPhaseCurrentView;
        this.bPhaseVoltageView = bPhaseVoltageView;
        this.cPhaseCurrentView = cPhaseCurrentView;
        this.cPhaseVoltageView = cPhaseVoltageView;
        this.temperatureView = temperatureView;
        this.totalCurrentView = totalCurrentView;
        this.totalPowerView = totalPowerView;
        this.avgVoltageView = avgVoltageView;
        // The assignments mirror the parameter list one to one; a field added to the constructor
        // needs its own assignment here, or the final field fails to compile.
        this.electricEnergyView = electricEnergyView;
        this.emptyView = emptyView;
        this.humidityView = humidityView;
        this.illuminanceView = illuminanceView;
    }

    @NonNull
    public final TextView aPhaseCurrentView;
    @NonNull
    public final TextView aPhaseVoltageView;
    @NonNull
    public final TextView bPhaseCurrentView;
    @NonNull
    public final TextView bPhaseVoltageView;
    @NonNull
    public final TextView cPhaseCurrentView;
    @NonNull
    public final TextView cPhaseVoltageView;
    @NonNull
    public final TextView temperatureView;
    @NonNull
    public final TextView totalCurrentView;
    @NonNull
    public final TextView totalPowerView;
    /**
     * The total voltage of the device.
     */
    @NonNull
    public final TextView avgVoltageView;
    @NonNull
    public final TextView electricEnergyView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView humidityView;
    @NonNull
    public final TextView illuminanceView;
}
