package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class QrScanBottomBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout albumLayout;
    @NonNull
    public final ImageView flashlightIcon;
    @NonNull
    public final RelativeLayout flashlightLayout;
    @NonNull
    public final RelativeLayout bottomLayout;

    protected QrScanBottomBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout albumLayout, ImageView flashlightIcon, RelativeLayout flashlightLayout, RelativeLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumLayout = albumLayout;
        this.flashlightIcon = flashlightIcon;
        this.flashlightLayout = flashlightLayout;
        this.bottomLayout = bottomLayout;
    }
}
