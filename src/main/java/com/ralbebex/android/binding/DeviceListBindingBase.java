/*
 * Holds the device list layout's views as public final fields, filled once through the protected
 * constructor by a concrete binding. The base keeps no other state and does no wiring of its own,
 * so listeners, adapters and search handling are all set by callers on these fields.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralbebex.common.widget.ColorRefreshLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

/**
 * Base for the device list: the toolbar with its search view and the status and mode spinners,
 * the refreshable list, the search mask and the add button.
 */
public abstract class DeviceListBindingBase extends ViewDataBinding {

    /**
     * Thirteen views follow localFieldCount. The mode and status controls come in same-typed pairs
     * (two LinearLayouts, two arrow images, two labels), so swapping a mode argument with its
     * status twin compiles and quietly crosses the two controls.
     */
    protected DeviceListBindingBase(Object bindingComponent, View root, int localFieldCount
        , FloatingActionButton deviceFab
        , ColorRefreshLayout refreshLayout
        , FastScrollRecyclerView recyclerView
        , LinearLayout llSpinnerMode
        , LinearLayout llSpinnerStatus
        , AppCompatImageView ivModeArrow
        , AppBarLayout contentLayout
        , MaterialSearchView searchView
        , AppCompatImageView ivStatusArrow
        , Toolbar toolbar
        , AppCompatTextView tvMode
        , AppCompatTextView tvStatus
        , View searchMask
        ) {
        super(bindingComponent, root, localFieldCount);
        this.deviceFab = deviceFab;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.llSpinnerMode = llSpinnerMode;
        this.llSpinnerStatus = llSpinnerStatus;
        this.ivModeArrow = ivModeArrow;
        this.contentLayout = contentLayout;
        this.searchView = searchView;
        this.ivStatusArrow = ivStatusArrow;
        this.toolbar = toolbar;
        this.tvMode = tvMode;
        this.tvStatus = tvStatus;
        this.searchMask = searchMask;
    }

    @NonNull
    public final FloatingActionButton deviceFab;
    @NonNull
    public final ColorRefreshLayout refreshLayout;
    /**
     * Typed as the library's FastScrollRecyclerView rather than a plain RecyclerView, so callers
     * can use its fast-scroll features on top of the usual adapter and layout manager setup.
     */
    @NonNull
    public final FastScrollRecyclerView recyclerView;
    @NonNull
    public final LinearLayout llSpinnerMode;
    @NonNull
    public final LinearLayout llSpinnerStatus;
    @NonNull
    public final AppCompatImageView ivModeArrow;
    /**
     * The app bar holding the toolbar and the search view.
     */
    @NonNull
    public final AppBarLayout contentLayout;
    @NonNull
    public final MaterialSearchView searchView;
    @NonNull
    public final AppCompatImageView ivStatusArrow;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView tvMode;
    @NonNull
    public final AppCompatTextView tvStatus;
    /**
     * Typed as a plain View, so only View methods such as visibility and click listeners apply to
     * it without a cast.
     */
    @NonNull
    public final View searchMask;
}
