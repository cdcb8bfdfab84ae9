package com.ralbebex.android.main.baidumap.cluster;

import android.graphics.drawable.Drawable;

/**
 * Supplies the marker image for a cluster of the given size (1 for a single item).
 */
public interface IconProvider {

	Drawable getClusterIcon(int clusterSize);
}
