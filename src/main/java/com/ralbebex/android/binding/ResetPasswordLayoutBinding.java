/*
 * Abstract ViewDataBinding base that keeps a submit button and three EditTexts as public final
 * fields, assigned once through the protected constructor in its argument order. The subclass
 * supplies the views and all binding logic.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class ResetPasswordLayoutBinding extends ViewDataBinding {

    protected ResetPasswordLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , Button submitButton
        , EditText pswEdit
        , EditText pswAgainEdit
        , EditText oldPswEdit
        ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.pswEdit = pswEdit;
        this.pswAgainEdit = pswAgainEdit;
        this.oldPswEdit = oldPswEdit;
    }

    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText pswEdit;
    @NonNull
    public final EditText pswAgainEdit;
    @NonNull
    public final EditText oldPswEdit;
}
