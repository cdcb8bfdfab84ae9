/*
 * Declares typed, non-null references to a two-field edit form: two input rows with icons and
 * labels, a third label, a button and an included toolbar binding. Subclasses resolve the views
 * and pass them to the constructor, which stores them in final fields and links the toolbar
 * binding to this one.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.FrameToolbarBindingBase;

public abstract class EditFormBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final EditText etFirst;

    @NonNull
    public final EditText etSecond;

    @NonNull
    public final AppCompatImageView ivFirst;

    @NonNull
    public final AppCompatImageView ivSecond;

    @NonNull
    public final LinearLayout llFirst;

    @NonNull
    public final LinearLayout llSecond;

    @NonNull
    public final FrameToolbarBindingBase toolbar;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    /**
     * Parameters come in a fixed order that subclass constructors must match: the two EditText
     * arguments first, the button third and the toolbar binding fourth.
     */
    protected EditFormBinding(Object bindingComponent, View root, int localFieldCount
            , EditText etFirst
            , EditText etSecond
            , Button button
            , FrameToolbarBindingBase toolbar
            , AppCompatImageView ivFirst
            , AppCompatImageView ivSecond
            , LinearLayout formContainer
            , LinearLayout llFirst
            , LinearLayout llSecond
            , TextView tvFirst
            , TextView tvSecond
            , TextView tvThird
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etFirst = etFirst;
        this.etSecond = etSecond;
        this.button = button;
        this.toolbar = toolbar;
        // Links the toolbar binding as contained, which attaches it to this binding as its parent.
        setContainedBinding(this.toolbar);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

}
