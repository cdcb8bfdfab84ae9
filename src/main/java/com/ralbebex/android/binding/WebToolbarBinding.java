/*
 * Abstract data-binding base pairing a PavtWebView with a Toolbar. After ViewDataBinding receives
 * the binding component, root view and field count, the constructor stores both views in public
 * final fields.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ralbebex.common.widget.PavtWebView;

public abstract class WebToolbarBinding extends ViewDataBinding {

  @NonNull
  public final PavtWebView webView;
  @NonNull
  public final Toolbar toolbar;

  protected WebToolbarBinding(Object bindingComponent, View root, int localFieldCount
      , PavtWebView webView
      , Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.webView = webView;
    this.toolbar = toolbar;
  }
}
