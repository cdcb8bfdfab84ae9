/*
 * Holds public, final references to the views of a device list screen (buttons, check boxes,
 * lists, labels, an icon, a toolbar and a refresh layout) for a concrete binding to fill. The
 * protected constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores each view. Nothing here updates the views afterward.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class DeviceListBaseBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final CheckBox firstCheckBox;
    @NonNull
    public final CheckBox secondCheckBox;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ColorRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;

    /**
     * Parameters are positional and several share a type, such as the two CheckBox, two
     * RecyclerView and three TextView parameters. A caller that swaps two of them still compiles
     * but wires the wrong view to a field.
     */
    protected DeviceListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton addButton, Toolbar toolbar, Button submitButton, CheckBox firstCheckBox, CheckBox secondCheckBox, ConstraintLayout layout, ConstraintLayout contentLayout, AppCompatImageView iconView, ColorRefreshLayout refreshLayout, RecyclerView firstList, RecyclerView secondList, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        // Must run before the assignments; the rest of the constructor only stores references.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.refreshLayout = refreshLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
