/*
 * Shows an AMap map view whose markers are either devices or projects, chosen by the MAP_TYPE
 * extra that start() puts in the launch intent. The activity passes its own lifecycle calls on to
 * the MapView and does the map setup in onCreate. Data loading waits for the map's load callback.
 * That callback restores the camera from the preference keys "16", "17" and "18", which
 * AMapPresenter writes after each camera move. It then installs the info window adapter that
 * matches the type and asks the presenter to fetch the markers. Touching the map, or tapping the
 * action button, hides or shows the controls panel with an animated transition.
 */
package com.ralbebex.android.main.baidumap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.transition.TransitionManager;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.ralbebex.android.binding.MapBinding;
import com.ralbebex.android.main.baidumap.marker.MarkerData;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.LocationHelper;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.widget.dialog.WorkStatusExplainDialog;
import com.ralbebex.lampremote.R;

public class AMap3DActivity extends BaseActivity<AMapPresenter, MapBinding>
		implements View.OnClickListener, SearchDialog.PoiSelectListener, AMap.OnMapLoadedListener, View.OnTouchListener {

	/**
	 * Set by restoreLastPosition; true when the saved latitude, longitude and zoom all come out as
	 * 0.
	 */
	private boolean locationEmpty = true;
	private int mapType;
	private MyLocationStyle locationStyle;
	private SearchDialog searchDialog;
	private WorkStatusExplainDialog workStatusDialog;
	private LocationHelper pendingTask;

	@Override
	protected AMapPresenter createPresenter() {
		// Defaults to 1; setupInfoWindowAdapter treats 2 as devices and 1 as projects, and any
		// other value installs no adapter and loads nothing.
		mapType = getIntent().getIntExtra("MAP_TYPE", 1);
		return new AMapPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_amap_3d;
	}

	@Override
	protected void initView() {
		getBinding().zoomInButton.setSelected(true);
		setClickListeners();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		setParticlesEnabled(false);
		super.onCreate(savedInstanceState);
		// The MapView gets the saved state before initMap uses its map.
		getBinding().mapView.onCreate(savedInstanceState);
		initMap();
	}

	@Override
	protected void onDestroy() {
		// The cluster manager is null until the presenter's loadData has run; it is torn down
		// before the map view it draws on is destroyed.
		if (getPresenter().getClusterManager() != null) {
			getPresenter().getClusterManager().destroy();
		}
		if (pendingTask != null) {
			pendingTask.cancel();
			pendingTask = null;
		}
		getBinding().mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		getBinding().mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		getBinding().mapView.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.map_iv_search:
				// 搜索
				showSearchDialog();
				break;
			case R.id.map_iv_all:
				// 显示全部
				getPresenter().showAll();
				break;
			case R.id.map_iv_download:
				startActivity(new Intent(getApplicationContext(), OfflineMapActivity.class));
				break;
			case R.id.map_iv_locate:
				// 自己的位置
				toggleMyLocation();
				break;
			case R.id.map_iv_close:
				onBackPressed();
				break;
			// Shows or hides the controls panel with an animated transition, keeping
			// zoomInButton's selected state in step with whether the panel is visible.
			case R.id.map_iv_action:
				TransitionManager.beginDelayedTransition(getBinding().mapContainer);
				if (getBinding().controlsLayout.getVisibility() == View.VISIBLE) {
					getBinding().controlsLayout.setVisibility(View.GONE);
					getBinding().zoomInButton.setSelected(false);
				} else {
					getBinding().controlsLayout.setVisibility(View.VISIBLE);
					getBinding().zoomInButton.setSelected(true);
				}
				break;
		}
	}

	@Override
	public void onItemClick(PoiItem poiItem) {
		// The dialog is closed first, then the camera animates to the chosen POI at zoom 19.
		if (searchDialog != null) {
			searchDialog.dismiss();
		}
		LatLonPoint latLonPoint = poiItem.getLatLonPoint();
		moveCamera(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), 19f);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v == getBinding().mapView) {
			// Only down and move events on the map view are handled: they hide the controls panel
			// and return true, and every other event returns false.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					TransitionManager.beginDelayedTransition(getBinding().mapContainer);
					getBinding().controlsLayout.setVisibility(View.GONE);
					getBinding().zoomInButton.setSelected(false);
					return true;
			}
		}
		return false;
	}

	@Override
	public void onMapLoaded() {
		// The camera is restored before the data request starts, so the markers arrive at the
		// saved view.
		restoreLastPosition();
		setupInfoWindowAdapter();
	}

	public void onMarkerClick(Marker marker) {
		// Markers with no attached MarkerData are ignored; for the rest, each click flips the info
		// window between shown and hidden.
		MarkerData markerData = (MarkerData) marker.getObject();
		if (markerData != null) {
			if (marker.isInfoWindowShown()) {
				marker.hideInfoWindow();
			} else {
				marker.showInfoWindow();
			}
		}
	}

	private void setupInfoWindowAdapter() {
		// 2: devices, 1: projects
		if (mapType == 2) {
			DeviceInfoWindow infoWindow = new DeviceInfoWindow(getContext(), getPresenter());
			getBinding().mapView.getMap().setInfoWindowAdapter(infoWindow);
			getPresenter().loadDevices();
		} else if (mapType == 1) {
			ProjectInfoWindow infoWindow = new ProjectInfoWindow(getContext());
			getBinding().mapView.getMap().setInfoWindowAdapter(infoWindow);
			getPresenter().loadProjects();
		}
	}

	private void setClickListeners() {
		getBinding().scaleButton.setOnClickListener(this);
		getBinding().compassButton.setOnClickListener(this);
		getBinding().zoomOutButton.setOnClickListener(this);
		getBinding().layerButton.setOnClickListener(this);
		getBinding().zoomInButton.setOnClickListener(this);
		getBinding().locateButton.setOnClickListener(this);
		getBinding().mapView.setOnTouchListener(this);
	}

	private void initMap() {
		// The custom style is applied before the load listener is set, so it is in place by the
		// time onMapLoaded runs.
		AMapPresenter.applyCustomMapStyle(getContext(), getBinding().mapView.getMap());
		getBinding().mapView.getMap().showBuildings(true);

		UiSettings settings = getBinding().mapView.getMap().getUiSettings();
		settings.setCompassEnabled(true);
		settings.setLogoPosition(1);

		getBinding().mapView.getMap().setOnMapLoadedListener(this);
	}

	private void showSearchDialog() {
		// Created once and reused, so later searches open the same dialog with this activity still
		// as its listener.
		if (searchDialog == null) {
			searchDialog = new SearchDialog(getContext());
			searchDialog.setOnItemClickListener(this);
		}
		searchDialog.show();
	}

	private void moveCamera(LatLng latLng, float zoom) {
		CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
		getBinding().mapView.getMap().animateCamera(update);
	}

	/**
	 * 初始化并切换定位层
	 */
	private void toggleMyLocation() {
		// On the first call the style is created with a transparent accuracy circle and hidden, so
		// the else branch below shows it at once: tap 1 shows the location, tap 2 hides it, tap 3
		// shows it again. The location layer stays enabled in both branches; only the style's
		// visibility changes.
		if (locationStyle == null) {
			locationStyle = new MyLocationStyle();
			locationStyle.strokeColor(Color.TRANSPARENT);
			locationStyle.radiusFillColor(Color.TRANSPARENT);
			getBinding().mapView.getMap().setMyLocationEnabled(true);
			locationStyle.showMyLocation(false);
		}
		if (locationStyle.isMyLocationShowing()) {
			getBinding().mapView.getMap().setMyLocationEnabled(true);
			locationStyle.showMyLocation(false);
		} else {
			locationStyle.myLocationType(1);
			locationStyle.showMyLocation(true);
			getBinding().mapView.getMap().setMyLocationEnabled(true);
		}
		getBinding().mapView.getMap().setMyLocationStyle(locationStyle);
	}

	public void showWorkStatus(UnderDevicBean deviceBean) {
		// Created lazily and reused for every device.
		if (workStatusDialog == null) {
			workStatusDialog = new WorkStatusExplainDialog(getContext());
		}
		workStatusDialog.show(deviceBean);
	}

	void restoreLastPosition() {
		// 移动到上次的位置
		double latitude = 0;
		double longitude = 0;
		float zoom = 0;
		// If a value fails to parse, the ones parsed before it are kept and the rest stay 0.
		try {
			latitude = Double.parseDouble(Preferences.getString("16", "0"));
			longitude = Double.parseDouble(Preferences.getString("17", "0"));
			zoom = Float.parseFloat(Preferences.getString("18", "0"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Both preference defaults are "0", so all zeros means no position was saved, and the map
		// keeps its own starting camera. Saved "30.5", "114.3" and "12" instead animate to (30.5,
		// 114.3) at zoom 12, with tilt and bearing 0.
		locationEmpty = latitude == 0 && longitude == 0 && zoom == 0;
		if (locationEmpty) return;
		LatLng latLng = new LatLng(latitude, longitude);
		CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoom, 0, 0));
		getBinding().mapView.getMap().animateCamera(update);
	}

	/**
	 * The type given here is the value createPresenter later reads into mapType.
	 */
	public static void start(Context context, int type) {
		Intent intent = new Intent(context, AMap3DActivity.class);
		intent.putExtra("MAP_TYPE", type);
		context.startActivity(intent);
	}
}
