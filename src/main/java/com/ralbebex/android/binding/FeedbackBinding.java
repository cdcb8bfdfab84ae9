/*
 * Binds a feedback form layout to AbstractOrderEditBinding's fields: content and contact inputs,
 * four rating icons, a submit button and a toolbar included at the root. Construction maps the
 * tree into nine slots and passes the cast views up. The dirty flag together with the toolbar
 * binding's pending state drives hasPendingBindings. invalidateAll marks both and requests a
 * rebind, and executeBindings clears the flag before running the toolbar binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralbebex.common.binding.FrameToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class FeedbackBinding extends AbstractOrderEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // view_toolbar is included in the root (slot 0) and its binding goes to slot 1, so the
        // mapped ids start at slot 2.
        sIncludes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{1}, new int[]{R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_feedback_content, 2);
        sViewsWithIds.put(R.id.et_feedback_contact, 3);
        sViewsWithIds.put(R.id.iv_happy, 4);
        sViewsWithIds.put(R.id.iv_neutral, 5);
        sViewsWithIds.put(R.id.iv_disappointed, 6);
        sViewsWithIds.put(R.id.iv_angry, 7);
        sViewsWithIds.put(R.id.btn_feedback, 8);
    }

    public FeedbackBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FeedbackBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The rating icons are passed as slots 7, 6, 4 and 5 (angry, disappointed, happy and
        // neutral by id). The superclass parameter order, not slot order, decides which field each
        // view lands in.
        super(bindingComponent, root, 1
                , (Button) bindings[8]
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (FrameToolbarBindingBase) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidating last makes the new binding pending once construction completes.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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
        viewToolbar.invalidateAll();

        requestRebind();
    }
}
