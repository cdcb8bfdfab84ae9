/*
 * Keeps the about screen's views as public final fields that a subclass constructor supplies once,
 * after the ViewDataBinding superclass has taken the binding component, root view and local field
 * count. The included toolbar binding is also registered as contained, so rebind requests it
 * raises are forwarded to this binding and its views update along with the screen's. Nothing here
 * binds data or reads the views; callers use the fields directly.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;

/**
 * Base for the about screen: three clickable rows, the version and user-protocol texts and the
 * included transparent toolbar.
 */
public abstract class AboutBindingBase extends ViewDataBinding {

    protected AboutBindingBase(Object bindingComponent, View root, int localFieldCount
        , LinearLayout addressLayout
        , LinearLayout hotlineLayout
        , LinearLayout webLayout
        , TextView extraLayout
        , TextView versionText
        , AppBarToolbarBindingBase toolbarInclude
        , AppCompatImageView imageView2
        , TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.addressLayout = addressLayout;
        this.hotlineLayout = hotlineLayout;
        this.webLayout = webLayout;
        this.extraLayout = extraLayout;
        this.versionText = versionText;
        this.toolbarInclude = toolbarInclude;
        // This reads the field set just above, so it has to follow that assignment. It makes this
        // binding the toolbar's containing binding.
        setContainedBinding(this.toolbarInclude);
        this.imageView2 = imageView2;
        this.textView = textView;
    }

    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final LinearLayout hotlineLayout;
    @NonNull
    public final LinearLayout webLayout;
    /**
     * The user-protocol text.
     */
    @NonNull
    public final TextView extraLayout;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final AppBarToolbarBindingBase toolbarInclude;
    @NonNull
    public final AppCompatImageView imageView2;
    @NonNull
    public final TextView textView;
}
