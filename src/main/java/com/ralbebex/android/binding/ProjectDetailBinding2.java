/*
 * Binds the project detail layout to DeviceInfoBinding's fields. The layout holds LinearLayouts,
 * TextViews, MarqueeViews, AppCompatEditTexts and AppCompatImageViews. mapBindings fills a 28-slot
 * array from the id-to-slot table in the static block, with the root LinearLayout in slot 0, and
 * the private constructor casts the other 27 slots into the superclass's parameter order. Nothing
 * in the layout is bound to data, so the dirty flag only records a requested rebind and the
 * binding pass clears it.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbebex.lampremote.R;

public class ProjectDetailBinding2 extends DeviceInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Adding a view means a new slot here, a larger size in the mapBindings call and a cast at the
    // matching position in the super call.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.project_detail_ll_name, 1);
    sViewsWithIds.put(R.id.project_detail_tv_name_label, 2);
    sViewsWithIds.put(R.id.project_detail_tv_name, 3);
    sViewsWithIds.put(R.id.project_detail_iv_name, 4);
    sViewsWithIds.put(R.id.project_modify_name, 5);
    sViewsWithIds.put(R.id.project_et_name, 6);
    sViewsWithIds.put(R.id.project_name_iv_confirm, 7);
    sViewsWithIds.put(R.id.project_detail_ll_desc, 8);
    sViewsWithIds.put(R.id.project_detail_tv_desc_label, 9);
    sViewsWithIds.put(R.id.project_detail_tv_desc, 10);
    sViewsWithIds.put(R.id.project_detail_ll_shortname, 11);
    sViewsWithIds.put(R.id.project_detail_tv_shortname, 12);
    sViewsWithIds.put(R.id.project_detail_ll_location, 13);
    sViewsWithIds.put(R.id.project_detail_tv_location_lebal, 14);
    sViewsWithIds.put(R.id.project_detail_tv_location, 15);
    sViewsWithIds.put(R.id.project_detail_ll_easygroup1, 16);
    sViewsWithIds.put(R.id.project_detail_tv_easygroup1, 17);
    sViewsWithIds.put(R.id.project_detail_iv_easygroup1, 18);
    sViewsWithIds.put(R.id.project_modify_easygroup1, 19);
    sViewsWithIds.put(R.id.project_et_easygroup1, 20);
    sViewsWithIds.put(R.id.project_iv_confirm_easygroup1, 21);
    sViewsWithIds.put(R.id.project_detail_ll_easygroup2, 22);
    sViewsWithIds.put(R.id.project_detail_tv_easygroup2, 23);
    sViewsWithIds.put(R.id.project_detail_iv_easygroup2, 24);
    sViewsWithIds.put(R.id.project_modify_easygroup2, 25);
    sViewsWithIds.put(R.id.project_et_easygroup2, 26);
    sViewsWithIds.put(R.id.project_iv_confirm_easygroup2, 27);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ProjectDetailBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent
      , @NonNull View root) {
    // 28 is the 27 slots in the table plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private ProjectDetailBinding2(android.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Order follows the superclass parameters, not slot numbers: slot 18 is first and slot 7 is
    // last. A wrong slot of a different view type throws ClassCastException when the binding is
    // built. A wrong slot of the same type, such as one of the nine LinearLayouts or seven
    // TextViews, silently wires the wrong view.
    super(bindingComponent, root, 0
        , (android.support.v7.widget.AppCompatImageView) bindings[18]
        , (android.support.v7.widget.AppCompatImageView) bindings[24]
        , (android.support.v7.widget.AppCompatImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[11]
        , (com.ralbebex.common.widget.MarqueeView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.ralbebex.common.widget.MarqueeView) bindings[12]
        , (android.support.v7.widget.AppCompatEditText) bindings[20]
        , (android.support.v7.widget.AppCompatEditText) bindings[26]
        , (android.support.v7.widget.AppCompatEditText) bindings[6]
        , (android.support.v7.widget.AppCompatImageView) bindings[21]
        , (android.support.v7.widget.AppCompatImageView) bindings[27]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[5]
        , (android.support.v7.widget.AppCompatImageView) bindings[7]
    );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared after mapping; setRootTag then records this binding on the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 0x1 and requests the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit means a pass is still pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; no view is written.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;
}
