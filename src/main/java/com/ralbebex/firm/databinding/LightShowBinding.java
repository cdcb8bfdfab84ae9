/*
 * Abstract data-binding base for a layout with a close image, a colour refresh layout, a recycler
 * view, a switch button and a countdown view. A subclass constructor passes the binding component,
 * root and local field count on to ViewDataBinding and hands over the five views, which are kept
 * in final public fields for callers to use directly.
 */
package com.ralbebex.firm.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.common.widget.CountDownView;
import com.ralbebex.common.widget.switchbutton.SwitchButton;

public abstract class LightShowBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ColorRefreshLayout refreshShow;

    @NonNull
    public final RecyclerView rvLightShow;

    @NonNull
    public final SwitchButton switchOn;

    @NonNull
    public final CountDownView viewCountDown;

    protected LightShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatImageView ivClose, ColorRefreshLayout refreshShow,
                               RecyclerView rvLightShow, SwitchButton switchOn,
                               CountDownView viewCountDown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.refreshShow = refreshShow;
        this.rvLightShow = rvLightShow;
        this.switchOn = switchOn;
        this.viewCountDown = viewCountDown;
    }
}
