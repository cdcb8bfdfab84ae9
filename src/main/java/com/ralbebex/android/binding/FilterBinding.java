/*
 * Abstract binding for a filter layout. A subclass supplies the inflated views through the
 * constructor, and this class exposes the included filter binding as a public field. It also
 * registers that binding as contained in this one. _localFieldCount is passed on to
 * ViewDataBinding as the number of observed fields, not the number of views.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.FrameToolbarBindingBase;
import com.ralbebex.common.widget.MarqueeView;

public abstract class FilterBinding extends ViewDataBinding {

    @NonNull
    public final FrameToolbarBindingBase includedFilter;

    protected FilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameToolbarBindingBase includedFilter
        , android.support.v7.widget.AppCompatButton filterBottomReset
        , android.support.v7.widget.AppCompatButton filterBottomSubmit
        , EditText filterEtDeviceId
        , EditText filterEtDeviceIm
        , EditText filterEtDeviceName
        , EditText filterEtDeviceSim
        , EditText filterEtNodeName
        , LinearLayout filterLlTab
        , android.support.v7.widget.AppCompatRadioButton filterRbAll
        , android.support.v7.widget.AppCompatRadioButton filterRbHistory
        , android.support.v7.widget.AppCompatRadioButton filterRbNode
        , android.support.v7.widget.AppCompatRadioButton filterRbOnline
        , TextView filterTvDeviceVendor
        , TextView filterTvDlcVendor
        , android.support.v7.widget.AppCompatButton filterTvEndDate
        , TextView filterTvLamps
        , TextView filterTvNodeTotal
        , TextView filterTvOfflineVendor
        , MarqueeView filterTvPower
        , MarqueeView filterTvStatus
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedFilter = includedFilter;
        // Has to come after the field is assigned, since it passes this.includedFilter. Once
        // linked, the child binding routes its rebind requests through this containing binding.
        setContainedBinding( this.includedFilter);
    }
}
