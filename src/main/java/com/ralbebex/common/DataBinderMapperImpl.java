/*
 * Resolves a layout resource id to its generated binding class for this library's three layouts.
 * The id is mapped through layoutIds to a local constant, the root view's tag is checked against
 * the expected layout name, and the matching binding is built. Layouts it does not know yield
 * null, and collectDependencies gives the data binding framework another mapper to consult.
 */
package com.ralbebex.common;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ralbebex.common.binding.AppBarToolbarBinding;
import com.ralbebex.common.binding.FrameLayoutBinding;
import com.ralbebex.common.binding.FrameToolbarBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYEMPTY = 1;
    private static final int LAYOUT_VIEWTOOLBAR = 2;
    private static final int LAYOUT_VIEWTOOLBARTRANSPARENT = 3;
    /**
     * A missing key reads back as 0, which is why the LAYOUT_ constants start at 1 and the lookups
     * test for > 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(LayoutRes2.activity_empty, LAYOUT_ACTIVITYEMPTY);
        layoutIds.put(LayoutRes2.view_toolbar, LAYOUT_VIEWTOOLBAR);
        layoutIds.put(LayoutRes2.view_toolbar_transparent, LAYOUT_VIEWTOOLBARTRANSPARENT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known layout must carry a tag; a tag that names a different layout throws instead
            // of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYEMPTY: {
                    if ("layout/activity_empty_0".equals(tag)) {
                        return new FrameLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_empty is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWTOOLBAR: {
                    // For example, a view inflated from view_toolbar with the tag
                    // layout/view_toolbar_0 yields a FrameToolbarBinding.
                    if ("layout/view_toolbar_0".equals(tag)) {
                        return new FrameToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWTOOLBARTRANSPARENT: {
                    if ("layout/view_toolbar_transparent_0".equals(tag)) {
                        return new AppBarToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_toolbar_transparent is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read, which avoids an out-of-bounds
        // access.
        if (views == null || views.length == 0) {
            return null;
        }
        //Check for tag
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
        // Registers the base adapters mapper as a dependency so the framework consults it as well.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
