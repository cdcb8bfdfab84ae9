/*
 * Resolves data-binding classes for inflated layouts. layoutIds maps this module's layout resource
 * to a small local constant. The single-view getDataBinder checks the root's tag before building
 * LightShowBindingImpl1. Layout ids not in the table fall through to null. collectDependencies
 * hands the base-adapters mapper to the framework alongside this one.
 */
package com.ralbebex.firm;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ralbebex.firm.databinding.LightShowBindingImpl1;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's one layout to its binding class. Any other layout id yields null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Must stay above zero, since SparseIntArray.get returns 0 for ids not in the table and 0 is
     * read as unknown.
     */
    private static final int LAYOUT_ACTIVITYMAINLIGHTSHOW = 1;
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.activity_main_light_show, LAYOUT_ACTIVITYMAINLIGHTSHOW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // 0 when layoutId was not registered in the static table.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYMAINLIGHTSHOW: {
                    // The tag must equal this exact string; any other tag on this layout throws
                    // instead of returning null.
                    if ("layout/activity_main_light_show_0".equals(tag)) {
                        return new LightShowBindingImpl1(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_light_show is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the table is read.
        if (views == null || views.length == 0) {
            return null;
        }
        final int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
