/*
 * Holds the single list view of a map-download screen, assigned once by a subclass constructor
 * that has already resolved it from the layout.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class MapDownloadBinding extends ViewDataBinding {

    public final RecyclerView rvMapDownload;

    protected MapDownloadBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView rvMapDownload
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rvMapDownload = rvMapDownload;

    }

}
