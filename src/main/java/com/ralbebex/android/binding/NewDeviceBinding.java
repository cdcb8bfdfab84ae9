/*
 * Binds the add-device form, a LinearLayout root that includes view_toolbar. It holds fields for
 * serial number, name and channel count, a choice between creating or picking a project, project
 * name and description, coordinates and address, two check options and a save button. mapBindings
 * fills 22 slots: the root at 0, the included toolbar binding at 1 and twenty id-mapped views at 2
 * to 21. No expressions are bound. The dirty flag and the inherited includedFilter binding decide
 * whether a rebind is pending, and each invalidate or execute is forwarded to that binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.FrameToolbarBindingBase;
import com.ralbebex.common.widget.MarqueeView;
import com.ralbebex.lampremote.R;

@SuppressWarnings("all")
public class NewDeviceBinding extends FilterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(22);
  @Nullable
  private static final SparseIntArray VIEWS_BY_ID;
  static {
    // Declares view_toolbar as included inside slot 0, the root, with its binding placed in slot
    // 1.
    INCLUDES.setIncludes(0, new String[]{"view_toolbar"}, new int[]{1}, new int[]{R.layout.view_toolbar});
    VIEWS_BY_ID = new SparseIntArray();
    VIEWS_BY_ID.put(R.id.tv_new_device_added, 2);
    VIEWS_BY_ID.put(R.id.serial_number, 3);
    VIEWS_BY_ID.put(R.id.et_device_name, 4);
    VIEWS_BY_ID.put(R.id.et_device_channel_number, 5);
    VIEWS_BY_ID.put(R.id.tv_new_device_device_tip, 6);
    VIEWS_BY_ID.put(R.id.ll_new_project_bind_type, 7);
    VIEWS_BY_ID.put(R.id.rb_new_project_create_new_project, 8);
    VIEWS_BY_ID.put(R.id.rb_new_project_select_project, 9);
    VIEWS_BY_ID.put(R.id.et_new_project_name, 10);
    VIEWS_BY_ID.put(R.id.tv_new_project_name, 11);
    VIEWS_BY_ID.put(R.id.btn_change_project, 12);
    VIEWS_BY_ID.put(R.id.et_new_project_desc, 13);
    VIEWS_BY_ID.put(R.id.tv_new_project_desc, 14);
    VIEWS_BY_ID.put(R.id.tv_new_device_project_tip, 15);
    VIEWS_BY_ID.put(R.id.tv_new_device_longitude_latitude, 16);
    VIEWS_BY_ID.put(R.id.tv_new_device_auto_longitude_latitude, 17);
    VIEWS_BY_ID.put(R.id.et_new_device_address, 18);
    VIEWS_BY_ID.put(R.id.new_device_chb_use_location_as_project, 19);
    VIEWS_BY_ID.put(R.id.new_device_chb_init, 20);
    VIEWS_BY_ID.put(R.id.btn_add_device_save, 21);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public NewDeviceBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_BY_ID));
  }
  private NewDeviceBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Field count is 1 here, unlike the include-free bindings, which pass 0. Slot 1, the included
    // toolbar, is cast to FrameToolbarBindingBase and passed first, and the rest follow
    // FilterBinding's parameter order.
    super(bindingComponent, root, 1
        , (FrameToolbarBindingBase) bindings[1]
        , (AppCompatButton) bindings[21]
        , (AppCompatButton) bindings[12]
        , (EditText) bindings[5]
        , (EditText) bindings[4]
        , (EditText) bindings[18]
        , (EditText) bindings[13]
        , (EditText) bindings[10]
        , (LinearLayout) bindings[7]
        , (AppCompatRadioButton) bindings[20]
        , (AppCompatRadioButton) bindings[19]
        , (AppCompatRadioButton) bindings[8]
        , (AppCompatRadioButton) bindings[9]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (AppCompatButton) bindings[17]
        , (TextView) bindings[6]
        , (TextView) bindings[16]
        , (TextView) bindings[15]
        , (MarqueeView) bindings[14]
        , (MarqueeView) bindings[11]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
    // An outer binding that is clean still reports pending work when the included binding is
    // dirty.
    if (includedFilter.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // The value is 2 rather than 1 as in the bindings without includes; any nonzero value
        // counts as pending.
        dirtyFlags = 2L;
    }
    includedFilter.invalidateAll();
    requestRebind();
}

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // Runs the included binding's pending work right after this one is marked clean.
    ViewDataBinding.executeBindingsOn(this.includedFilter);
  }
  // dirty flag
  private   long dirtyFlags = 0xffffffffffffffffL;
}
