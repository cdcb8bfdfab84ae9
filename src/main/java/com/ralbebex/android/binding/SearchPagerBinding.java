/*
 * Abstract binding for a layout holding a toolbar, a search view, three step labels and a view
 * pager. A subclass passes the views it found, and the constructor keeps all of them except the
 * app bar frame as public fields. Screens use these fields to drive the pager and the search view.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralbebex.common.widget.NoScrollViewPager;

public abstract class SearchPagerBinding extends ViewDataBinding {
    @NonNull
    public final MaterialSearchView searchView;
    @NonNull
    public final NoScrollViewPager viewPager;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final TextView firstStep;
    @NonNull
    public final TextView secondStep;
    @NonNull
    public final TextView thirdStep;
    /**
     * The parameter order is fixed by SearchToolbarBinding, which passes the views in alphabetical
     * order of their ids. searchButton receives the image view with id toolbar_searchview, not the
     * search view itself.
     */
    protected SearchPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout appbar, MaterialSearchView searchView, NoScrollViewPager viewPager, Toolbar toolbar, ImageView searchButton, TextView firstStep, TextView secondStep, TextView thirdStep) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchView = searchView;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
        this.searchButton = searchButton;
        this.firstStep = firstStep;
        this.secondStep = secondStep;
        this.thirdStep = thirdStep;
    }

}
