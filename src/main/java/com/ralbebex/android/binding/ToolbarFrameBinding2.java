/*
 * Exposes the root LinearLayout of a toolbar-and-content frame layout, set once by a subclass
 * constructor.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class ToolbarFrameBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;

    protected ToolbarFrameBinding2(Object bindingComponent, View root, int localFieldCount
            , FrameLayout content
            , LinearLayout root1
            , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        // The field takes root1, the resolved LinearLayout, not the root View argument that is
        // passed up to the base class.
        this.root = root1;

    }


}
