/*
 * Abstract ViewDataBinding base that holds two AppCompatImageViews and two LinearLayouts as public
 * final fields, set once by a subclass through the protected constructor. It adds no dirty
 * tracking or binding pass, so those are left to the subclass.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;

public abstract class IconButtonsLayoutBinding extends ViewDataBinding {

    protected IconButtonsLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView leftIcon
        , AppCompatImageView rightIcon
        , LinearLayout leftContainer
        , LinearLayout rightContainer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
}
