/*
 * Holds the run-plan editor's views as public final fields, set once by the protected constructor.
 * The included toolbar binding is stored and registered as contained, so it rebinds together with
 * this binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;

/**
 * Base for the run-plan editor: the scene, name, date and open/close time rows, the save button
 * and the included transparent toolbar.
 */
public abstract class PlanEditBindingBase extends ViewDataBinding {

    /**
     * Thirteen arguments follow localFieldCount. The five LinearLayout rows and five TextViews
     * share their types, so mixing up two rows or two texts compiles but binds the wrong view.
     */
    protected PlanEditBindingBase(Object bindingComponent, View root, int localFieldCount
        , LinearLayout cvCloseTime
        , LinearLayout cvOpenTime
        , LinearLayout cvPlanName
        , LinearLayout cvRunDate
        , LinearLayout cvSceneName
        , EditText etPlanCalendarName
        , FloatingActionButton fabSave
        , AppBarToolbarBindingBase toolbarInclude
        , TextView textView2
        , TextView tvCloseTime
        , TextView tvOpenTime
        , TextView tvRunDate
        , TextView tvSceneName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cvCloseTime = cvCloseTime;
        this.cvOpenTime = cvOpenTime;
        this.cvPlanName = cvPlanName;
        this.cvRunDate = cvRunDate;
        this.cvSceneName = cvSceneName;
        this.etPlanCalendarName = etPlanCalendarName;
        this.fabSave = fabSave;
        this.toolbarInclude = toolbarInclude;
        // Registering the included toolbar as contained routes its rebind requests through this
        // binding. It reads the field, so it must follow the assignment above.
        setContainedBinding(this.toolbarInclude);
        this.textView2 = textView2;
        this.tvCloseTime = tvCloseTime;
        this.tvOpenTime = tvOpenTime;
        this.tvRunDate = tvRunDate;
        this.tvSceneName = tvSceneName;
    }

    /**
     * The five cv fields are LinearLayout rows, kept apart from the TextViews in the tv fields, so
     * a row and the text inside it can be given listeners or state separately.
     */
    @NonNull
    public final LinearLayout cvCloseTime;
    @NonNull
    public final LinearLayout cvOpenTime;
    @NonNull
    public final LinearLayout cvPlanName;
    @NonNull
    public final LinearLayout cvRunDate;
    @NonNull
    public final LinearLayout cvSceneName;
    @NonNull
    public final EditText etPlanCalendarName;
    @NonNull
    public final FloatingActionButton fabSave;
    @NonNull
    public final AppBarToolbarBindingBase toolbarInclude;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView tvCloseTime;
    @NonNull
    public final TextView tvOpenTime;
    @NonNull
    public final TextView tvRunDate;
    @NonNull
    public final TextView tvSceneName;
}
