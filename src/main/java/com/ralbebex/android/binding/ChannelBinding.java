/*
 * Abstract base that holds typed, public references to the views of a channel layout, which a
 * generated subclass supplies. The constructor takes the views that subclass already located and
 * stores them in final fields. It registers the nested toolbar binding as a contained binding, so
 * its rebinds run through this one. It keeps no state beyond these references.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.widget.ChannelCommandView;
import com.ralbebex.common.widget.ChannelStatusView;

public abstract class ChannelBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final LinearLayout commandLayout;
    @NonNull
    public final ChannelCommandView commandView;
    @NonNull
    public final ChannelStatusView statusView;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final AppCompatTextView tagView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final LinearLayout innerLayoutOne;
    @NonNull
    public final LinearLayout innerLayoutTwo;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * This is the binding of a nested layout, not a plain view; its views are reached through it.
     */
    @NonNull
    public final DeviceTechnicalParameterBinding toolbarBinding;
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Subclasses pass views by position, so inserting or reordering a parameter shifts every
     * argument. Where types coincide, that would bind the wrong view without any error.
     */
    protected ChannelBinding(Object bindingComponent, View root, int localFieldId,
            TextView titleView, TextView subtitleView, LinearLayout commandLayout,
            ChannelCommandView commandView, ChannelStatusView statusView,
            LinearLayout statusLayout, TextView nameView, TextView valueView,
            LinearLayout actionLayout, TextView summaryView, TextView detailView,
            LinearLayout tagLayout, AppCompatTextView tagView, TextView hintView,
            LinearLayout innerLayoutOne, LinearLayout innerLayoutTwo, TextView footerView,
            LinearLayout footerLayout, DeviceTechnicalParameterBinding toolbarBinding,
            LinearLayout bottomLayout) {
        // localFieldId is handed to ViewDataBinding unchanged; the library sizes its table of
        // observed fields from it.
        super(bindingComponent, root, localFieldId);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.commandLayout = commandLayout;
        this.commandView = commandView;
        this.statusView = statusView;
        this.statusLayout = statusLayout;
        this.nameView = nameView;
        this.valueView = valueView;
        this.actionLayout = actionLayout;
        this.summaryView = summaryView;
        this.detailView = detailView;
        this.tagView = tagView;
        this.hintView = hintView;
        this.innerLayoutOne = innerLayoutOne;
        this.innerLayoutTwo = innerLayoutTwo;
        this.footerView = footerView;
        this.footerLayout = footerLayout;
        this.toolbarBinding = toolbarBinding;
        // setContainedBinding links the toolbar binding to this one, so its rebind requests go
        // through this binding instead of being scheduled alone. It reads the field, so it comes
        // after the assignment.
        setContainedBinding(this.toolbarBinding);
        this.bottomLayout = bottomLayout;
   }

   }
