/*
 * Abstract binding whose constructor accepts a Toolbar and a WebView and passes the component,
 * root and field count to ViewDataBinding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

public abstract class WebViewBinding extends ViewDataBinding {

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
