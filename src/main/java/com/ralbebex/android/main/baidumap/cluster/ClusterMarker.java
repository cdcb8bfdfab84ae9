package com.ralbebex.android.main.baidumap.cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * A cluster item carrying a device or project and the title its marker shows. While the item is
 * shown on its own marker, a new title goes to that marker too.
 */
public class ClusterMarker<T> implements ClusterItem {

	private final LatLng position;
	private final T itemData;
	private String title;
	private Marker marker;

	public ClusterMarker(LatLng position, T itemData) {
		this.position = position;
		this.itemData = itemData;
	}

	@Override
	public LatLng getPosition() {
		return position;
	}

	@Override
	public T getItemData() {
		return itemData;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		Marker shown = marker;
		if (shown != null) {
			shown.setTitle(title);
		}
	}

	/**
	 * Set by the ClusterManager: the marker showing this item alone, or null while it is part of a
	 * larger cluster.
	 */
	void setMarker(Marker marker) {
		this.marker = marker;
	}
}
