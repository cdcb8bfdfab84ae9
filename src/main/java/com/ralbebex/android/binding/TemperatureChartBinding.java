/*
 * Binds a temperature chart layout that has no includes. The id table fills slots 2 to 13 of a
 * fourteen-slot array, slots 0 and 1 come from layout tags, and the constructor passes all
 * fourteen to the superclass. The dirty flag is guarded by this object's lock, and executeBindings
 * only clears it, writing to no view.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbebex.lampremote.R;

public class TemperatureChartBinding extends ChartLayoutBinding{

  private  static final IncludedLayouts includes = null;

  private  static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.empty_view, 2);
    viewsWithIds.put(R.id.ll_temperature, 3);
    viewsWithIds.put(R.id.rl_temperature, 4);
    viewsWithIds.put(R.id.temp_imagview, 5);
    viewsWithIds.put(R.id.temp_imagview_real, 6);
    viewsWithIds.put(R.id.temp_textview, 7);
    viewsWithIds.put(R.id.tv_chart_title, 8);
    viewsWithIds.put(R.id.ll_choose_type, 9);
    viewsWithIds.put(R.id.tv_choose_type, 10);
    viewsWithIds.put(R.id.ll_choose_time, 11);
    viewsWithIds.put(R.id.tv_choose_time, 12);
    // line_chart takes the highest slot, 13, which is why mapBindings is asked for fourteen.
    viewsWithIds.put(R.id.line_chart, 13);
  }

  public TemperatureChartBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
  }
  private TemperatureChartBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: slot 2, empty_view, goes first as a plain View,
    // followed by the LineChart from slot 13. The time views in slots 11 and 12 are passed before
    // the type views in slots 9 and 10.
    super(bindingComponent, root, 0
        , (View) bindings[2]

        , (LineChart) bindings[13]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[3]
        , (FrameLayout) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[12]
        , (TextView) bindings[10]
    );

    // optionalLayout and rootLayout are the superclass fields filled from slots 0 and 1; their
    // layout tags are cleared before the root is tagged.
    this.optionalLayout.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means work is pending; nothing in this class reads which bit is set.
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
