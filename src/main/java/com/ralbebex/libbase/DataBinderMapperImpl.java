/*
 * Turns a layout resource id into a generated binding. A sparse table converts the id into a local
 * index, the root view's tag confirms the layout variant, and the matching binding class is built.
 * Layouts this module does not register give null, and collectDependencies supplies three more
 * mappers that can handle those.
 */
package com.ralbebex.libbase;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

  /**
   * Values are local indexes starting at 1; SparseIntArray.get returns 0 for a missing key, which
   * the > 0 tests read as a layout this module does not own.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(com.ralbebex.libbase.LayoutIds.fragment_multi_select_project, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the variant suffix _0 exists for this layout, so any other tag throws instead of
          // building the wrong binding.
          if ("layout/fragment_multi_select_project_0".equals(tag)) {
            return new com.ralbebex.libbase.databinding.FragmentMultiSelectProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_select_project is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the tag's presence is checked; no layout here binds from several root views, so even a
    // registered id returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // mappers of the modules this one depends on
  @Override
  public List<android.databinding.DataBinderMapper> collectDependencies() {
    List<android.databinding.DataBinderMapper> dataBinderMappers = new ArrayList<>(3);
    dataBinderMappers.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    dataBinderMappers.add(new com.ralbebex.common.DataBinderMapperImpl());
    dataBinderMappers.add(new com.ralbebex.firm.DataBinderMapperImpl());
    return dataBinderMappers;
  }
}
