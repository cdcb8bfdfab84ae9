/*
 * Abstract ViewDataBinding base whose protected constructor forwards the binding component, root
 * view and local field count to ViewDataBinding. It declares no fields or methods of its own.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;

public abstract class RetrievePasswordLayoutBinding extends ViewDataBinding {

    protected RetrievePasswordLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , Button getCodeButton
        , TextInputEditText phoneEdit
        , TextInputEditText msgCodeEdit
        , TextInputLayout phoneInputLayout
        , TextInputLayout msgCodeInputLayout
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
