/*
 * Base binding for a scene list screen, holding public final references to the views a controller
 * needs. These are the auto and lock switches, a countdown view, a refresh layout around the list,
 * an add button, a mask view with its lock icon, and a row with an adjust button and label. The
 * constructor stores each view once. It links no included binding, so this binding has no child to
 * rebind.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.common.widget.CountDownView;
import com.ralbebex.common.widget.switchbutton.SwitchButton;

public abstract class AbstractSceneListBinding extends ViewDataBinding {
    
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final Button btnAdjust;
    @NonNull
    public final TextView tvAdjustPan;
    @NonNull
    public final FloatingActionButton fabAddScene;
    @NonNull
    public final AppCompatImageView ivMaskLocked;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final ColorRefreshLayout srlList;
    @NonNull
    public final SwitchButton switchAuto;
    @NonNull
    public final SwitchButton switchLock;
    @NonNull
    public final CountDownView viewCountDown;
    @NonNull
    public final View viewMask;

    protected AbstractSceneListBinding(Object bindingComponent, View view, int localFieldCount,
                                       LinearLayout llRoot, Button btnAdjust, TextView tvAdjustPan,
                                       FloatingActionButton fabAddScene, AppCompatImageView ivMaskLocked,
                                       RecyclerView rvList, ColorRefreshLayout srlList, SwitchButton switchAuto,
                                       SwitchButton switchLock, CountDownView viewCountDown, View viewMask) {
        super(bindingComponent, view, localFieldCount);
        // Each field is assigned from the parameter of the same name, so a subclass decides which
        // inflated view each field gets purely by the order of the arguments it passes.
        this.llRoot = llRoot;
        this.btnAdjust = btnAdjust;
        this.tvAdjustPan = tvAdjustPan;
        this.fabAddScene = fabAddScene;
        this.ivMaskLocked = ivMaskLocked;
        this.rvList = rvList;
        this.srlList = srlList;
        this.switchAuto = switchAuto;
        this.switchLock = switchLock;
        this.viewCountDown = viewCountDown;
        this.viewMask = viewMask;
    }
}
