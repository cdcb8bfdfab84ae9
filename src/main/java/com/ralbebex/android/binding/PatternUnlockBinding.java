/*
 * Abstract binding for the pattern-unlock layout. A subclass supplies six views through the
 * constructor, and this class exposes the root RelativeLayout as the public field rootLayout.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class PatternUnlockBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    protected PatternUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.AppCompatImageView fingerprint
        , com.andrognito.patternlockview.PatternLockView patternLockView
        , RelativeLayout rootLayout
        , android.support.v7.widget.AppCompatImageView splashIvLogo
        , TextView tvPatternPasswordTip
        , TextView tvProgress
        ) {
        // The field count goes straight to ViewDataBinding for tracking observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
