/*
 * Binds a LinearLayout root with an included toolbar layout, a refresh layout and a list, using a
 * four-slot array from mapBindings. Invalidation, the pending check and rebinding each cover this
 * binding's dirty flag and the superclass's toolbarBinding.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbebex.common.binding.FrameToolbarBindingBase;
import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

public class VoltageCurrentListBinding extends RefreshListBinding2{
  private static final IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  public VoltageCurrentListBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The static block near the end of the class has already run by this point, because class
    // initialisation finishes before any constructor, so includes and viewsWithIds are set.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private VoltageCurrentListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1

        , (FrameToolbarBindingBase) bindings[1]
        , (ColorRefreshLayout) bindings[2]
        , (RecyclerView) bindings[3]
    );
    // The final rootLayout field is declared further down but can still be assigned here; slot 0
    // comes from the root's layout tag.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  @NonNull
  private final LinearLayout rootLayout;

  static {
    includes = new IncludedLayouts(4);
    // The include sits inside slot 0 and its binding goes to slot 1, cast to
    // FrameToolbarBindingBase in the constructor; srl_loop and voltage_current_list_rv take slots
    // 2 and 3.
    includes.setIncludes(0
        , new String[] {"view_toolbar"}
        , new int[] {1}
        , new int[] {R.layout.view_toolbar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.srl_loop, 2);
    viewsWithIds.put(R.id.voltage_current_list_rv, 3);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }

}
