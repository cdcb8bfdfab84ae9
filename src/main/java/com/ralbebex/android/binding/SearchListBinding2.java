/*
 * Declares typed, non-null references to a searchable list screen inside a coordinator layout: a
 * toolbar with a title, a search view, a pull-to-refresh container, three lists and two icon rows.
 * A subclass resolves the views and passes them to the constructor, which assigns them to final
 * fields. Nothing here binds data or tracks dirty state.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class SearchListBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout llFirst;

    @NonNull
    public final LinearLayout llSecond;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final AppCompatImageView ivFirst;

    @NonNull
    public final AppCompatImageView ivSecond;

    @NonNull
    public final ColorRefreshLayout refreshLayout;

    /**
     * rvFirst, rvSecond and rvThird are told apart only by the argument position a subclass
     * supplies.
     */
    @NonNull
    public final RecyclerView rvFirst;

    @NonNull
    public final RecyclerView rvSecond;

    @NonNull
    public final RecyclerView rvThird;

    @NonNull
    public final MaterialSearchView searchView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Subclasses must pass thirteen views in exactly this order, starting with the app bar.
     * Neighbouring parameters share types (two LinearLayouts, two icons, three RecyclerViews), so
     * swapped arguments compile without error and bind the wrong view.
     */
    protected SearchListBinding2(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appbar
            , LinearLayout llFirst
            , LinearLayout llSecond
            , CoordinatorLayout coordinator
            , AppCompatImageView ivFirst
            , AppCompatImageView ivSecond
            , ColorRefreshLayout refreshLayout
            , RecyclerView rvFirst
            , RecyclerView rvSecond
            , RecyclerView rvThird
            , MaterialSearchView searchView
            , TextView tvTitle
            , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.coordinator = coordinator;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.refreshLayout = refreshLayout;
        this.rvFirst = rvFirst;
        this.rvSecond = rvSecond;
        this.rvThird = rvThird;
        this.searchView = searchView;
        this.tvTitle = tvTitle;
        this.toolbar = toolbar;
    }

}
