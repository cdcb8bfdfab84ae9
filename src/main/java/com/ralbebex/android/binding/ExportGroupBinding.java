/*
 * Binds an export screen laid out under a CoordinatorLayout root. It holds an app bar, toolbar,
 * search view, group and device lists, filter radio buttons, action labels, a SmartTable and an
 * empty-state panel. VIEWS_BY_ID gives each view id a slot from 1 to 26, and mapBindings fills a
 * 27-slot array with slot 0 for the root. The private constructor casts each slot and hands it to
 * MainBinding in that constructor's parameter order. No expressions are bound, so the dirty flag
 * only tracks whether a rebind was requested.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.ralbebex.common.widget.MarqueeView;
import com.ralbebex.lampremote.R;

@SuppressWarnings("all")
public class ExportGroupBinding extends MainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  @Nullable
  private static final SparseIntArray VIEWS_BY_ID;
  static {
    // Slot numbers must stay unique and below the 27 passed to mapBindings. For example,
    // R.id.export_table maps to 23, so bindings[23] is cast to SmartTable.
    VIEWS_BY_ID = new SparseIntArray();
    VIEWS_BY_ID.put(R.id.appbar, 1);
    VIEWS_BY_ID.put(R.id.toolbar, 2);
    VIEWS_BY_ID.put(R.id.group_search, 3);
    VIEWS_BY_ID.put(R.id.export_ll_group, 4);
    VIEWS_BY_ID.put(R.id.export_ll_top_group, 5);
    VIEWS_BY_ID.put(R.id.export_group_back, 6);
    VIEWS_BY_ID.put(R.id.export_tv_group, 7);
    VIEWS_BY_ID.put(R.id.export_group_rv, 8);
    VIEWS_BY_ID.put(R.id.export_rv_devices, 9);
    VIEWS_BY_ID.put(R.id.export_ll_bottom, 10);
    VIEWS_BY_ID.put(R.id.fl_bottom_header, 11);
    VIEWS_BY_ID.put(R.id.ll_bottom_actions, 12);
    VIEWS_BY_ID.put(R.id.ll_actions, 13);
    VIEWS_BY_ID.put(R.id.export_rg, 14);
    VIEWS_BY_ID.put(R.id.export_rb_all, 15);
    VIEWS_BY_ID.put(R.id.export_rb_online, 16);
    VIEWS_BY_ID.put(R.id.export_rb_offline, 17);
    VIEWS_BY_ID.put(R.id.tv_select_all, 18);
    VIEWS_BY_ID.put(R.id.export_tv_clear, 19);
    VIEWS_BY_ID.put(R.id.export_tv_request, 20);
    VIEWS_BY_ID.put(R.id.export_tv_export, 21);
    VIEWS_BY_ID.put(R.id.export_tv_preview, 22);
    VIEWS_BY_ID.put(R.id.export_table, 23);
    VIEWS_BY_ID.put(R.id.empty_root, 24);
    VIEWS_BY_ID.put(R.id.empty_iv_icon, 25);
    VIEWS_BY_ID.put(R.id.empty_tv_tips, 26);
  }

  public ExportGroupBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is the root slot plus the 26 mapped ids, so adding a view id means raising this count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, INCLUDES, VIEWS_BY_ID));
  }
  private ExportGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow MainBinding's parameter order, not slot order. The root CoordinatorLayout,
    // bindings[0], sits in the fifth view position, and the radio buttons come in slot order 15,
    // 17, 16.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (AppCompatImageView) bindings[25]
        , (LinearLayout) bindings[24]
        , (TextView) bindings[26]
        , (CoordinatorLayout) bindings[0]
        , (AppCompatImageView) bindings[6]
        , (RecyclerView) bindings[8]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (AppCompatRadioButton) bindings[15]
        , (AppCompatRadioButton) bindings[17]
        , (AppCompatRadioButton) bindings[16]
        , (RadioGroup) bindings[14]
        , (FastScrollRecyclerView) bindings[9]
        , (SmartTable) bindings[23]
        , (TextView) bindings[19]
        , (TextView) bindings[21]
        , (MarqueeView) bindings[7]
        , (TextView) bindings[22]
        , (TextView) bindings[20]
        , (FrameLayout) bindings[11]
        , (MaterialSearchView) bindings[3]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[12]
        , (Toolbar) bindings[2]
        , (TextView) bindings[18]
        );
    // Only the root's tag is cleared, because it held the layout tag used for lookup; the other
    // views are found through VIEWS_BY_ID.
    this.coordinatorLayout.setTag(null);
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
    // Nothing is bound, so a rebind only clears the flag.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private   long dirtyFlags = 0xffffffffffffffffL;
}
