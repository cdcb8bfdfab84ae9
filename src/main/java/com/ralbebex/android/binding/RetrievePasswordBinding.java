/*
 * Binds a ConstraintLayout-rooted form with user name, phone and SMS code fields and two buttons.
 * mapBindings collects six slots, and the private constructor casts the five id-mapped views into
 * DialogBaseBinding and keeps the root. Its flag word marks pending work: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it because there are no expressions to
 * evaluate.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralbebex.lampremote.R;

public class RetrievePasswordBinding extends DialogBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five ids occupy slots 1–5 after the root in slot 0, which is why six slots are
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.retrieve_user_name, 1);
        sViewsWithIds.put(R.id.retrieve_phone, 2);
        sViewsWithIds.put(R.id.retrieve_get_code, 3);
        sViewsWithIds.put(R.id.retrieve_sms, 4);
        sViewsWithIds.put(R.id.retrieve_next, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public RetrievePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RetrievePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both buttons come first, get-code from slot 3 and then next from slot 5. They are
        // followed by the phone, SMS and user name fields from slots 2, 4 and 1.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[5]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
