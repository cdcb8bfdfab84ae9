package com.ralbebex.android.main.baidumap.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * Told of taps on the ClusterManager's markers.
 */
public interface ClusterClickListener {

	/**
	 * A marker standing for several items was tapped.
	 */
	void onClusterClick(Marker marker, List<ClusterItem> items);

	/**
	 * A marker standing for a single item was tapped.
	 */
	void onMarkerClick(Marker marker);
}
