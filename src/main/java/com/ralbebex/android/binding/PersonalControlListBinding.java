/*
 * Binds a list screen whose LinearLayout root holds a ColorRefreshLayout and a RecyclerView. The
 * two ids take slots 1 and 2 and the root takes slot 0, so mapBindings fills three slots. The
 * refresh layout and list go to RefreshListBinding while the root stays in a private field. The
 * dirty flag only tracks whether a rebind is pending.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

@SuppressWarnings("all")
public class PersonalControlListBinding extends RefreshListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  @Nullable
  private static final SparseIntArray VIEWS_BY_ID;
  static {
    VIEWS_BY_ID = new SparseIntArray();
    VIEWS_BY_ID.put(R.id.personal_control_list_refresh, 1);
    VIEWS_BY_ID.put(R.id.persoanl_control_rv, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public PersonalControlListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_BY_ID));
  }
  private PersonalControlListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order is the list (slot 2) and then the refresh layout (slot 1), the reverse
    // of slot order.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (ColorRefreshLayout) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's lookup tag so that setRootTag can store this binding on it.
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
    // Nothing is bound, so executing only marks the binding clean for hasPendingBindings.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private   long dirtyFlags = 0xffffffffffffffffL;
}
