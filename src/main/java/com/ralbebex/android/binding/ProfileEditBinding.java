/*
 * Abstract binding for a profile editing form. A subclass passes in twelve views through the
 * constructor, and eight of them are exposed as public final fields. The fields are assigned once
 * during construction, so callers can use them directly once the binding exists.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbebex.common.widget.ShapedImageView;

public abstract class ProfileEditBinding extends ViewDataBinding {

    @NonNull
    public final ShapedImageView avatarImage;

    @NonNull
    public final android.support.v7.widget.AppCompatButton submitButton;

    @NonNull
    public final android.support.v7.widget.AppCompatEditText usernameEdit;

    @NonNull
    public final android.support.v7.widget.AppCompatEditText passwordEdit;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView actionText;

    /**
     * Parameters are positional, so a subclass must pass its views in exactly this order. Swapping
     * two views of the same class, such as the two AppCompatEditTexts, would compile but bind the
     * wrong view.
     */
    protected ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapedImageView avatarImage
        , android.support.v7.widget.AppCompatButton submitButton
        , android.support.v4.widget.NestedScrollView nestedScrollView
        , android.support.v7.widget.AppCompatEditText usernameEdit
        , android.support.v7.widget.AppCompatEditText passwordEdit
        , TextView accountText
        , ImageView clearIcon
        , TextView titleText
        , android.support.design.widget.TextInputLayout usernameWrapper
        , android.support.design.widget.TextInputLayout passwordWrapper
        , TextView hintText
        , TextView actionText
        ) {
        // _localFieldCount goes to ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.submitButton = submitButton;
        this.usernameEdit = usernameEdit;
        this.passwordEdit = passwordEdit;
        this.clearIcon = clearIcon;
        this.titleText = titleText;
        this.hintText = hintText;
        this.actionText = actionText;
    }
}
