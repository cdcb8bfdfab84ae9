// Stand-in for AMap 3D map SDK com.amap.api.maps.AMap: draws nothing; keeps the markers, texts, camera, settings and listeners the
// code hands it, and calls those listeners when the camera changes or a test/user acts on the map (performMapClick,
// performPoiClick, performMarkerClick); a shown info window's view is a child of the map view.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final View mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Text> texts = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private int nextMarkerId;
    private boolean loaded;
    private boolean buildingsShown = true;
    private boolean customMapEnabled;
    private String customMapStyleId;
    private String customMapStylePath;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapClickListener mapClickListener;
    private OnPOIClickListener poiClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;

    AMap(View mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void showBuildings(boolean show) {
        buildingsShown = show;
    }

    public void setMapCustomEnable(boolean enable) {
        customMapEnabled = enable;
    }

    public void setCustomMapStyleID(String styleId) {
        customMapStyleId = styleId;
    }

    public void setCustomMapStylePath(String path) {
        customMapStylePath = path;
    }

    public String getCustomMapStylePath() {
        return customMapStylePath;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnPOIClickListener(OnPOIClickListener listener) {
        poiClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, "Marker" + (nextMarkerId++), options);
        synchronized (markers) {
            markers.add(marker);
        }
        return marker;
    }

    public Text addText(TextOptions options) {
        Text text = new Text(this, options);
        synchronized (texts) {
            texts.add(text);
        }
        return text;
    }

    /** Markers now on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        synchronized (markers) {
            return new ArrayList<>(markers);
        }
    }

    /** Removes every marker and text. */
    public void clear() {
        for (Marker marker : getMapScreenMarkers()) {
            marker.remove();
        }
        List<Text> copy;
        synchronized (texts) {
            copy = new ArrayList<>(texts);
        }
        for (Text text : copy) {
            text.remove();
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    /** Metres one screen pixel spans at the camera's latitude and zoom. */
    public float getScalePerPixel() {
        CameraPosition position = cameraPosition;
        double metresPerPixel = 40075016.686 * Math.cos(Math.toRadians(position.target.latitude))
                / (256d * Math.pow(2, position.zoom));
        return (float) metresPerPixel;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /** A tap on the map at latLng. */
    public void performMapClick(final LatLng latLng) {
        runOnMain(() -> {
            if (mapClickListener != null) mapClickListener.onMapClick(latLng);
        });
    }

    /** A tap on a point of interest. */
    public void performPoiClick(final Poi poi) {
        runOnMain(() -> {
            if (poiClickListener != null) poiClickListener.onPOIClick(poi);
        });
    }

    /**
     * A tap on a marker: the listener gets it first; when there is none or it returns false, the marker's info
     * window is shown, as the map does by default.
     */
    public void performMarkerClick(final Marker marker) {
        runOnMain(() -> {
            if (marker.isRemoved()) return;
            boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
            if (!consumed) marker.showInfoWindow();
        });
    }

    /** Called by the map view once it is created; the loaded listener set by then is told once. */
    void notifyMapLoaded() {
        if (loaded) return;
        loaded = true;
        if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
    }

    /**
     * Called by a marker whose info window opens: the map shows one info window at a time, its view in the map
     * view's middle (where the host's user sees and taps it).
     */
    public void onInfoWindowShown(Marker shown) {
        for (Marker marker : getMapScreenMarkers()) {
            if (marker != shown) marker.hideInfoWindow();
        }
        View window = shown.getInfoWindowView();
        if (window != null && window.getParent() == null) {
            ((ViewGroup) mapView).addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /** Called by a marker whose info window closes. */
    public void onInfoWindowHidden(View window) {
        if (window.getParent() == mapView) ((ViewGroup) mapView).removeView(window);
    }

    /** Called by a marker when it is removed. */
    public void onMarkerRemoved(Marker marker) {
        synchronized (markers) {
            markers.remove(marker);
        }
    }

    /** Called by a text when it is removed. */
    public void onTextRemoved(Text text) {
        synchronized (texts) {
            texts.remove(text);
        }
    }

    private void applyCamera(final CameraUpdate update) {
        runOnMain(() -> {
            CameraPosition next = update.change.apply(cameraPosition, mapView.getWidth(), mapView.getHeight());
            float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
            cameraPosition = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
            OnCameraChangeListener listener = cameraChangeListener;
            if (listener != null) {
                listener.onCameraChange(cameraPosition);
                listener.onCameraChangeFinish(cameraPosition);
            }
        });
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
