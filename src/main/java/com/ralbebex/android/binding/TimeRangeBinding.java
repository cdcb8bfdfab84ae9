/*
 * Binds a radio group and its four radio buttons. The id table places the buttons in slots 1 to 4,
 * slot 0 is cast to RadioGroup, and the constructor hands all five to TimeRangeBaseBinding.
 * executeBindings only clears the dirty flag.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import com.ralbebex.lampremote.R;

public class TimeRangeBinding extends TimeRangeBaseBinding{

  private  static final IncludedLayouts includes = null;

  private  static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.rb_day, 1);
    viewsWithIds.put(R.id.rb_week, 2);
    viewsWithIds.put(R.id.rb_month, 3);
    viewsWithIds.put(R.id.rb_year, 4);
  }

  public TimeRangeBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private TimeRangeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes day, month, week, year, so slot 3 (rb_month) is passed second and slot
    // 2 (rb_week) third.
    super(bindingComponent, root, 0
        , (AppCompatRadioButton) bindings[1]
        , (AppCompatRadioButton) bindings[3]
        , (AppCompatRadioButton) bindings[2]
        , (AppCompatRadioButton) bindings[4]
        , (RadioGroup) bindings[0]
    );

    // Slot 0 is the group found by its layout tag, and that tag is cleared before setRootTag
    // records this binding on the root.
    this.radioGroup.setTag(null);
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
