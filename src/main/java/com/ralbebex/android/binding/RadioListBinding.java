/*
 * Abstract binding for a list screen built from a pull-to-refresh layout, a radio group with two
 * options, two buttons and a text view. A subclass passes the views found in the layout. The
 * constructor keeps seven of them as public fields so screens can use them without looking views
 * up.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class RadioListBinding extends ViewDataBinding {

    @NonNull
    public final ColorRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatButton leftButton;
    @NonNull
    public final AppCompatButton rightButton;
    @NonNull
    public final AppCompatRadioButton tabOneRadio;
    @NonNull
    public final AppCompatRadioButton tabTwoRadio;
    @NonNull
    public final TextView emptyText;
    
    /**
     * The last two parameters are both text views. The one stored is emptyText, second to last, so
     * a subclass must pass the view it wants exposed at that position.
     */
    protected RadioListBinding(Object _bindingComponent, View _root, int _localFieldCount, ColorRefreshLayout refreshLayout, RadioGroup radioGroup, RecyclerView recyclerView, LinearLayout leftLayout, LinearLayout linearLayout2, AppCompatButton leftButton, AppCompatButton rightButton, AppCompatRadioButton tabOneRadio, AppCompatRadioButton tabTwoRadio, TextView emptyText, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.tabOneRadio = tabOneRadio;
        this.tabTwoRadio = tabTwoRadio;
        this.emptyText = emptyText;
    }
}
