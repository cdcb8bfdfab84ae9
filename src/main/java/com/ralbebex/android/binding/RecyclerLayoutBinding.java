/*
 * Abstract ViewDataBinding base that forwards its component, root and local field count to
 * ViewDataBinding. It keeps the list container LinearLayout as a public final field and adds no
 * dirty tracking or binding logic.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    protected RecyclerLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , TextView emptyText
        , LinearLayout listContainer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.listContainer = listContainer;
    }

    @NonNull
    public final LinearLayout listContainer;
}
