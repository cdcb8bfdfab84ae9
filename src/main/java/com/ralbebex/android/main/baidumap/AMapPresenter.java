/*
 * Connects the activity's AMap to a ClusterManager and turns server data into clustered markers.
 * loadData must run first, because it sets the context, map, padding and cluster manager that
 * every later call uses. loadDevices and loadProjects fetch through ApiClient and then post the
 * marker build through PavtThread. Both builds skip entries with no usable position and hand one
 * list to the cluster manager, which also becomes the set used by showAll. The presenter also
 * caches the cluster icons, zooms to fit a clicked cluster and saves the camera position after
 * each move. A static helper installs a versioned custom map style copied from the assets.
 */
package com.ralbebex.android.main.baidumap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.ralbebex.android.main.baidumap.cluster.ClusterClickListener;
import com.ralbebex.android.main.baidumap.cluster.ClusterItem;
import com.ralbebex.android.main.baidumap.cluster.ClusterManager;
import com.ralbebex.android.main.baidumap.cluster.ClusterMarker;
import com.ralbebex.android.main.baidumap.cluster.IconProvider;
import com.ralbebex.android.main.project.ProjectSceneActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.json.UnderDeviceJson;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.Logger;
import com.ralbebex.common.util.PavtThread;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.ScreenUtils;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AMapPresenter extends BasePresenter<AMap3DActivity> implements IconProvider, ClusterClickListener,
		AMap.OnCameraChangeListener, ClusterManager.ClusterListener, AMap.OnMapClickListener {

	/**
	 * showAll falls back to this centre, at zoom 4.13, when there are no items to fit.
	 */
	private static final LatLng DEFAULT_CENTER = new LatLng(36.7814806759757, 107.531568557024);
	/**
	 * Matches asset names such as "map_style.3.data" and captures "3" as the style version.
	 */
	private static final Pattern MAP_STYLE_PATTERN = Pattern.compile("map_style\\.(\\d+)\\.data");

	private Context context;
	private ClusterManager clusterManager;
	private AMap aMap;
	private int padding;
	/**
	 * The list last built by addDeviceMarkers or addProjectMarkers; updateDevice checks its first
	 * item to tell whether it holds devices.
	 */
	private List<ClusterItem> markers;
	/**
	 * Points to the same list object as markers once setClusterItems runs.
	 */
	private List<ClusterItem> visibleItems;
	/**
	 * The device list from the last successful loadDevices; the same bean objects are attached to
	 * the device markers.
	 */
	private ArrayList<UnderDevicBean> devices;
	/**
	 * Icon cache: key 1 holds the single-marker pin and key 2 holds the cluster icon.
	 */
	private SparseArray<Drawable> markerIcons = new SparseArray<>(2);

	@NonNull
	public static void applyCustomMapStyle(Context context, AMap aMap) {
		String filePath = "";
		String assetFileName = "";
		String assetFileVersion = "";

		try {
			AssetManager AM = context.getAssets();
			String[] files = AM.list("");
			if (files != null) for (String file : files) {
				Matcher matcher = MAP_STYLE_PATTERN.matcher(file);
				if (matcher.matches()) {
					assetFileName = file;
					assetFileVersion = matcher.group(1);
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (assetFileName.isEmpty()) {
			Logger.logMessage("Custom map style file not found.");
		} else {
			String fileVersionInFiles = Preferences.getStringOrEmpty("35");
			Logger.logDebug(String.format("Current map style version in files dir: %s. Current map style version in assets: %s", fileVersionInFiles, assetFileVersion));
			if (assetFileVersion.equals(fileVersionInFiles)) {
				Logger.logWarning("Same map style file exist");
			} else {
				File file = new File(context.getFilesDir() + "/map_style.data");
				if (file.exists()) {
					file.delete();
					Logger.logWarning("Map style file already exist in destination folder");
				}
				if (AppUtils.copyAssetToFiles(context, assetFileName, "map_style.data")) {
					Logger.logWarning("Map style file copy success, file version: " + assetFileVersion);
					Preferences.putString("35", assetFileVersion);
				}
			}
			filePath = AppUtils.getFilePath(context, "map_style.data");
		}
		if (aMap == null) return;
		aMap.setMapCustomEnable(true);
		if (filePath.isEmpty()) {
			aMap.setCustomMapStyleID("YOUR_CUSTOM_MAP_STYLE_ID");
		} else {
			aMap.setCustomMapStylePath(filePath);
		}
	}

	@Override
	protected void loadData() {
		context = getView().getContext();
		aMap = getView().getBinding().mapView.getMap();
		aMap.setOnMapClickListener(this);
		padding = ScreenUtils.dpToPx(context, 86f);
		int gridSize = ScreenUtils.dpToPx(context, 80f);
		clusterManager = new ClusterManager(aMap, gridSize, context);
		clusterManager.setIconProvider((IconProvider) this);
		clusterManager.setClusterClickListener((ClusterClickListener) this);
		clusterManager.setOnCameraChangeListener((AMap.OnCameraChangeListener) this);
		clusterManager.setClusterListener((ClusterManager.ClusterListener) this);
	}

	@Override
	public Drawable getClusterIcon(int clusterSize) {
		Drawable drawable;
		int resId = R.drawable.pic_marker_pos;
		if (clusterSize == 1) {
			drawable = markerIcons.get(1);
			if (drawable != null) return drawable;
			resId = R.drawable.pic_marker_pos;
		} else {
			drawable = markerIcons.get(2);
			if (drawable != null) return drawable;
			resId = R.drawable.pic_cluster_theme;
		}
		drawable = ContextCompat.getDrawable(context, resId);
		markerIcons.put(clusterSize == 1 ? 1 : 2, drawable);
		return drawable;
	}

	@Override
	public void onClusterCleared() {
		// Hides the loading indicator that loadDevices leaves showing on success.
		if (getView() == null) return;
		getView().hideLoading();
	}

	@Override
	public void onClusterClick(Marker marker, List<ClusterItem> items) {
		zoomToFit(items);
	}

	@Override
	public void onCameraChange(CameraPosition position) {

	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		if (cameraPosition != null) {
			LatLng latLng = cameraPosition.target;
			Preferences.putString("16", String.valueOf(latLng.latitude));
			Preferences.putString("17", String.valueOf(latLng.longitude));
			Preferences.putString("18", String.valueOf(cameraPosition.zoom));
		}
	}

	@Override
	public void onMapClick(LatLng latLng) {
		Logger.logDebug(latLng.toString());
	}

	@Override
	public void onMarkerClick(Marker marker) {
		getView().onMarkerClick(marker);
	}

	/**
	 * Converts a raw GPS position into the map's coordinate system.
	 */
	private LatLng convertToGaode(LatLng gpsLatLng) {
		CoordinateConverter converter = new CoordinateConverter(getView().getContext());
		converter.from(CoordinateConverter.CoordType.GPS);
		converter.coord(gpsLatLng);
		return converter.convert();
	}

	public ClusterManager getClusterManager() {
		return clusterManager;
	}

	/**
	 * Devices with no usable position are left out. Each title is the localised online or offline
	 * label followed by the device name, with "" used when there is no name.
	 */
	private void addDeviceMarkers(ArrayList<UnderDevicBean> devices) {
		if (getView() == null) return;
		markers = new ArrayList<>();
		for (UnderDevicBean bean : devices) {
			LatLng latLng = convertDevicePosition(bean);
			if (latLng == null) continue;
			ClusterMarker<UnderDevicBean> clusterMarker = new ClusterMarker<>(latLng, bean);
			clusterMarker.setTitle(String.format("%s %s", getView().getString(bean.isOnline() ? R.string.online : R.string.offline), bean.getDeviceName_2String("")));
			markers.add(clusterMarker);
		}
		setClusterItems(markers);
	}

	private void setClusterItems(List<ClusterItem> markers) {
		visibleItems = markers;
		clusterManager.setItems(markers);
	}

	private void addProjectMarkers(ArrayList<LampProjectBean> projects) {
		// A project is skipped when its Gaode position is not available or when either coordinate
		// is 0.
		if (getView() == null) return;
		markers = new ArrayList<>();
		for (LampProjectBean bean : projects) {
			if (!bean.isGaodeLatlngAvailable()) {
				continue;
			}
			if (bean.getGaodeLatitude_2double(0) == 0 || bean.getGaodeLongitude_2double(0) == 0) {
				continue;
			}
			LatLng latLng = new LatLng(bean.getGaodeLatitude_2double(0), bean.getGaodeLongitude_2double(0));

			ClusterMarker<LampProjectBean> clusterMarker = new ClusterMarker<>(latLng, bean);
			clusterMarker.setTitle(bean.getProjectName_2String(""));
			markers.add(clusterMarker);
		}
		setClusterItems(markers);
	}

	private void zoomToFit(List<ClusterItem> items) {
		// The bounds cover all positions in the list, and the camera fits them with the 86dp
		// padding set in loadData.
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (ClusterItem clusterItem : items) {
			builder.include(clusterItem.getPosition());
		}
		LatLngBounds bounds = builder.build();
		aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
	}

	private LatLng convertDevicePosition(UnderDevicBean bean) {
		// Gaode coordinates win whenever both are non-null. If either of them is then 0, the
		// result is null and GPS is not tried. For example, Gaode (30.1, 0) gives null even when a
		// GPS fix exists. GPS is used only when a Gaode value is null, and it needs both GPS
		// values non-null and non-zero.
		if (bean == null) return null;
		if (bean.getGaodeLatitude() != null && bean.getGaodeLongitude() != null) {
			// device has both Gaode latitude and longitude
			if (bean.getGaodeLatitude() != 0 && bean.getGaodeLongitude() != 0) {
				return new LatLng(bean.getGaodeLatitude(), bean.getGaodeLongitude());
			}
		} else {
			// try to convert GPS location to GaoDe location
			if (bean.getGpsLatitude() != null && bean.getGpsLongitude() != null
					&& bean.getGpsLatitude() != 0 && bean.getGpsLongitude() != 0) {
				LatLng latLng = new LatLng(bean.getGpsLatitude(), bean.getGpsLongitude());
				return convertToGaode(latLng);
			}
		}
		return null;
	}

	private void updateDevice(UnderDevicBean newBean) {
		// The first device with the same ID takes the new fields. Markers built by
		// addDeviceMarkers share those bean objects, so the title set below shows the merged
		// online state.
		if (devices != null && !devices.isEmpty()) {
			for (UnderDevicBean bean : devices) {
				if (TextUtils.equals(bean.getDeviceId(), newBean.getDeviceId())) {
					bean.update(newBean);
					break;
				}
			}
		}
		// This runs only when the current markers hold devices; then only the first marker with
		// the same ID is retitled.
		if (markers != null && !markers.isEmpty() && markers.get(0).getItemData() instanceof UnderDevicBean) {
			for (ClusterItem item : markers) {
				ClusterMarker clusterMarker = (ClusterMarker) item;
				UnderDeviceJson deviceJson = (UnderDevicBean) clusterMarker.getItemData();
				if (TextUtils.equals(deviceJson.getDeviceId(), newBean.getDeviceId())) {
					clusterMarker.setTitle(String.format("%s %s", getView().getString(deviceJson.isOnline() ? R.string.online : R.string.offline), deviceJson.getDeviceName_2String("")));
					return;
				}
			}
		}
	}

	void loadDevices() {
		// A null result hides the loading indicator and shows an empty-data error. On code 0 the
		// indicator stays up, and onClusterCleared hides it.
		getView().showLoading(context.getString(R.string.map_data_loading));
		ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadAllUnderDevices69(),
				new ResultCallback<ArrayList<UnderDevicBean>>() {
					@Override
					public void onResult(int responseCode, String message, final ArrayList<UnderDevicBean> data) {
						if (getView() == null) return;
						if (data == null) {
							getView().hideLoading();
							Tip.error(getView().getString(R.string.empty_data));
							return;
						}
						if (responseCode == 0) {
							devices = data;
							PavtThread.post(new Runnable() {
								@Override
								public void run() {
									addDeviceMarkers(data);
								}
							});
						} else {
							getView().hideLoading();
							Tip.notice(message);
						}
					}
				});
	}

	void loadProjects() {
		// Here the loading indicator is hidden as soon as any reply arrives. A non-zero code or
		// null data shows the server message and builds no markers.
		getView().showLoading(context.getString(R.string.map_data_loading));
		ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadAllLampProjects68(),
				new ResultCallback<ArrayList<LampProjectBean>>() {
					@Override
					public void onResult(int responseCode, String message, final ArrayList<LampProjectBean> data) {
						if (getView() == null) return;
						getView().hideLoading();
						if (responseCode == 0 && data != null) {
							PavtThread.post(new Runnable() {
								@Override
								public void run() {
									addProjectMarkers(data);
								}
							});
						} else {
							Tip.notice(message);
						}
					}
				});
	}

	void fetchProject(String projectId) {
		// Opens the project's scene page when the reply has code 0 and a non-null project.
		ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadLampProject(projectId),
				new ResultCallback<LampProjectBean>() {
					@Override
					public void onResult(int responseCode, String message, LampProjectBean data) {
						if (getView() == null) return;
						if (data == null) {
							Tip.error(getView().getString(R.string.empty_data));
							return;
						}
						if (responseCode == 0) {
							// launch scene mode page
                            ProjectSceneActivity.launch((Context) getView(), data);
						} else {
							Tip.error(message);
						}
					}
				});
	}

	void loadDeviceDetail(UnderDevicBean deviceBean) {
		// On success the fetched device is merged into the stored device list and its marker title
		// is refreshed.
		ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadUnderDevice(deviceBean.getDeviceId()),
				new ResultCallback<UnderDevicBean>() {
					@Override
					public void onResult(int responseCode, String message, UnderDevicBean data) {
						if (getView() == null) return;
						if (responseCode == 0 && data != null) {
							updateDevice(data);
						} else {
							Tip.error(message);
						}
					}
				});
	}

	void showAll() {
		// When no items are loaded, the camera shows a wide default view; otherwise it fits every
		// current item.
		if (visibleItems == null || visibleItems.size() == 0) {
			aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_CENTER, 4.13f));
		} else {
			zoomToFit(visibleItems);
		}
	}

	void showWorkStatus(UnderDevicBean deviceBean) {
		getView().showWorkStatus(deviceBean);
	}
}
