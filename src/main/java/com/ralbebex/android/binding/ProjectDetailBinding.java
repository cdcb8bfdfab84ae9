/*
 * Abstract binding for the project detail screen. It exposes the included toolbar binding, a
 * PavtViewPager and a hint TextView as public fields. The toolbar binding is registered as
 * contained, so its rebind requests go through this binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.common.widget.PavtViewPager;

public abstract class ProjectDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarToolbarBindingBase includedToolbar;

    @NonNull
    public final PavtViewPager projectViewPager;

    @NonNull
    public final TextView tvHint;

    protected ProjectDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarToolbarBindingBase includedToolbar
        , PavtViewPager projectViewPager
        , TextView tvHint
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedToolbar = includedToolbar;
        // Follows the assignment because it passes this.includedToolbar; registering the child
        // earlier would pass null.
        setContainedBinding( this.includedToolbar);
        this.projectViewPager = projectViewPager;
        this.tvHint = tvHint;
    }
}
