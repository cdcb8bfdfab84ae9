/*
 * Base binding for a step screen; it keeps the included toolbar binding as its public field and
 * links it to this binding as a contained child.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralbebex.common.binding.FrameToolbarBindingBase;
import com.ralbebex.common.widget.stepview.HorizontalStepView;

public abstract class AbstractStepBinding extends ViewDataBinding {
    
    @NonNull
    public final FrameToolbarBindingBase viewToolbar;

    protected AbstractStepBinding(Object bindingComponent, View view, int localFieldCount,
                                     FrameToolbarBindingBase viewToolbar,
                                     CheckBox cbCheckAll, TextView tvTitle, RecyclerView rvStep, HorizontalStepView stepView, TextView tvNext) {
        super(bindingComponent, view, localFieldCount);
        this.viewToolbar = viewToolbar;
        // Runs after the assignment, so the stored toolbar binding, not a null field, becomes this
        // binding's child.
        setContainedBinding(this.viewToolbar);
    }
}
