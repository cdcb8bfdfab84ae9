/*
 * Concrete data binding for a screen with a transparent toolbar, a refresh layout with a list, a
 * radio group with its options, two buttons and a tip text, and no bound expressions. The public
 * constructor maps the inflated tree into thirteen slots. The private one passes the list, radio
 * and button views to the superclass and keeps the included toolbar binding and the root layout
 * itself. Execution and pending checks cascade from this binding to the toolbar binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

public class CombinationLoopBindingImpl extends RadioListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Thirteen slots: the view_toolbar_transparent layout is included directly in the root
        // (slot 0), its binding lands in slot 1, and slots 2 to 12 come from view ids.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(0, new String[] {"view_toolbar_transparent"}, new int[] {1}, new int[]{R.layout.view_toolbar_transparent});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_buttons2, 2);
        viewsWithIds.put(R.id.loop_begin_test, 3);
        viewsWithIds.put(R.id.loop_end_test, 4);
        viewsWithIds.put(R.id.tip, 5);
        viewsWithIds.put(R.id.combination_loop_refresh, 6);
        viewsWithIds.put(R.id.combined_loop_test_list_rv, 7);
        viewsWithIds.put(R.id.ll_radio_buttons, 8);
        viewsWithIds.put(R.id.combination_rg, 9);
        viewsWithIds.put(R.id.radio_select_all, 10);
        viewsWithIds.put(R.id.radio_select_none, 11);
        viewsWithIds.put(R.id.radio_select_reverse, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final AppBarToolbarBindingBase toolbar;

    // values
    private long dirtyFlags = -1L;

    public CombinationLoopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13,
                includes, viewsWithIds));
    }
    private CombinationLoopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ColorRefreshLayout) bindings[6]
                , (RadioGroup) bindings[9]
                , (RecyclerView) bindings[7]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[8]
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[4]
                , (AppCompatRadioButton) bindings[10]
                , (AppCompatRadioButton) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
        );
        // The toolbar binding is not handed to the superclass but kept here and registered with
        // setContainedBinding so this binding is its container. This must come before
        // invalidateAll, which calls into the toolbar.
        this.toolbar = (AppBarToolbarBindingBase) bindings[1];
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work as part of this pass, after this binding's own
        // flags are cleared under the lock.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar counts as pending for this binding too, even when
        // dirtyFlags is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

}
