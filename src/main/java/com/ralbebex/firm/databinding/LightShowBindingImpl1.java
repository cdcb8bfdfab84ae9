/*
 * Binds the light-show layout without any variables or expressions. A static table gives five view
 * ids slots 1 to 5 in a six-slot array that mapBindings fills from the root, slot 0 holding the
 * root LinearLayout; the private constructor casts the slots to the types LightShowBinding
 * expects, in its parameter order, then invalidates. With nothing bound, executeBindings only
 * clears the dirty flags.
 */
package com.ralbebex.firm.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.common.widget.CountDownView;
import com.ralbebex.common.widget.switchbutton.SwitchButton;
import com.ralbebex.firm.R;

public class LightShowBindingImpl1 extends LightShowBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Slot numbers here must agree with the indexes cast in the private constructor, for example
     * refresh_show at 4 is read as the ColorRefreshLayout.
     */
    static
    {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_close, 1);
        viewIdMap.put(R.id.view_count_down, 2);
        viewIdMap.put(R.id.switch_on, 3);
        viewIdMap.put(R.id.refresh_show, 4);
        viewIdMap.put(R.id.rv_light_show, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1 with all bits set, so hasPendingBindings() returns true until executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    public LightShowBindingImpl1(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root)
    {
        // Six slots cover the root plus the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private LightShowBindingImpl1(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ColorRefreshLayout) bindings[4], (RecyclerView) bindings[5], (SwitchButton) bindings[3], (CountDownView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root layout once its slots are mapped.
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and asks for a rebind, so bindings stay pending until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // There are no expressions to evaluate, so running the bindings only marks them clean.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any nonzero value, whether the initial -1 or the 1 set by invalidateAll, counts as
            // pending.
            if (dirtyFlags != 0L)
            {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with just bit 0x1 before calling requestRebind().
     */
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
