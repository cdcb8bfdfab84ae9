/*
 * Abstract base for a dialog binding. It forwards only the component, root view and field count to
 * ViewDataBinding and stores none of the view arguments.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class DialogBaseBinding extends ViewDataBinding {

    protected DialogBaseBinding(Object bindingComponent, View view, int localFieldCount, Button leftButton, Button rightButton, EditText firstInput, EditText secondInput, EditText thirdInput) {
        super(bindingComponent, view, localFieldCount);
    }
}
