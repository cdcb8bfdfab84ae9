/*
 * Binds a project-selection step layout, with a toolbar included at the root, to
 * AbstractStepBinding's fields. The public constructor maps the view tree into seven slots. The
 * private one hands the toolbar binding and the step view, list, select-all box, count and
 * next-step views to the superclass. A dirty flag plus the toolbar's own pending state decide
 * hasPendingBindings. invalidateAll marks both and schedules executeBindings, which clears the
 * flag and then runs the toolbar binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.FrameToolbarBindingBase;
import com.ralbebex.common.widget.stepview.HorizontalStepView;
import com.ralbebex.lampremote.R;

public class ChooseProjectBinding extends AbstractStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root view (slot 0) includes view_toolbar, whose binding is stored in slot 1, and the
        // remaining ids take slots 2 to 6.
        sIncludes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{1}, new int[]{R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_pro_horizontal_step_view, 2);
        sViewsWithIds.put(R.id.control_project_rv, 3);
        sViewsWithIds.put(R.id.checkb_select_all, 4);
        sViewsWithIds.put(R.id.select_project_num, 5);
        sViewsWithIds.put(R.id.choose_project_next_step, 6);
    }

    public ChooseProjectBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChooseProjectBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for one tracked field in the base binding.
        super(bindingComponent, root, 1
                , (FrameToolbarBindingBase) bindings[1]
                , (CheckBox) bindings[4]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[3]
                , (HorizontalStepView) bindings[2]
                , (TextView) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs after the flag is cleared, so the toolbar's pending bindings execute in the same
        // pass as this one.
        ViewDataBinding.executeBindingsOn(this.viewToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidates the toolbar as well, so a full rebind also refreshes the included layout.
        viewToolbar.invalidateAll();
        requestRebind();
    }
}
