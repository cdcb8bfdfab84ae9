/*
 * Abstract binding that exposes an included AbstractChartPanelBinding as toolbarInclude. It
 * registers that binding as contained, so rebind requests from the child pass through this
 * binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ToolbarIncludeBinding extends ViewDataBinding {

    @NonNull
    public final AbstractChartPanelBinding toolbarInclude;

    protected ToolbarIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AbstractChartPanelBinding toolbarInclude
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarInclude = toolbarInclude;
        setContainedBinding( this.toolbarInclude);
    }
}
