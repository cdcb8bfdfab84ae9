package com.ralbebex.android.main.baidumap.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * One point handed to the ClusterManager: where it is and the data it stands for.
 */
public interface ClusterItem {

	LatLng getPosition();

	Object getItemData();
}
