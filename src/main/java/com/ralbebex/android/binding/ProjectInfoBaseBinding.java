/*
 * Holds the project information form views for subclasses: a location checkbox, two text inputs,
 * the scroll container, next and previous-step controls and a project list. Each is assigned once
 * in the constructor.
 */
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
    public final CheckBox cbUseDeviceLocation;
    @NonNull
    public final EditText etProjectName;
    @NonNull
    public final EditText etProjectArea;
    @NonNull
    public final ScrollView newProjectLayout;
    @NonNull
    public final AppCompatTextView projectInfoNext;
    @NonNull
    public final TextView projectPreStep;
    @NonNull
    public final RecyclerView rvProjects;

    protected ProjectInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox useDeviceLocationCheckBox, EditText newProjectNameEdit, EditText projectPrefixEdit, ScrollView projectInfoScroll, AppCompatTextView nextButton, TextView preStepText, RecyclerView selectProjectList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbUseDeviceLocation = useDeviceLocationCheckBox;
        // Parameter names and field names differ: newProjectNameEdit becomes etProjectName and
        // projectPrefixEdit becomes etProjectArea. Subclasses must therefore pass the views in
        // this parameter order.
        this.etProjectName = newProjectNameEdit;
        this.etProjectArea = projectPrefixEdit;
        this.newProjectLayout = projectInfoScroll;
        this.projectInfoNext = nextButton;
        this.projectPreStep = preStepText;
        this.rvProjects = selectProjectList;
    }
}
