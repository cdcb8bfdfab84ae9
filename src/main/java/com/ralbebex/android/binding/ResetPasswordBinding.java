/*
 * Abstract base for a password reset screen binding that exposes its views as public final fields:
 * an included toolbar binding, hint and forgot texts, account and password inputs with their
 * icons, and a submit button. The protected constructor receives every view already located and
 * only stores them.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;

public abstract class ResetPasswordBinding extends ViewDataBinding {

    protected ResetPasswordBinding(Object bindingComponent, View root, int localFieldCount, AppBarToolbarBindingBase toolbarInclude, TextView hintText, Button submitButton, EditText accountInput, EditText passwordInput, AppCompatImageView accountIcon, AppCompatImageView passwordIcon, TextView forgotText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        // Registers the included toolbar binding as contained, so its rebinds are driven through
        // this binding.
        this.setContainedBinding(this.toolbarInclude);
        this.hintText = hintText;
        this.submitButton = submitButton;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.accountIcon = accountIcon;
        this.passwordIcon = passwordIcon;
        this.forgotText = forgotText;
    }

    @NonNull
    public final EditText accountInput;
    @NonNull
    public final AppCompatImageView accountIcon;
    @NonNull
    public final TextView forgotText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final AppCompatImageView passwordIcon;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final AppBarToolbarBindingBase toolbarInclude;
}
