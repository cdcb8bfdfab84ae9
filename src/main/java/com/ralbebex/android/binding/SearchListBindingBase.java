/*
 * Keeps five views of a searchable list layout as public final fields, filled once by the
 * protected constructor that a concrete binding calls.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralbebex.common.widget.ColorRefreshLayout;

/**
 * Base for a searchable refreshable list under a toolbar. The root layout is a field as well.
 */
public abstract class SearchListBindingBase extends ViewDataBinding {

    /**
     * The root passed to the superclass and the rootLayout argument are stored separately, and
     * nothing here checks that they are the same view.
     */
    protected SearchListBindingBase(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , ColorRefreshLayout refreshLayout
        , RecyclerView recyclerView
        , MaterialSearchView searchView
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ColorRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialSearchView searchView;
    @NonNull
    public final Toolbar toolbar;
}
