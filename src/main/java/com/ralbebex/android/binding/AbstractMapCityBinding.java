/*
 * Abstract base for the map city layout binding; its constructor hands the binding component, root
 * view and local field count to ViewDataBinding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractMapCityBinding extends ViewDataBinding {

    protected AbstractMapCityBinding(Object bindingComponent, View view, int localFieldCount,
                                     RecyclerView rvMapCity) {
        super(bindingComponent, view, localFieldCount);
    }
}
