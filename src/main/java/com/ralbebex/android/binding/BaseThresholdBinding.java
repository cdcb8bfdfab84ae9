/*
 * Holds the nineteen views of the current threshold settings as public final fields that a
 * generated subclass supplies once, after ViewDataBinding has taken the component, root and local
 * field count. Unlike the screen bindings beside it, this one includes no nested binding, so the
 * constructor only copies references and registers nothing. Callers read the fields to wire the
 * list, the inputs and the actions; nothing here observes data or schedules a rebind.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.common.widget.RangeSeekBar;

/**
 * Base for the current threshold settings: the loop list with its hint and tip, the select-all
 * boxes, the range input and the reset/save actions.
 */
public abstract class BaseThresholdBinding extends ViewDataBinding {

    /**
     * Arguments are positional and many share a type, such as the two EditTexts, four
     * LinearLayouts and six TextViews. Swapping two of them still compiles but stores each view
     * under the other's name.
     */
    protected BaseThresholdBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout cardActions
        , LinearLayout cardInput
        , AppCompatCheckBox chbMsgSelectAll
        , AppCompatCheckBox chbSelectAll
        , FrameLayout layoutTip
        , LinearLayout llActions
        , LinearLayout layoutHint
        , LinearLayout layoutContent
        , EditText etMinCurrent
        , EditText etMaxCurrent
        , ColorRefreshLayout swipeRefreshLayout
        , RangeSeekBar thresholdRsbCurrent
        , RecyclerView recyclerView
        , TextView thresholdTvCurrentConfirm
        , TextView tvTip
        , TextView thresholdTvReset
        , TextView thresholdTvSave
        , TextView tvHint
        , TextView tvRefresh
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardActions = cardActions;
        this.cardInput = cardInput;
        this.chbMsgSelectAll = chbMsgSelectAll;
        // There are two separate select-all boxes; the constructor stores each one independently
        // and links neither to the other.
        this.chbSelectAll = chbSelectAll;
        this.layoutTip = layoutTip;
        this.llActions = llActions;
        this.layoutHint = layoutHint;
        this.layoutContent = layoutContent;
        // The minimum field comes before the maximum, and a subclass must pass them in that order.
        this.etMinCurrent = etMinCurrent;
        this.etMaxCurrent = etMaxCurrent;
        this.swipeRefreshLayout = swipeRefreshLayout;
        // The range bar sits beside the two text fields, and nothing here keeps them in step, so
        // any syncing between them is left to callers.
        this.thresholdRsbCurrent = thresholdRsbCurrent;
        this.recyclerView = recyclerView;
        this.thresholdTvCurrentConfirm = thresholdTvCurrentConfirm;
        this.tvTip = tvTip;
        this.thresholdTvReset = thresholdTvReset;
        this.thresholdTvSave = thresholdTvSave;
        this.tvHint = tvHint;
        this.tvRefresh = tvRefresh;
    }

    @NonNull
    public final FrameLayout cardActions;
    @NonNull
    public final LinearLayout cardInput;
    @NonNull
    public final AppCompatCheckBox chbMsgSelectAll;
    @NonNull
    public final AppCompatCheckBox chbSelectAll;
    /**
     * The frame over the loop list that holds the tip.
     */
    @NonNull
    public final FrameLayout layoutTip;
    @NonNull
    public final LinearLayout llActions;
    @NonNull
    public final LinearLayout layoutHint;
    /**
     * The root layout.
     */
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final EditText etMinCurrent;
    @NonNull
    public final EditText etMaxCurrent;
    @NonNull
    public final ColorRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RangeSeekBar thresholdRsbCurrent;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView thresholdTvCurrentConfirm;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView thresholdTvReset;
    @NonNull
    public final TextView thresholdTvSave;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvRefresh;
}
