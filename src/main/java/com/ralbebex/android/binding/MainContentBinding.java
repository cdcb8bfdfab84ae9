/*
 * Abstract data-binding base for a main content layout. Its constructor takes the content root,
 * the device, project, app, group and filter views, and their icons and labels, and passes the
 * binding component, root view and local field count to ViewDataBinding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class MainContentBinding extends ViewDataBinding {

  protected MainContentBinding(Object bindingComponent, View root, int localFieldCount
      , LinearLayout mainContent
      , AppCompatImageView mainIvAllDevices
      , LinearLayout mainAllDevices
      , LinearLayout mainApps
      , TextView mainTvFault
      , LinearLayout mainGroup
      , AppCompatImageView mainIvAllProjects
      , LinearLayout mainProject
      , RecyclerView mainRvProjects
      , LinearLayout mainFilter
      , TextView mainTvFilter) {
    super(bindingComponent, root, localFieldCount);
  }
}
