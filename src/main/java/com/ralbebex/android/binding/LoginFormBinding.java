/*
 * Abstract data-binding base for a form. A subclass passes its mapped views to the constructor,
 * which keeps the submit button, the account, password, code, phone and name inputs, and the
 * included toolbar binding as public final fields. The binding component, root view and local
 * field count go to ViewDataBinding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;

public abstract class LoginFormBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextInputEditText inputAccount;
    @NonNull
    public final TextInputEditText inputPassword;
    @NonNull
    public final AppCompatEditText inputCode;
    /**
     * Holds the binding of an included toolbar layout rather than a view, so the toolbar's own
     * views are reached through it.
     */
    @NonNull
    public final AppBarToolbarBindingBase toolbar;
    @NonNull
    public final AppCompatEditText inputPhone;
    @NonNull
    public final AppCompatEditText inputName;

    protected LoginFormBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView accountIcon, AppCompatImageView passwordIcon, AppCompatImageView codeIcon, AppCompatImageView phoneIcon, AppCompatImageView nameIcon, Button submitButton, TextInputEditText inputAccount, TextInputEditText inputPassword, AppCompatEditText inputCode, AppBarToolbarBindingBase toolbar, AppCompatEditText inputPhone, AppCompatEditText inputName, ImageView forgetPassword, TextInputLayout accountUsernameProof, TextInputLayout accountPasswordProof) {
        super(bindingComponent, view, localFieldCount);
        this.submitButton = submitButton;
        this.inputAccount = inputAccount;
        this.inputPassword = inputPassword;
        this.inputCode = inputCode;
        this.toolbar = toolbar;
        // Registers the toolbar binding as contained in this one, which needs the field to be set
        // first.
        setContainedBinding(this.toolbar);
        this.inputPhone = inputPhone;
        this.inputName = inputName;
    }

}
