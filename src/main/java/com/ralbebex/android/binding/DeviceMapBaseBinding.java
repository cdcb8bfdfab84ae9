/*
 * Holds public, final references to the views of a device map screen (a MapView, two floating
 * buttons, text views and layouts) so that a concrete binding hands them over once and callers use
 * them directly. The protected constructor forwards the binding component, root and local field
 * count to ViewDataBinding, then stores the views.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;

public abstract class DeviceMapBaseBinding extends ViewDataBinding {

    @NonNull
    public final MapView mapView;
    @NonNull
    public final FloatingActionButton locateButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Parameters are positional. The two FloatingActionButton parameters and the four TextView
     * parameters can be swapped without a compile error, so argument order must match exactly in
     * every subclass.
     */
    protected DeviceMapBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MapView mapView, FloatingActionButton locateButton, TextView titleText, RelativeLayout bottomBar, FloatingActionButton addButton, TextView infoText, FrameLayout layout, AppCompatImageView iconView, LinearLayout contentLayout, TextView statusText, TextView valueText, LinearLayout footerLayout) {
        // Must run first; the assignments below only store the given references.
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.locateButton = locateButton;
        this.titleText = titleText;
        this.bottomBar = bottomBar;
        this.addButton = addButton;
        this.infoText = infoText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
    }
}
