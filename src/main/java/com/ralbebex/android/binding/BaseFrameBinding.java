/*
 * Base for a binding with no named views: its constructor only passes the binding component, root
 * and observed-field count to ViewDataBinding.
 */
package com.ralbebex.android.binding;

import android.view.View;

public abstract class BaseFrameBinding extends android.databinding.ViewDataBinding {

    protected BaseFrameBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
