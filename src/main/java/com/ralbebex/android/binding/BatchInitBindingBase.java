/*
 * Holds the views of the batch initialisation layout as public final fields, set once by the
 * protected constructor that a concrete binding calls after it has mapped the layout. Being final,
 * the fields are never reassigned, so callers may keep the references for as long as the binding
 * lives.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralbebex.common.widget.ColorRefreshLayout;

/**
 * Base for the batch initialisation list: two action buttons, two counters and a refreshable
 * list under a toolbar.
 */
public abstract class BatchInitBindingBase extends ViewDataBinding {

    /**
     * Each view arrives already cast to its type. The parameter order, not the order of the views
     * in the layout, decides which view lands in which field, so swapping the two Buttons or the
     * two TextViews still compiles but binds the wrong view.
     */
    protected BatchInitBindingBase(Object bindingComponent, View root, int localFieldCount
        , Button btnBatchTargetProject
        , Button btnBeginInit
        , ColorRefreshLayout refreshLayout
        , RecyclerView recyclerView
        , Toolbar toolbar
        , TextView tvCurrentItemSum
        , TextView tvCurrentRequestSum
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnBatchTargetProject = btnBatchTargetProject;
        this.btnBeginInit = btnBeginInit;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvCurrentItemSum = tvCurrentItemSum;
        this.tvCurrentRequestSum = tvCurrentRequestSum;
    }

    @NonNull
    public final Button btnBatchTargetProject;
    @NonNull
    public final Button btnBeginInit;
    @NonNull
    public final ColorRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCurrentItemSum;
    @NonNull
    public final TextView tvCurrentRequestSum;
}
