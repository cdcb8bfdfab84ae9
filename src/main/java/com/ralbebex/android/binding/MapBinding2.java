/*
 * Declares typed, non-null references to a map screen: the map view, two floating action buttons,
 * and a location panel with a title and a description. A subclass resolves the views and passes
 * them to the constructor, which assigns each one to its final field.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class MapBinding2 extends ViewDataBinding {
    @NonNull
    public final com.amap.api.maps.MapView amap;

    @NonNull
    public final FloatingActionButton mapFab;

    @NonNull
    public final TextView mapLocationDesc;

    @NonNull
    public final LinearLayout mapLocationRoot;

    @NonNull
    public final FloatingActionButton mapLocationSave;

    @NonNull
    public final TextView mapLocationTitle;

    /**
     * No included bindings are taken, so no contained binding is registered here, and any included
     * layout is left to the subclass.
     */
    protected MapBinding2(Object bindingComponent, View root, int localFieldCount
            , com.amap.api.maps.MapView amap
            , FloatingActionButton mapFab
            , TextView mapLocationDesc
            , LinearLayout mapLocationRoot
            , FloatingActionButton mapLocationSave
            , TextView mapLocationTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.amap = amap;
        this.mapFab = mapFab;
        this.mapLocationDesc = mapLocationDesc;
        this.mapLocationRoot = mapLocationRoot;
        this.mapLocationSave = mapLocationSave;
        this.mapLocationTitle = mapLocationTitle;
    }

}
