/*
 * Keeps the views of the rebind check layout as public final fields, filled once through the
 * protected constructor by a concrete binding. The base holds no state beyond these references, so
 * callers work on the views directly, such as setting the value texts or reading the two check
 * boxes.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

/**
 * Base for the rebind check page: the device and project values to confirm, two options and the
 * previous-step and save actions.
 */
public abstract class CheckInfoBinding extends ViewDataBinding {

    /**
     * Eleven views follow localFieldCount, and eight of them share the TextView type. An argument
     * placed out of order would still compile and silently swap, for example, the device name and
     * device code fields.
     */
    protected CheckInfoBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatCheckBox enabledCheckBox
        , TextView channelCountText
        , TextView locationText
        , TextView deviceNameText
        , TextView deviceCodeText
        , TextView preStepButton
        , TextView projectDescriptionText
        , TextView projectNameText
        , AppCompatCheckBox alertCheckBox
        , TextView saveButton
        , TextView addressText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.enabledCheckBox = enabledCheckBox;
        this.channelCountText = channelCountText;
        this.locationText = locationText;
        this.deviceNameText = deviceNameText;
        this.deviceCodeText = deviceCodeText;
        this.preStepButton = preStepButton;
        this.projectDescriptionText = projectDescriptionText;
        this.projectNameText = projectNameText;
        this.alertCheckBox = alertCheckBox;
        this.saveButton = saveButton;
        this.addressText = addressText;
    }

    @NonNull
    public final AppCompatCheckBox enabledCheckBox;
    @NonNull
    public final TextView channelCountText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final TextView deviceCodeText;
    /**
     * The previous-step and save actions are typed TextView, not Button, so only TextView and View
     * methods apply to them without a cast.
     */
    @NonNull
    public final TextView preStepButton;
    @NonNull
    public final TextView projectDescriptionText;
    @NonNull
    public final TextView projectNameText;
    @NonNull
    public final AppCompatCheckBox alertCheckBox;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final TextView addressText;
}
