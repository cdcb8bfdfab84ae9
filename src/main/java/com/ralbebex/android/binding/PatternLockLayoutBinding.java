/*
 * Abstract ViewDataBinding base that stores the pattern lock view, the included toolbar binding
 * and the tip text for subclasses. It registers the toolbar as a binding contained in this one.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.ralbebex.common.binding.AppBarToolbarBindingBase;

public abstract class PatternLockLayoutBinding extends ViewDataBinding {

    protected PatternLockLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , PatternLockView patternLockView
        , AppBarToolbarBindingBase toolbar
        , TextView tipText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.patternLockView = patternLockView;
        this.toolbar = toolbar;
        // Registering here routes rebind requests made by the toolbar binding through this
        // binding. A subclass can then flush the toolbar in its own pass.
        setContainedBinding(this.toolbar);
        this.tipText = tipText;
    }

    @NonNull
    public final PatternLockView patternLockView;
    @NonNull
    public final AppBarToolbarBindingBase toolbar;
    @NonNull
    public final TextView tipText;
}
