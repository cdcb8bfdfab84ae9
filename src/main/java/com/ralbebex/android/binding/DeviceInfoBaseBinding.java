/*
 * Holds the device information layout's views as public final fields, set once by the protected
 * constructor. The included toolbar's own binding is kept as a field and registered as contained,
 * so it is tied to this binding's rebind cycle instead of running on its own.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ralbebex.common.binding.FrameToolbarBindingBase;

/**
 * Base for the device information check page: the device and project values, the back and
 * rebind actions and the included toolbar.
 */
public abstract class DeviceInfoBaseBinding extends ViewDataBinding {

    /**
     * Eleven arguments follow localFieldCount. Ten are TextViews, so the compiler cannot catch two
     * of them given in the wrong order.
     */
    protected DeviceInfoBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView back
        , TextView deviceChannleNum
        , FrameToolbarBindingBase toolbarInclude
        , TextView deviceLocation
        , TextView deviceLocationLat
        , TextView deviceLocationLon
        , TextView deviceName
        , TextView deviceSerial
        , TextView projectDescription
        , TextView projectName
        , TextView rebind
        ) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.deviceChannleNum = deviceChannleNum;
        this.toolbarInclude = toolbarInclude;
        // Marking the toolbar binding as contained makes it pass its rebind requests up to this
        // binding, so both refresh in one pass. The call reads the field, so it must come after
        // the assignment above.
        setContainedBinding(this.toolbarInclude);
        this.deviceLocation = deviceLocation;
        this.deviceLocationLat = deviceLocationLat;
        this.deviceLocationLon = deviceLocationLon;
        this.deviceName = deviceName;
        this.deviceSerial = deviceSerial;
        this.projectDescription = projectDescription;
        this.projectName = projectName;
        this.rebind = rebind;
    }

    @NonNull
    public final TextView back;
    @NonNull
    public final TextView deviceChannleNum;
    @NonNull
    public final FrameToolbarBindingBase toolbarInclude;
    @NonNull
    public final TextView deviceLocation;
    @NonNull
    public final TextView deviceLocationLat;
    @NonNull
    public final TextView deviceLocationLon;
    @NonNull
    public final TextView deviceName;
    @NonNull
    public final TextView deviceSerial;
    @NonNull
    public final TextView projectDescription;
    @NonNull
    public final TextView projectName;
    @NonNull
    public final TextView rebind;
}
