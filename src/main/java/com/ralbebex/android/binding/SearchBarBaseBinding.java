/*
 * Holds a search bar's views for a data binding as final fields: query and filter inputs, clear
 * and search icons, and a result text. A subclass constructor assigns each one once, in parameter
 * order. The class has no included binding and no binding logic of its own.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class SearchBarBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText queryInput;
    @NonNull
    public final EditText filterInput;

    @NonNull
    public final AppCompatImageView clearIcon;
    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final TextView resultText;

    protected SearchBarBaseBinding(Object bindingComponent, View view, int localFieldCount, EditText queryInput, EditText filterInput, AppCompatImageView clearIcon, AppCompatImageView searchIcon, TextView resultText) {
        super(bindingComponent, view, localFieldCount);
        this.queryInput = queryInput;
        this.filterInput = filterInput;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.resultText = resultText;
    }
}
