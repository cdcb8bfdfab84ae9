/*
 * Turns a list of map items into grouped markers in three stages. setItems, or a finished camera
 * change at a new zoom, calls recluster, which snapshots the items, zoom and metres-per-pixel
 * scale. The single worker thread then groups the items in buildClusters, and a post to the main
 * thread swaps the markers in showClusters. A generation counter, bumped by each run and by
 * destroy, lets a posted result discard itself if a newer run or destroy came after it. Marker
 * taps are traced back to their cluster through the marker-to-cluster map that showClusters fills.
 */
package com.ralbebex.android.main.baidumap.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ralbebex.android.main.baidumap.marker.MarkerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Groups the items into clusters and shows one marker per cluster. Items lying within gridSize
 * screen pixels (at the current zoom) of a cluster's first item join that cluster. Clustering runs
 * on a worker thread and again whenever a camera change ends at another zoom; markers are placed on
 * the main thread. The manager takes the map's camera-change and marker-click listeners and passes
 * camera changes on to the listener set here.
 */
public class ClusterManager implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

	/**
	 * Told each time the markers of a clustering run have replaced the previous ones.
	 */
	public interface ClusterListener {
		void onClusterCleared();
	}

	/**
	 * Mean Earth radius in metres, so distanceBetween yields metres that can be compared with the
	 * map-scale distance built in recluster.
	 */
	private static final double EARTH_RADIUS = 6371008.8;

	private final AMap aMap;
	/**
	 * Cluster radius in screen pixels. recluster multiplies it by the map's metres per pixel, so
	 * the same pixel radius covers more ground when zoomed out.
	 */
	private final int gridSize;
	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * A single thread runs clustering tasks one at a time in submission order. Stale results are
	 * still filtered by generation on the main thread.
	 */
	private final ExecutorService worker = Executors.newSingleThreadExecutor();
	/**
	 * Maps each marker placed by showClusters to the cluster it stands for. onMarkerClick reads
	 * it, so a tap on a marker not in it is not handled here.
	 */
	private final Map<Marker, Cluster> shownClusters = new HashMap<>();
	/**
	 * Icons keyed by cluster size, so each size is drawn into a bitmap only once. Changing the
	 * provider does not empty it, and sizes already cached keep the icons drawn before.
	 */
	private final SparseArray<BitmapDescriptor> icons = new SparseArray<>();
	/**
	 * Only ever replaced as a whole under the lock, never changed in place, so the list recluster
	 * snapshots stays stable while the worker reads it.
	 */
	private List<ClusterItem> items = new ArrayList<>();
	private IconProvider iconProvider;
	private ClusterClickListener clusterClickListener;
	private AMap.OnCameraChangeListener cameraChangeListener;
	private ClusterListener clusterListener;
	/**
	 * Zoom of the last result shown. It starts as NaN, which compares unequal to every zoom, so
	 * the first finished camera change always reclusters.
	 */
	private float clusteredZoom = Float.NaN;
	/**
	 * Bumped under the lock by every recluster and by destroy. A posted result shows only if no
	 * bump came after its own: if runs 3 and 4 both finish, only run 4's markers are placed.
	 */
	private int generation;
	private boolean destroyed;

	public ClusterManager(AMap aMap, int gridSize, Context context) {
		this.aMap = aMap;
		this.gridSize = gridSize;
		this.context = context;
		// Setting these replaces any listeners the map had before. Other code gets camera changes
		// through setOnCameraChangeListener and marker taps through setClusterClickListener.
		aMap.setOnCameraChangeListener(this);
		aMap.setOnMarkerClickListener(this);
	}

	public void setIconProvider(IconProvider iconProvider) {
		this.iconProvider = iconProvider;
	}

	public void setClusterClickListener(ClusterClickListener clusterClickListener) {
		this.clusterClickListener = clusterClickListener;
	}

	public void setOnCameraChangeListener(AMap.OnCameraChangeListener cameraChangeListener) {
		this.cameraChangeListener = cameraChangeListener;
	}

	public void setClusterListener(ClusterListener clusterListener) {
		this.clusterListener = clusterListener;
	}

	/**
	 * Replaces the items and clusters them anew. May be called from any thread.
	 */
	public void setItems(List<ClusterItem> items) {
		synchronized (this) {
			// The caller's list is copied, so its later changes do not reach clustering. A null
			// list becomes empty, and the next run then removes every marker.
			this.items = items == null ? new ArrayList<ClusterItem>() : new ArrayList<>(items);
		}
		recluster();
	}

	/**
	 * Stops clustering, removes the markers and lets go of the listeners.
	 */
	public void destroy() {
		synchronized (this) {
			// Bumping generation under the lock makes any result still on the worker or already
			// posted drop itself. shutdownNow then interrupts the worker, and
			// removeCallbacksAndMessages(null) drops the pending posts of this handler.
			destroyed = true;
			generation++;
		}
		worker.shutdownNow();
		mainHandler.removeCallbacksAndMessages(null);
		for (Marker marker : shownClusters.keySet()) {
			marker.remove();
		}
		shownClusters.clear();
		iconProvider = null;
		clusterClickListener = null;
		cameraChangeListener = null;
		clusterListener = null;
	}

	@Override
	public void onCameraChange(CameraPosition position) {
		if (cameraChangeListener != null) {
			cameraChangeListener.onCameraChange(position);
		}
	}

	@Override
	public void onCameraChangeFinish(CameraPosition position) {
		if (cameraChangeListener != null) {
			cameraChangeListener.onCameraChangeFinish(position);
		}
		// Only a changed zoom reclusters; a pan at the same zoom keeps the markers, since the
		// pixel radius still covers the same metres. The float comparison is exact, so any zoom
		// change at all starts a run.
		if (position != null && position.zoom != clusteredZoom) {
			recluster();
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		Cluster cluster = shownClusters.get(marker);
		// Returning false for markers this manager did not place leaves them to the map's default
		// click handling.
		if (cluster == null) return false;
		ClusterClickListener listener = clusterClickListener;
		if (listener != null) {
			if (cluster.items.size() > 1) {
				// The listener gets a copy of the items, so changing that list cannot alter the
				// cluster held for this marker.
				listener.onClusterClick(marker, new ArrayList<>(cluster.items));
			} else {
				listener.onMarkerClick(marker);
			}
		}
		// The tap is consumed even when no click listener is set.
		return true;
	}

	private void recluster() {
		final List<ClusterItem> snapshot;
		final int run;
		synchronized (this) {
			// Once destroyed, no run starts; the worker is already shut down and would reject the
			// task.
			if (destroyed) return;
			snapshot = items;
			run = ++generation;
		}
		// Zoom and scale are read on the calling thread before queuing, so the worker never calls
		// into the map. With gridSize 60 at 5 metres per pixel, items within 300 metres of a
		// cluster's anchor join it.
		final float zoom = aMap.getCameraPosition().zoom;
		final double distance = gridSize * (double) aMap.getScalePerPixel();
		worker.execute(() -> {
			final List<Cluster> clusters = buildClusters(snapshot, distance);
			mainHandler.post(() -> {
				synchronized (ClusterManager.this) {
					// A newer recluster or a destroy has bumped generation since this run began,
					// so its clusters are thrown away.
					if (run != generation) return;
				}
				clusteredZoom = zoom;
				showClusters(clusters);
			});
		});
	}

	private static List<Cluster> buildClusters(List<ClusterItem> items, double distance) {
		List<Cluster> clusters = new ArrayList<>();
		for (ClusterItem item : items) {
			LatLng position = item.getPosition();
			// Items without a position are skipped and belong to no cluster.
			if (position == null) continue;
			Cluster target = null;
			// First match wins: an item joins the earliest cluster whose anchor is within the
			// distance, even if a later anchor lies nearer, so the grouping depends on item order.
			// For n items and k clusters this costs up to n times k distance checks.
			for (Cluster cluster : clusters) {
				if (distanceBetween(cluster.anchor, position) < distance) {
					target = cluster;
					break;
				}
			}
			if (target == null) {
				target = new Cluster(position);
				clusters.add(target);
			}
			target.items.add(item);
		}
		return clusters;
	}

	private void showClusters(List<Cluster> clusters) {
		// Every old marker is removed and every ClusterMarker item has its marker reference
		// cleared, so no item keeps a handle to a marker no longer on the map.
		for (Map.Entry<Marker, Cluster> shown : shownClusters.entrySet()) {
			shown.getKey().remove();
			for (ClusterItem item : shown.getValue().items) {
				if (item instanceof ClusterMarker) ((ClusterMarker) item).setMarker(null);
			}
		}
		shownClusters.clear();
		for (Cluster cluster : clusters) {
			int size = cluster.items.size();
			// The marker sits at the cluster's mean position, not at its anchor. iconFor returns
			// null when no provider drawable exists.
			MarkerOptions options = new MarkerOptions().position(cluster.center()).icon(iconFor(size));
			ClusterItem first = cluster.items.get(0);
			Object data;
			// A single item's marker carries that item's own data and, for a ClusterMarker, its
			// title. A group's marker carries an unmodifiable list of all item data, in cluster
			// order.
			if (size == 1) {
				data = first.getItemData();
				if (first instanceof ClusterMarker) options.title(((ClusterMarker) first).getTitle());
			} else {
				List<Object> datas = new ArrayList<>(size);
				for (ClusterItem item : cluster.items) datas.add(item.getItemData());
				data = Collections.unmodifiableList(datas);
			}
			Marker marker = aMap.addMarker(options);
			marker.setObject(new MarkerData(data));
			// Only single-item ClusterMarkers receive their marker; items in a group keep the null
			// set above.
			if (size == 1 && first instanceof ClusterMarker) ((ClusterMarker) first).setMarker(marker);
			shownClusters.put(marker, cluster);
		}
		if (clusterListener != null) {
			clusterListener.onClusterCleared();
		}
	}

	/**
	 * The provider's drawable, with the item count written on it for clusters of more than one.
	 */
	private BitmapDescriptor iconFor(int size) {
		BitmapDescriptor icon = icons.get(size);
		if (icon != null) return icon;
		// With no provider or no drawable, null is returned and nothing is cached, so a provider
		// set later is still asked for this size.
		Drawable drawable = iconProvider == null ? null : iconProvider.getClusterIcon(size);
		if (drawable == null) return null;
		float density = context.getResources().getDisplayMetrics().density;
		// A drawable without an intrinsic size gets a 40 dp square; at density 3 that is 120 by
		// 120 pixels.
		int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.round(40 * density);
		int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.round(40 * density);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		if (size > 1) {
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(14 * density);
			// Ascent is negative and descent positive, so subtracting their mean from the middle
			// centres the digits vertically. With ascent -30 and descent 8 on a 120-pixel icon,
			// the baseline is 60 + 11 = 71.
			float baseline = height / 2f - (paint.descent() + paint.ascent()) / 2f;
			canvas.drawText(String.valueOf(size), width / 2f, baseline, paint);
		}
		icon = BitmapDescriptorFactory.fromBitmap(bitmap);
		icons.put(size, icon);
		return icon;
	}

	/**
	 * Great-circle distance in metres.
	 */
	private static double distanceBetween(LatLng a, LatLng b) {
		double lat1 = Math.toRadians(a.latitude);
		double lat2 = Math.toRadians(b.latitude);
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(b.longitude - a.longitude);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		// Haversine form. The min(1, ...) keeps asin's argument in range when rounding pushes
		// sqrt(h) just above 1 for nearly opposite points.
		return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
	}

	private static class Cluster {
		/**
		 * Position of the cluster's first item; later items are measured against it, not against
		 * the center.
		 */
		final LatLng anchor;
		final List<ClusterItem> items = new ArrayList<>();

		Cluster(LatLng anchor) {
			this.anchor = anchor;
		}

		/**
		 * A plain average of latitudes and longitudes. Items is never empty here, since
		 * buildClusters creates a cluster only for an item it then adds.
		 */
		LatLng center() {
			double latitude = 0;
			double longitude = 0;
			for (ClusterItem item : items) {
				latitude += item.getPosition().latitude;
				longitude += item.getPosition().longitude;
			}
			return new LatLng(latitude / items.size(), longitude / items.size());
		}
	}
}
