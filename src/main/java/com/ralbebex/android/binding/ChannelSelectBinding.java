/*
 * Abstract holder for a channel selection screen's views: reset and save buttons, an included
 * toolbar binding, two recycler lists and an edit text. Subclasses find the views and pass them
 * in. The constructor stores them and registers the toolbar binding as a contained child of this
 * one.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;

public abstract class ChannelSelectBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton resetButton;
    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final AppBarToolbarBindingBase toolbarBinding;

    @NonNull
    public final RecyclerView leftRecyclerView;
    @NonNull
    public final RecyclerView rightRecyclerView;
    @NonNull
    public final EditText editText;

    protected ChannelSelectBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , AppCompatButton resetButton
            , AppCompatButton saveButton
            , LinearLayout bottom
            , AppBarToolbarBindingBase toolbarBinding
            , RecyclerView leftRecyclerView
            , RecyclerView rightRecyclerView
            , EditText editText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resetButton = resetButton;
        this.saveButton = saveButton;
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar binding as a child so its rebind requests route through this
        // binding. It runs after the assignment, so the stored reference is what gets registered.
        setContainedBinding(this.toolbarBinding);
        this.leftRecyclerView = leftRecyclerView;
        this.rightRecyclerView = rightRecyclerView;
        this.editText = editText;
    }

}
