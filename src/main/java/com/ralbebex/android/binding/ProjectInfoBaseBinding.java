package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class ProjectInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox useDeviceLocationCheckBox;
    @NonNull
    public final EditText newProjectNameEdit;
    @NonNull
    public final EditText projectPrefixEdit;
    @NonNull
    public final ScrollView projectInfoScroll;
    @NonNull
    public final AppCompatTextView nextButton;
    @NonNull
    public final TextView preStepText;
    @NonNull
    public final RecyclerView selectProjectList;

    protected ProjectInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox useDeviceLocationCheckBox, EditText newProjectNameEdit, EditText projectPrefixEdit, ScrollView projectInfoScroll, AppCompatTextView nextButton, TextView preStepText, RecyclerView selectProjectList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.useDeviceLocationCheckBox = useDeviceLocationCheckBox;
        this.newProjectNameEdit = newProjectNameEdit;
        this.projectPrefixEdit = projectPrefixEdit;
        this.projectInfoScroll = projectInfoScroll;
        this.nextButton = nextButton;
        this.preStepText = preStepText;
        this.selectProjectList = selectProjectList;
    }
}
