/*
 * Base binding for an order edit screen that holds final references to a save button, two text
 * fields, four image views and an included toolbar binding. A subclass finds these views in the
 * inflated layout and passes them in. Callers then read the public fields directly.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralbebex.common.binding.FrameToolbarBindingBase;

public abstract class AbstractOrderEditBinding extends ViewDataBinding {
    
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etA;
    @NonNull
    public final EditText etB;
    @NonNull
    public final FrameToolbarBindingBase viewToolbar;
    @NonNull
    public final ImageView ivA;
    @NonNull
    public final ImageView ivB;
    @NonNull
    public final ImageView ivC;
    @NonNull
    public final ImageView ivD;

    protected AbstractOrderEditBinding(Object bindingComponent, View view, int localFieldCount,
                                       Button btnSave, EditText etA, EditText etB, FrameToolbarBindingBase viewToolbar,
                                       ImageView ivA, ImageView ivB, ImageView ivC, ImageView ivD) {
        super(bindingComponent, view, localFieldCount);
        this.btnSave = btnSave;
        this.etA = etA;
        this.etB = etB;
        this.viewToolbar = viewToolbar;
        // Links the included toolbar binding to this binding as its container. It reads the field
        // assigned just above, so it must stay after that assignment or it would receive null.
        setContainedBinding(this.viewToolbar);
        this.ivA = ivA;
        this.ivB = ivB;
        this.ivC = ivC;
        this.ivD = ivD;
    }
}
