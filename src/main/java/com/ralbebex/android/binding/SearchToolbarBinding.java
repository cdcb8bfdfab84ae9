/*
 * Binds the search toolbar layout to SearchPagerBinding. mapBindings fills a nine-slot array with
 * the root at slot 0 and the eight mapped ids at slots 1 to 8, and the private constructor casts
 * each slot to the view type the base expects. No variables are bound, so the dirty flag only
 * marks a requested rebind until executeBindings clears it.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralbebex.common.widget.NoScrollViewPager;
import com.ralbebex.lampremote.R;

public class SearchToolbarBinding extends SearchPagerBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    
    /**
     * Two ids cover the search parts. rebind_search_view (slot 3) is the MaterialSearchView, while
     * toolbar_searchview (slot 4) is an ImageView, so swapping them breaks the casts below.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        viewIdMap.put(R.id.appbar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.rebind_search_view, 3);
        viewIdMap.put(R.id.toolbar_searchview, 4);
        viewIdMap.put(R.id.tv_first_step, 5);
        viewIdMap.put(R.id.tv_second_step, 6);
        viewIdMap.put(R.id.tv_third_step, 7);
        viewIdMap.put(R.id.rebind_viewpager, 8);
    }

    @NonNull
    private final LinearLayout root;
    
    public SearchToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    
    private SearchToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        
        // The arguments follow alphabetical id order, so slot numbers jump around: appbar (slot
        // 1), rebind_search_view (3), rebind_viewpager (8), toolbar (2), then toolbar_searchview
        // and the three step labels (4 to 7).
        super(bindingComponent, root, 0, (FrameLayout) bindings[1],
                (MaterialSearchView) bindings[3], (NoScrollViewPager) bindings[8],
                (Toolbar) bindings[2], (ImageView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7]);
        
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        
        // Stores this binding on the root view so it can be found from the view later.
        // invalidateAll then raises the flag and schedules the first pass.
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    private long dirtyFlags = -1L;
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
