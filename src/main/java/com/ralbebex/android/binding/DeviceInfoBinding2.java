/*
 * Binds the device information layout, which includes one toolbar layout alongside its own views.
 * The static block tells mapBindings that the root in slot 0 includes view_toolbar, bound into
 * slot 1, and which ids fill slots 2 to 11. The private constructor casts those slots into
 * DeviceInfoBaseBinding's parameter order. Invalidation, the pending check and the binding pass
 * are each forwarded to the toolbar binding, so this binding counts as clean only when both it and
 * the toolbar are.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.FrameToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class DeviceInfoBinding2 extends DeviceInfoBaseBinding {

  /**
   * Sized 12 to match the array length passed to mapBindings below.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Index 0 is the view that holds the include. Slot 1 receives the toolbar's binding object,
    // and the layout resource id lets mapBindings create that child binding.
    sIncludes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{1},
        new int[]{R.layout.view_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.device_serial, 2);
    sViewsWithIds.put(R.id.device_name, 3);
    sViewsWithIds.put(R.id.device_channle_num, 4);
    sViewsWithIds.put(R.id.device_location, 5);
    sViewsWithIds.put(R.id.device_location_lon, 6);
    sViewsWithIds.put(R.id.device_location_lat, 7);
    sViewsWithIds.put(R.id.project_name, 8);
    sViewsWithIds.put(R.id.project_description, 9);
    sViewsWithIds.put(R.id.back, 10);
    sViewsWithIds.put(R.id.rebind, 11);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public DeviceInfoBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent
      , @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private DeviceInfoBinding2(android.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count. Slot 1 holds a binding object rather than a view, hence the
    // cast to FrameToolbarBindingBase.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (FrameToolbarBindingBase) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
    );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 sets only bit 1; the toolbar is invalidated separately right after.
      dirtyFlags = 0x2L;
    }
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A toolbar that still needs a rebind keeps this method true even when this binding's own
    // dirtyFlags is 0.
    if (toolbarInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // Clears this binding's flag, then runs any pending toolbar bindings, so both finish in one
    // pass.
    ViewDataBinding.executeBindingsOn(toolbarInclude);
  }
  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;
}
