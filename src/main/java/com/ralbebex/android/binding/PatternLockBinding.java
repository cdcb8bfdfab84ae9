/*
 * Binds a pattern-unlock screen whose RelativeLayout root holds a logo, a tip label, a fingerprint
 * icon, a PatternLockView and a progress label. Five ids take slots 1 to 5 and the root takes slot
 * 0, which gives the 6 passed to mapBindings. All views, the root included, go to
 * PatternUnlockBinding. The dirty flag only tracks whether a rebind was asked for.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.ralbebex.lampremote.R;

@SuppressWarnings("all")
public class PatternLockBinding extends PatternUnlockBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  @Nullable
  private static final SparseIntArray VIEWS_BY_ID;
  static {
    VIEWS_BY_ID = new SparseIntArray();
    VIEWS_BY_ID.put(R.id.splash_iv_logo, 1);
    VIEWS_BY_ID.put(R.id.tv_pattern_password_tip, 2);
    VIEWS_BY_ID.put(R.id.iv_fingerprint, 3);
    VIEWS_BY_ID.put(R.id.pattern_lock_view, 4);
    VIEWS_BY_ID.put(R.id.tv_progress, 5);
  }

  public PatternLockBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_BY_ID));
  }
  private PatternLockBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, not slot order: fingerprint icon (3), lock view (4),
    // root (0), logo (1), tip (2), progress (5).
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (PatternLockView) bindings[4]
        , (RelativeLayout) bindings[0]
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        );
    // Uses the inherited rootLayout field; its lookup tag is cleared before setRootTag records
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 1L;
    }
    requestRebind();
}

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private   long dirtyFlags = 0xffffffffffffffffL;
}
