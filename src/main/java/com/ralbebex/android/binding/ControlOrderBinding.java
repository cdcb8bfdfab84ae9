/*
 * Binds an order-editing form layout whose view fields are declared in EditFormBinding.
 * mapBindings fills a thirteen-slot array: slot 0 is the root LinearLayout, slot 1 the binding of
 * the included view_toolbar layout, and slots 2 to 12 the name and order inputs, the add and
 * subtract images, the submitter, time and project rows with their texts, and the save button. The
 * binding methods keep mDirtyFlags under this object's lock and pass each rebind, pending check
 * and invalidation on to the toolbar binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.FrameToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class ControlOrderBinding extends EditFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"view_toolbar"}, new int[]{1}, new int[]{R.layout.view_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.control_name, 2);
        VIEWS_WITH_IDS.put(R.id.img_control_order_sub, 3);
        VIEWS_WITH_IDS.put(R.id.control_order, 4);
        VIEWS_WITH_IDS.put(R.id.img_control_order_add, 5);
        VIEWS_WITH_IDS.put(R.id.ll_submit_user, 6);
        VIEWS_WITH_IDS.put(R.id.submit_user, 7);
        VIEWS_WITH_IDS.put(R.id.ll_submit_time, 8);
        VIEWS_WITH_IDS.put(R.id.submit_time, 9);
        VIEWS_WITH_IDS.put(R.id.ll_select_project, 10);
        VIEWS_WITH_IDS.put(R.id.select_project, 11);
        VIEWS_WITH_IDS.put(R.id.control_update_save, 12);
    }

    @NonNull
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public ControlOrderBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private ControlOrderBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments go in the superclass's parameter order, not in slot order. For example,
        // bindings[12], keyed by R.id.control_update_save, is the Button passed third, while
        // bindings[1] is the toolbar binding passed fourth. One local field is declared here, as
        // in the other bindings in this package that include a toolbar.
        super(bindingComponent, view, 1,
                (EditText) bindings[2],
                (EditText) bindings[4],
                (Button) bindings[12],
                (FrameToolbarBindingBase) bindings[1],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[3],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[6],
                (TextView) bindings[11],
                (TextView) bindings[9],
                (TextView) bindings[7]
        );
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared, outside the
        // lock.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding dirty, then invalidates the toolbar so it rebinds too, and
            // finally schedules a rebind.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

}
