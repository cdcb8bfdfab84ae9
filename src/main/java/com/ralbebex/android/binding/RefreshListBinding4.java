/*
 * Abstract data-binding base for a layout with a refresh layout, a scroll view, two RecyclerViews,
 * title, subtitle and empty texts, and a footer layout, all exposed as public final fields. A
 * subclass maps the views and passes them to the constructor, which forwards the binding
 * component, root view and local field count to ViewDataBinding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class RefreshListBinding4 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ColorRefreshLayout refreshLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView emptyText;

    /**
     * Fields are assigned after super, so they are still null while the ViewDataBinding
     * constructor runs.
     */
    protected RefreshListBinding4(Object bindingComponent, View view, int localFieldCount, FrameLayout headerLayout, RecyclerView recyclerView, RecyclerView secondRecyclerView, LinearLayout footerLayout, TextView titleText, TextView subtitleText, ColorRefreshLayout refreshLayout, LinearLayout bottomLayout, TextView hintText, NestedScrollView scrollView, TextView emptyText) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.emptyText = emptyText;
    }

}
