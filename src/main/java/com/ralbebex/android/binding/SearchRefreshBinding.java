/*
 * Abstract holder for a searchable, refreshable list screen with an app bar, toolbar, search view,
 * side index bar with a tip text, and a mask view. Subclasses find the views and pass them in. The
 * constructor only stores them, so this class adds no binding logic and no pending state.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.common.widget.SideIndexBar;

public abstract class SearchRefreshBinding extends ViewDataBinding {

    @NonNull
    public final SideIndexBar indexBar;
    @NonNull
    public final ColorRefreshLayout refreshLayout;
    @NonNull
    public final SwipeRecyclerView recyclerView;
    @NonNull
    public final View projectViewMask;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final MaterialSearchView searchView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tipTextView;

    /**
     * Parameters are positional, so swapping two of the same type would still compile. Several are
     * renamed on the way in: listRefresh to refreshLayout, listRv to recyclerView, rootToolbar to
     * appBarLayout, and tvIndexTip to tipTextView.
     */
    protected SearchRefreshBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , SideIndexBar indexBar
            , ColorRefreshLayout listRefresh
            , SwipeRecyclerView listRv
            , View projectViewMask
            , AppBarLayout rootToolbar
            , MaterialSearchView searchView
            , Toolbar toolbar
            , TextView tvIndexTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indexBar = indexBar;
        this.refreshLayout = listRefresh;
        this.recyclerView = listRv;
        this.projectViewMask = projectViewMask;
        this.appBarLayout = rootToolbar;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.tipTextView = tvIndexTip;
    }
}
