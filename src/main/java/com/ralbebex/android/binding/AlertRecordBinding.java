/*
 * Binds a drawer layout's views to fields: a static table gives each view id a slot, mapBindings
 * fills a six-slot array from the inflated root, and the private constructor hands those slots to
 * the superclass. One dirty-flag word, guarded by this object's lock, tracks pending work.
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and executeBindings
 * clears it without writing to any view.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

public class AlertRecordBinding extends MainDrawerBinding {

  private  static final IncludedLayouts includes = null;

  private  static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Each slot must stay below the six passed to mapBindings; slot 0 is not in this table and is
    // cast to DrawerLayout in the constructor.
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.alert_tv_record_info, 2);
    viewsWithIds.put(R.id.refresh_message, 3);
    viewsWithIds.put(R.id.rv_messages, 4);
    viewsWithIds.put(R.id.alert_record_fab, 5);
  }

  public AlertRecordBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private AlertRecordBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order: the button mapped to slot
    // 5 goes second, and the toolbar in slot 1 goes last.
    super(bindingComponent, root, 0
        , (DrawerLayout) bindings[0]

        , (FloatingActionButton) bindings[5]
        , (TextView) bindings[2]
        , (ColorRefreshLayout) bindings[3]
        , (RecyclerView) bindings[4]
        , (Toolbar) bindings[1]
    );

    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
