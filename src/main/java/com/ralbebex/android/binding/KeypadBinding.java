/*
 * Abstract data-binding base for a keypad layout. A subclass passes its mapped views through the
 * constructor, which hands the binding component, root view and local field count to
 * ViewDataBinding and exposes the ConstraintLayout as a public field.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public abstract class KeypadBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    protected KeypadBinding(Object bindingComponent, View view, int localFieldCount, Button keyOne, Button keyTwo, Button keyThree, Button keyFour, Button keyFive, Button keySix, Button keySeven, Button keyEight, ImageView icon, ConstraintLayout rootLayout, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
    }

}
