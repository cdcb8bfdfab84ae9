/*
 * Holds the four views of the QR scan bottom bar for subclasses, each assigned once in the
 * constructor.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class QrScanBottomBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout chooseFromPhoto;
    @NonNull
    public final ImageView ivFlashLight;
    @NonNull
    public final RelativeLayout optionalEntry;
    @NonNull
    public final RelativeLayout openFlashLight;

    protected QrScanBottomBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout albumLayout, ImageView flashlightIcon, RelativeLayout manualInputLayout, RelativeLayout flashlightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter names differ from field names: albumLayout becomes chooseFromPhoto,
        // manualInputLayout becomes optionalEntry and flashlightLayout becomes openFlashLight.
        // Argument order must follow the parameter list.
        this.chooseFromPhoto = albumLayout;
        this.ivFlashLight = flashlightIcon;
        this.optionalEntry = manualInputLayout;
        this.openFlashLight = flashlightLayout;
    }
}
