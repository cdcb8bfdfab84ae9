/*
 * Abstract base of the binding for the multi-select project fragment layout, exposing its views as
 * public final fields so callers reach them without view lookups. A subclass locates the views and
 * passes them to the constructor, which stores them under names of their own.
 */
package com.ralbebex.libbase.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class FragmentMultiSelectProjectBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final AppCompatImageView clearIcon;
    @NonNull
    public final LinearLayout selectHolder;
    @NonNull
    public final RelativeLayout selectedProjectLayout;
    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final RecyclerView projectList;
    @NonNull
    public final RecyclerView selectList;
    @NonNull
    public final TextView previewText;
    @NonNull
    public final AppCompatCheckBox selectAllCheckBox;
    @NonNull
    public final TextView projectNumText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters are named after the view ids in the layout and arrive in the order the subclass
     * passes them; _localFieldCount goes to ViewDataBinding as the number of observable fields it
     * tracks, and the subclass passes 0.
     */
    protected FragmentMultiSelectProjectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar
        , AppCompatEditText et_new_project_search
        , AppCompatImageView iv_arrow
        , AppCompatImageView iv_clear
        , LinearLayout ll_select_holder
        , RelativeLayout ll_show_selected_project
        , LinearLayout project_list_bottomsheet
        , CoordinatorLayout project_list_container
        , RecyclerView project_list_rv_projects
        , RecyclerView project_list_rv_select
        , TextView project_list_tv_preview
        , TextView project_list_tv_select
        , AppCompatCheckBox project_list_tv_selectAll
        , TextView project_num
        , TabLayout tab
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field names differ from the ids: the view with id et_new_project_search is exposed as
        // searchInput, and project_list_tv_selectAll as selectAllCheckBox.
        this.searchInput = et_new_project_search;
        this.arrowIcon = iv_arrow;
        this.clearIcon = iv_clear;
        this.selectHolder = ll_select_holder;
        this.selectedProjectLayout = ll_show_selected_project;
        this.bottomSheet = project_list_bottomsheet;
        // The subclass passes the layout's root view here, so coordinator is the same object as
        // getRoot().
        this.coordinator = project_list_container;
        this.projectList = project_list_rv_projects;
        this.selectList = project_list_rv_select;
        this.previewText = project_list_tv_preview;
        this.selectAllCheckBox = project_list_tv_selectAll;
        this.projectNumText = project_num;
        this.tabLayout = tab;
        this.toolbar = toolbar;
    }
}
