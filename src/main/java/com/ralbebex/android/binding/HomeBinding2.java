package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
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

/**
 * Binding for the default fragment_home (tag layout/fragment_home_0), whose views are those of the
 * sw600dp-port variant. A 30-slot layout. Slots 0 and 1, the coordinator root and its inner LinearLayout,
 * have no ids, so they are held privately here.
 */
public class HomeBinding2 extends WeatherLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 keeps hasPendingBindings true until the first pass clears it. Only 0x1 is set afterwards.
     */
    private long mDirtyFlags = -1;

    /**
     * Slot 0, the root view. It is not part of WeatherLayoutBinding's constructor.
     */
    @NonNull
    private final CoordinatorLayout coordinatorRoot;
    /**
     * Slot 1, an untagged inner layout kept only to clear its tag.
     */
    @NonNull
    private final LinearLayout llRoot;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slots 0 and 1 are the untagged root and inner layout.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.home_refresh, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.home_chart, 5);
        sViewsWithIds.put(R.id.weather, 6);
        sViewsWithIds.put(R.id.ll_weather, 7);
        sViewsWithIds.put(R.id.home_ll_weather, 8);
        sViewsWithIds.put(R.id.tv_city, 9);
        sViewsWithIds.put(R.id.tv_weather, 10);
        sViewsWithIds.put(R.id.iv_weather, 11);
        sViewsWithIds.put(R.id.tv_temperature, 12);
        sViewsWithIds.put(R.id.tv_humidity, 13);
        sViewsWithIds.put(R.id.astro_view, 14);
        sViewsWithIds.put(R.id.home_date, 15);
        sViewsWithIds.put(R.id.iv_more_detail, 16);
        sViewsWithIds.put(R.id.home_card_device, 17);
        sViewsWithIds.put(R.id.home_ll_total, 18);
        sViewsWithIds.put(R.id.home_tv_total, 19);
        sViewsWithIds.put(R.id.home_ll_online, 20);
        sViewsWithIds.put(R.id.home_tv_online, 21);
        sViewsWithIds.put(R.id.home_ll_offline, 22);
        sViewsWithIds.put(R.id.home_tv_offline, 23);
        sViewsWithIds.put(R.id.home_ll_rate, 24);
        sViewsWithIds.put(R.id.home_tv_rate, 25);
        sViewsWithIds.put(R.id.home_progress_status, 26);
        sViewsWithIds.put(R.id.home_check, 27);
        sViewsWithIds.put(R.id.bubble, 28);
        sViewsWithIds.put(R.id.home_rv_alerts, 29);
    }

    public HomeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: 0 and 1 untagged, 2 to 29 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private HomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view argument is passed as null, because no slot in the table feeds it. Each
        // other cast must match the view type at its slot.
        super(bindingComponent, root, 0
            , null
            , (AstroView) bindings[14]
            , (AspectRatioBanner) bindings[4]
            , (TextView) bindings[28]
            , (FrameLayout) bindings[17]
            , (LinearLayout) bindings[5]
            , (FrameLayout) bindings[27]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[8]
            , (HorizontalProgressView) bindings[26]
            , (ColorRefreshLayout) bindings[3]
            , (RecyclerView) bindings[29]
            , (TextView) bindings[23]
            , (TextView) bindings[21]
            , (TextView) bindings[25]
            , (TextView) bindings[19]
            , (android.support.v7.widget.AppCompatImageView) bindings[16]
            , (android.support.v7.widget.AppCompatImageView) bindings[11]
            , (LinearLayout) bindings[7]
            , (Toolbar) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (WeatherView) bindings[6]
            );
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        // Clears the tags on both untagged containers before setRootTag attaches this binding to
        // the root.
        this.coordinatorRoot.setTag(null);
        this.llRoot = (LinearLayout) bindings[1];
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Resets under the lock shared with invalidateAll and hasPendingBindings.
                mDirtyFlags = 0x0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
