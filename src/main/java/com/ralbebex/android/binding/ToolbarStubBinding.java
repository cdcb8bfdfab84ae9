/*
 * Binds a toolbar layout with a hint label, four frame containers and a view stub to
 * AbstractToolbarBinding. mapBindings fills eight slots from the id table, and the constructor
 * wraps the ViewStub in slot 3 in a ViewStubProxy owned by this binding. executeBindings clears
 * the dirty flag and, once the stub has been inflated, runs the inflated layout's binding in the
 * same pass. hasPendingBindings and invalidateAll act on this binding's flag alone.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.lampremote.R;

public class ToolbarStubBinding extends AbstractToolbarBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // No included layouts; slot 0 is the root and the seven ids fill slots 1 to 7, giving 8
        // slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.view_stub, 3);
        sViewsWithIds.put(R.id.container_detail, 4);
        sViewsWithIds.put(R.id.container_chart, 5);
        sViewsWithIds.put(R.id.container_loop, 6);
        sViewsWithIds.put(R.id.container_alert, 7);
    }
    
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    
    public ToolbarStubBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    
    private ToolbarStubBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The frame containers are passed as alert, chart, detail and loop from slots 7, 5, 4 and
        // 6. A new ViewStubProxy is built around the raw stub at slot 3, because the parent takes
        // a proxy, not the stub.
        super(bindingComponent, view, 0,
                (FrameLayout) bindings[7],
                (FrameLayout) bindings[5],
                (FrameLayout) bindings[4],
                (FrameLayout) bindings[6],
                (Toolbar) bindings[1],
                (TextView) bindings[2],
                new android.databinding.ViewStubProxy((ViewStub) bindings[3])
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this the stub's containing binding, so a binding created when the stub inflates is
        // attached to this one. It must run after super has stored the proxy in viewStub.
        this.viewStub.setContainingBinding(this);
        setRootTag(view);
        // Last step, so the first scheduled pass sees the proxy already linked.
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The stub's binding exists only after the stub has been inflated
        if (this.viewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.viewStub.getBinding());
        }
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
            // Only this binding's flag is set; the stub's binding, when present, is reached
            // through the executeBindings pass that requestRebind schedules.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
