/*
 * Base for a binding of a layout with a Toolbar and a content FrameLayout. Subclasses pass both
 * views after the binding component, root and observed-field count.
 */
package com.ralbebex.android.binding;

import android.view.View;

public abstract class BaseToolbarBinding extends android.databinding.ViewDataBinding {


    protected BaseToolbarBinding(Object _bindingComponent, View _root,
            int _localFieldCount
        , android.widget.FrameLayout content
        , android.support.v7.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
