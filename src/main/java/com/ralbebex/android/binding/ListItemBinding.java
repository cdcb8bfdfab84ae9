/*
 * Abstract data-binding base whose constructor forwards the component, root view and local field
 * count to ViewDataBinding and stores no view.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ListItemBinding extends ViewDataBinding {

    protected ListItemBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
    }

}
