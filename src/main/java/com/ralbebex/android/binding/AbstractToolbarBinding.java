/*
 * Base binding for a layout built around a toolbar, a hint label and a view stub, exposing those
 * three as public final fields set once in the constructor.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class AbstractToolbarBinding extends ViewDataBinding {
    
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvHint;
    /**
     * Held as a ViewStubProxy rather than the raw ViewStub, so callers reach the stub's inflated
     * view and its binding through the proxy.
     */
    @NonNull
    public final android.databinding.ViewStubProxy viewStub;

    protected AbstractToolbarBinding(Object bindingComponent, View view, int localFieldCount,
                                     FrameLayout containerAlert, FrameLayout containerChart, FrameLayout containerDetail,
                                     FrameLayout containerLoop, Toolbar toolbar, TextView tvHint, android.databinding.ViewStubProxy viewStub) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        this.tvHint = tvHint;
        this.viewStub = viewStub;
    }
}
