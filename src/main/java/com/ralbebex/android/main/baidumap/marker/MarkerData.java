package com.ralbebex.android.main.baidumap.marker;

/**
 * Object set on each map marker. For a marker that stands for one item it holds that item's data
 * (a device or a project); for a cluster of several items it holds the list of their data.
 */
public class MarkerData {

	private final Object data;

	public MarkerData(Object data) {
		this.data = data;
	}

	public Object getData() {
		return data;
	}
}
