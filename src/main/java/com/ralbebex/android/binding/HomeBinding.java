/*
 * Binds the home screen's views into WeatherLayoutBinding. viewIdMap places 28 view ids in slots 2
 * to 29, mapBindings fills a 30-entry array, and the private constructor hands those views to the
 * superclass. Slot 0, the CoordinatorLayout root, and slot 1, a LinearLayout, are kept as private
 * fields here, and both have their tags cleared. With no include and no bound expression,
 * dirtyFlags is the only state: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reads it, and executeBindings clears it, each under the object's lock.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.matteobattilana.weather.WeatherView;
import com.ralbebex.common.widget.AspectRatioBanner;
import com.ralbebex.common.widget.AstroView;
import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.common.widget.progress.HorizontalProgressView;
import com.ralbebex.lampremote.R;

public class HomeBinding extends WeatherLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Nothing is included, so mapBindings gets null and creates no child bindings.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // R is imported from com.ralbebex.lampremote, so the qualified and short spellings name the
        // same class.
        viewIdMap.put(com.ralbebex.lampremote.R.id.toolbar, 2);
        viewIdMap.put(com.ralbebex.lampremote.R.id.home_refresh, 3);
        viewIdMap.put(R.id.banner, 4);
        viewIdMap.put(R.id.weather, 5);
        viewIdMap.put(R.id.ll_weather, 6);
        viewIdMap.put(R.id.home_ll_weather, 7);
        viewIdMap.put(com.ralbebex.lampremote.R.id.iv_weather, 8);
        viewIdMap.put(com.ralbebex.lampremote.R.id.tv_temperature, 9);
        viewIdMap.put(com.ralbebex.lampremote.R.id.tv_weather, 10);
        viewIdMap.put(com.ralbebex.lampremote.R.id.tv_city, 11);
        viewIdMap.put(R.id.tv_humidity, 12);
        viewIdMap.put(com.ralbebex.lampremote.R.id.astro_view, 13);
        viewIdMap.put(com.ralbebex.lampremote.R.id.home_date, 14);
        viewIdMap.put(com.ralbebex.lampremote.R.id.iv_more_detail, 15);
        viewIdMap.put(com.ralbebex.lampremote.R.id.home_card_device, 16);
        viewIdMap.put(R.id.home_ll_total, 17);
        viewIdMap.put(R.id.home_tv_total, 18);
        viewIdMap.put(R.id.home_ll_online, 19);
        viewIdMap.put(R.id.home_tv_online, 20);
        viewIdMap.put(R.id.home_ll_offline, 21);
        viewIdMap.put(R.id.home_tv_offline, 22);
        viewIdMap.put(R.id.home_ll_rate, 23);
        viewIdMap.put(R.id.home_tv_rate, 24);
        // The slot numbers here are the array indexes the constructor reads; for example,
        // home_progress_status in slot 25 becomes the HorizontalProgressView argument.
        viewIdMap.put(R.id.home_progress_status, 25);
        viewIdMap.put(com.ralbebex.lampremote.R.id.home_chart, 26);
        viewIdMap.put(com.ralbebex.lampremote.R.id.home_check, 27);
        viewIdMap.put(R.id.bubble, 28);
        viewIdMap.put(R.id.home_rv_alerts, 29);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * All bits set, so hasPendingBindings() reports pending work until invalidateAll() replaces the value.
     */
    private long dirtyFlags = -1;

    public HomeBinding(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root
                        , 30, includedLayouts, viewIdMap));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent
                , root
                , 0
                , null
                , (AstroView) bindings[13]
                , (AspectRatioBanner) bindings[4]
                , (TextView) bindings[28]
                , (FrameLayout) bindings[16]
                , (LinearLayout) bindings[26]
                , (FrameLayout) bindings[27]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[7]
                , (HorizontalProgressView) bindings[25]
                , (ColorRefreshLayout) bindings[3]
                , (RecyclerView) bindings[29]
                , (TextView) bindings[22]
                , (TextView) bindings[20]
                , (TextView) bindings[24]
                , (TextView) bindings[18]
                , (AppCompatImageView) bindings[15]
                , (AppCompatImageView) bindings[8]
                , (LinearLayout) bindings[6]
                , (Toolbar) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (WeatherView) bindings[5]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is not passed to the superclass. Only this class holds it, and its tag is cleared
        // like the root's.
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // setRootTag links this binding to root. invalidateAll runs last so every field is
        // assigned before a rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true until executeBindings resets
            // it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock shared with invalidateAll() and executeBindings().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset: no expressions are bound, so no view needs updating.
            dirtyFlags = 0;
        }
    }
}
