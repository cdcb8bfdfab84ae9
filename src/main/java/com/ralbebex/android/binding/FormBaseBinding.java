/*
 * Holds a form's submit button and four text inputs as final fields for a data binding, each set
 * once from a subclass constructor. The views are stored in the order given, so a subclass must
 * pass each input in its intended position.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class FormBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final EditText thirdInput;
    @NonNull
    public final EditText fourthInput;

    protected FormBaseBinding(Object bindingComponent, View view, int localFieldCount, Button submitButton, EditText firstInput, EditText secondInput, EditText thirdInput, EditText fourthInput) {
        super(bindingComponent, view, localFieldCount);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
    }
}
