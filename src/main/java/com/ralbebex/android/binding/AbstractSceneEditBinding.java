/*
 * Base binding for a scene edit screen that exposes the name and run level fields, level step
 * buttons, a check-all box, a list, an add button, a label row and an included toolbar binding as
 * public final fields. A concrete subclass finds these views in the inflated layout and hands them
 * to the constructor, which stores each one once. Because every field is final and marked
 * non-null, a subclass must pass real views, and none can be swapped after construction.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralbebex.common.binding.FrameToolbarBindingBase;

public abstract class AbstractSceneEditBinding extends ViewDataBinding {
    
    @NonNull
    public final FrameToolbarBindingBase viewToolbar;
    @NonNull
    public final AppCompatCheckBox cbCheckAll;
    @NonNull
    public final EditText etName;
    @NonNull
    public final FloatingActionButton fabAddScene;
    @NonNull
    public final AppCompatImageView ivLevelAdd;
    @NonNull
    public final AppCompatImageView ivLevelSub;
    @NonNull
    public final LinearLayout llEditLabel;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final AppCompatEditText etRunLevel;

    protected AbstractSceneEditBinding(Object bindingComponent, View view, int localFieldCount,
                                       FrameToolbarBindingBase viewToolbar,
                                       AppCompatCheckBox cbCheckAll, EditText etName, FloatingActionButton fabAddScene,
                                       AppCompatImageView ivLevelAdd, AppCompatImageView ivLevelSub,
                                       LinearLayout llEditLabel, RecyclerView rvList, AppCompatEditText etRunLevel) {
        super(bindingComponent, view, localFieldCount);
        this.viewToolbar = viewToolbar;
        // Registers the included toolbar as a child of this binding. It reads the field just
        // assigned, so it has to follow that assignment.
        setContainedBinding(this.viewToolbar);
        this.cbCheckAll = cbCheckAll;
        this.etName = etName;
        this.fabAddScene = fabAddScene;
        this.ivLevelAdd = ivLevelAdd;
        this.ivLevelSub = ivLevelSub;
        this.llEditLabel = llEditLabel;
        this.rvList = rvList;
        this.etRunLevel = etRunLevel;
    }
}
