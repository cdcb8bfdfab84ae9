/*
 * Abstract ViewDataBinding base that stores a toolbar binding and the views of a settings-style
 * screen as public final fields for subclasses. These are a container, an image, a refresh layout,
 * a list, two SwitchButtons, a cache size text, a countdown view and a divider. The constructor
 * assigns them once and registers the toolbar as a contained binding. The class adds no dirty
 * tracking or binding pass.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.common.widget.CountDownView;
import com.ralbebex.common.widget.switchbutton.SwitchButton;

public abstract class SwitchSettingsLayoutBinding extends ViewDataBinding {

    protected SwitchSettingsLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarToolbarBindingBase toolbar
        , LinearLayout container
        , LinearLayout noDataLayout
        , AppCompatImageView imageView
        , ColorRefreshLayout refreshLayout
        , RecyclerView recyclerView
        , SwitchButton switchFirst
        , SwitchButton switchSecond
        , TextView cacheSizeText
        , CountDownView countDownView
        , View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Registering the included toolbar binding here ties its rebind requests to this binding,
        // so a subclass's executeBindings can run it through executeBindingsOn.
        setContainedBinding(this.toolbar);
        this.container = container;
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.cacheSizeText = cacheSizeText;
        this.countDownView = countDownView;
        this.divider = divider;
    }

    /**
     * Every field is final and assigned only in the constructor, so the view references cannot be
     * swapped after construction.
     */
    @NonNull
    public final AppBarToolbarBindingBase toolbar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ColorRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwitchButton switchFirst;
    @NonNull
    public final SwitchButton switchSecond;
    @NonNull
    public final TextView cacheSizeText;
    @NonNull
    public final CountDownView countDownView;
    @NonNull
    public final View divider;
}
