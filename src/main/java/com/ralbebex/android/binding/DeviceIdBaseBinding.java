/*
 * Declares the views shared by device-ID entry bindings: an included toolbar binding, the ID edit
 * field, a clear icon and three text views, all assigned once in the constructor.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;

public abstract class DeviceIdBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarToolbarBindingBase toolbarTransparent;
    @NonNull
    public final EditText deviceIdEdit;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final TextView checkResultTip;
    @NonNull
    public final TextView nextStep;
    @NonNull
    public final TextView tipText;

    protected DeviceIdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarToolbarBindingBase toolbarTransparent, TextView checkResultTip, EditText deviceIdEdit, ImageView clearIcon, TextView nextStep, TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarTransparent = toolbarTransparent;
        // Registers the included toolbar binding as a child of this one. A subclass relies on this
        // link when it forwards invalidateAll and executeBindings to toolbarTransparent.
        setContainedBinding(this.toolbarTransparent);
        this.tipText = tipText;
        this.deviceIdEdit = deviceIdEdit;
        this.clearIcon = clearIcon;
        this.checkResultTip = checkResultTip;
        this.nextStep = nextStep;
    }
}
