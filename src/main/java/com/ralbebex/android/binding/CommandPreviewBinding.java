/*
 * Binds a command preview layout: a LinearLayout root with an included transparent toolbar, a
 * command name field, two buttons and two lists. mapBindings fills an eight-slot array, and the
 * constructor reorders it into the superclass's parameters. The dirty flag, the pending check and
 * rebinding each also reach the superclass's toolbarBinding.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class CommandPreviewBinding extends ChannelSelectBinding{
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new IncludedLayouts(8);
        // The include is inside slot 0 and its binding goes to slot 1. The ids below take slots 2
        // to 7, so eight slots cover indexes 0 through 7.
        includes.setIncludes(0
                , new String[] {"view_toolbar_transparent"}
                , new int[] {1}
                , new int[] {R.layout.view_toolbar_transparent});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_command_preview, 2);
        viewsWithIds.put(R.id.tv_predefine_command_name, 3);
        viewsWithIds.put(R.id.rv_command_preview, 4);
        viewsWithIds.put(R.id.btn_select_none, 5);
        viewsWithIds.put(R.id.btn_select_all, 6);
        viewsWithIds.put(R.id.rv_channel_check, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public CommandPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private CommandPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the superclass's: slot 6, btn_select_all, comes first and slot 5,
        // btn_select_none, second. The view in slot 3, registered as tv_predefine_command_name, is
        // cast to EditText, so the layout must declare an EditText under that id or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[6]
                , (AppCompatButton) bindings[5]
                , (LinearLayout) bindings[2]
                , (AppBarToolbarBindingBase) bindings[1]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[4]
                , (EditText) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also flags the included binding, so its views are refreshed in the same pass that runs
        // this binding.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
