/*
 * Shows a project's or device's stored coordinates on an AMap map and lets the user pick, search,
 * locate or type a new position and save it. The fragment handles the view side and delegates
 * loading and saving to LocationMapPresenter. The presenter calls back into refreshDeviceInfo,
 * refreshProjectInfo, saveEditedLatLng, showCurrentLocation and showError. Taps, POI picks, search
 * results and location fixes all go through onMapClick into showPositionMarker, which records
 * selectedLatLng for a later save. The camera is placed only after onMapLoaded sets mapLoaded.
 * Otherwise it falls back to the last camera position kept in Preferences.
 */
package com.ralbebex.android.main.project.map;

import android.graphics.Color;
import android.os.Bundle;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.ralbebex.android.binding.DeviceMapBaseBinding;
import com.ralbebex.android.main.baidumap.AMapPresenter;
import com.ralbebex.android.main.baidumap.SearchDialog;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.util.NumberParser;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.CustomDialog;
import com.ralbebex.lampremote.R;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Project mode is chosen when a project bean was passed, and that one flag decides which bean,
 * title, coordinates and save request are used throughout.
 */
public class LocationMapFragment extends BaseFragment<LocationMapPresenter, DeviceMapBaseBinding> implements
        View.OnClickListener, AMap.OnMarkerClickListener, AMap.OnMapClickListener, AMap.OnPOIClickListener,
        AMap.OnMapLoadedListener, SearchDialog.PoiSelectListener, AMap.OnCameraChangeListener {
    private AMap aMap;
    private Text currentLocationText;
    private SearchDialog poiSearchHelper;
    private int themeColor;
    /**
     * Last point chosen by tap, POI, search, location fix or the manual edit dialog; read by the
     * presenter when saving with fromFab false.
     */
    private LatLng selectedLatLng;
    /**
     * Guards moveCameraToTarget so the camera and marker are only placed once the map has finished
     * loading.
     */
    private boolean mapLoaded = false;
    /**
     * Created lazily on the first marker and reused until onDestroyView recycles it.
     */
    private BitmapDescriptor pinIcon;
    /**
     * Chooses whether a save sends the presenter's located coordinates (true) or selectedLatLng
     * (false).
     */
    private boolean fromFab;

    /**
     * Either bean may be null; createPresenter treats a non-null project bean as project mode.
     */
    public static LocationMapFragment newInstance(LampProjectBean projectBean, UnderDevicBean deviceBean, int pushMode){
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable_key_project_bean", projectBean);
        bundle.putParcelable("parcelable_key_device_bean", deviceBean);
        bundle.putInt("push_listen_mode", pushMode);
        LocationMapFragment locationMapFragment = new LocationMapFragment();
        locationMapFragment.setArguments(bundle);
        return locationMapFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location_map;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists, so nothing is refreshed until the binding is
        // set.
        if (getBinding() == null) return;
        if (isVisibleToUser) {
            // Each time the page becomes visible it reloads the current bean from the server,
            // which then refreshes the text through the presenter.
            if (getPresenter().isProjectMode()) {
                getPresenter().switchProject(getPresenter().getProjectBean().getProjectId_2String(""));
            } else {
                getPresenter().updateDevice(getPresenter().getDeviceBean().getDeviceId_2String(""));
            }
            getBinding().mapView.onResume();
        } else if (getBinding().mapView != null) {
            getBinding().mapView.onPause();
        }
    }

    @Override
    protected void setupView() {
        setupToolbar();

        themeColor = ContextCompat.getColor(getContext(), R.color.theme_color_primary);
        getBinding().locateButton.setOnClickListener(this);

        if (getPresenter().isProjectMode()) {
            showProjectLocation();
        } else {
            showDeviceLocation();
        }

        // The MapView's lifecycle call is forwarded before getMap() is used below.
        getBinding().mapView.onCreate(null);

        getBinding().contentLayout.setOnClickListener(this);
        getBinding().iconView.setOnClickListener(this);
        aMap = getBinding().mapView.getMap();
        AMapPresenter.applyCustomMapStyle(getContext(), aMap);
        aMap.showBuildings(true);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        // Rotation and tilt gestures are off, so the camera keeps the bearing and tilt it is
        // animated to.
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setOnMapClickListener(this);
        aMap.setOnPOIClickListener(this);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(this);

        getBinding().mapView.requestDisallowInterceptTouchEvent(false);
    }

    private void setupToolbar(){
        Toolbar toolbar = getBinding().footerLayout.findViewById(R.id.toolbar);
        // Needed so onCreateOptionsMenu adds the edit item to this toolbar.
        setHasOptionsMenu(true);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        String projectName = getPresenter().isProjectMode() ? getPresenter().getProjectBean().getProjectName_2String("")
                : getPresenter().getDeviceBean().getDeviceName_2String("");
        toolbar.setTitle(projectName);
    }

    @Override
    protected LocationMapPresenter createPresenter() {
        LocationMapPresenter locationMapPresenter = new LocationMapPresenter();
        LampProjectBean projectBean = getArguments().getParcelable("parcelable_key_project_bean");
        UnderDevicBean deviceBean = getArguments().getParcelable("parcelable_key_device_bean");
        // Mode is decided once here from the arguments; the device bean may be null in project
        // mode.
        locationMapPresenter.setProjectMode(projectBean != null);
        locationMapPresenter.setProjectBean(projectBean);
        locationMapPresenter.setDeviceBean(deviceBean);
        return locationMapPresenter;
    }

    private void showDeviceLocation(){
        getActivity().setTitle(getPresenter().getDeviceBean().getDeviceName_2String(getString(R.string.unset)));
        getBinding().valueText.setText(R.string.device_location);
        String longitude;
        String latitude;

        // Gaode coordinates are preferred, then GPS, and otherwise both values show the unset
        // text.
        if (getPresenter().getDeviceBean().isGaodeLatlngAvailable()){
            longitude = getPresenter().getDeviceBean().getGaodeLongitude_2String("");
            latitude = getPresenter().getDeviceBean().getGaodeLatitude_2String("");
        } else if (getPresenter().getDeviceBean().isGpsLatlngAvailable()) {
            //未同步高德坐标的设备,使用原始定位
            longitude = getPresenter().getDeviceBean().getGpsLongitude_2String("");
            latitude = getPresenter().getDeviceBean().getGpsLatitude_2String("");
        }else{
            longitude = getString(R.string.unset);
            latitude = getString(R.string.unset);
        }
        // Produces two lines, the longitude label and value, then the latitude label and value,
        // the same layout used by showProjectLocation and saveEditedLatLng.
        String text = String.format("%s：%s\n%s：%s", getString(R.string.longitude), longitude,
                getString(R.string.latitude), latitude);
        getBinding().statusText.setText(text);
    }

    private void showPositionMarker(LatLng latLng){
        // Any tap, POI pick, search result or location fix lands here, so a later save sends
        // selectedLatLng rather than the presenter's located fields.
        fromFab = false;
        this.selectedLatLng = latLng;
        if (pinIcon == null){
            pinIcon = BitmapDescriptorFactory.fromResource(R.drawable.pic_gps_point);
        }
        // Removes the previous pin so only one selection marker is shown.
        aMap.clear();
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(pinIcon).zIndex(1.f);
        getBinding().mapView.getMap().addMarker(markerOptions);
    }

    private void moveCameraToTarget(){
        // Event updates can arrive before the map loads; onMapLoaded calls this again once it has.
        if (!mapLoaded) return;
        aMap.clear();
        LatLng target = null;
        // In project mode only Gaode coordinates are used, while a device also falls back to its
        // GPS coordinates.
        if (getPresenter().isProjectMode()){
            if (getPresenter().getProjectBean().isGaodeLatlngAvailable()){
                target = new LatLng(getPresenter().getProjectBean().getGaodeLatitude_2double(0d),
                        getPresenter().getProjectBean().getGaodeLongitude_2double(0d));
            }
        }else {
            if (getPresenter().getDeviceBean().isGaodeLatlngAvailable()){
                target = new LatLng(getPresenter().getDeviceBean().getGaodeLatitude_2double(0d),
                        getPresenter().getDeviceBean().getGaodeLongitude_2double(0d));
            }else {
                if (getPresenter().getDeviceBean().isGpsLatlngAvailable()){
                    target = new LatLng(getPresenter().getDeviceBean().getGpsLatitude_2double(0d),
                            getPresenter().getDeviceBean().getGpsLongitude_2double(0d));
                }
            }
        }

        // With no usable coordinate the map returns to the last saved camera and no marker is
        // added.
        if (target == null){
            restoreLastCamera();
            return;
        }else{
            // Zoom 10 with a 30 degree tilt and bearing 0.
            CameraPosition cameraPosition = new CameraPosition(target, 10f, 30f, 00f);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
            getBinding().mapView.getMap().animateCamera(cameraUpdate);
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.pic_marker_pos);
        MarkerOptions markerOptions = new MarkerOptions().position(target).icon(bitmapDescriptor).zIndex(1.f);
        getBinding().mapView.getMap().addMarker(markerOptions);
    }

    private void showProjectLocation(){
        getActivity().setTitle(getPresenter().getProjectBean().getProjectName_2String(getString(R.string.unset)));
        // Project mode shows only the Gaode fields, each falling back to the unset text.
        String text = String.format("%s：%s\n%s：%s", getString(R.string.longitude),
                getPresenter().getProjectBean().getGaodeLongitude_2String(getString(R.string.unset)),
                getString(R.string.latitude),
                getPresenter().getProjectBean().getGaodeLatitude_2String(getString(R.string.unset)));
        getBinding().statusText.setText(text);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Manual entry writes selectedLatLng and saves it through the same presenter path as a
        // tapped point.
        if (itemId == R.id.menu_edit){
            View contentView = View.inflate(getContext(), R.layout.dialog_manual_edit_latlng, null);
            AppCompatEditText etLongitude = contentView.findViewById(R.id.et_lng);
            AppCompatEditText etLatitude = contentView.findViewById(R.id.et_lat);
            new CustomDialog(getContext())
                    .setView(contentView)
                    .setTopTitle(R.string.edit)
                    .setListener(R.id.ld_btn_yes, true, dialog -> {
                        String longitude = etLongitude.getText().toString().trim();
                        String latitude = etLatitude.getText().toString().trim();
                        // Empty or unparsable input is rejected and nothing is saved.
                        double dLongitude = NumberParser.parseDouble(longitude, Double.NaN);
                        double dLatitude = NumberParser.parseDouble(latitude, Double.NaN);
                        // For example "120.5" and "31.2" give LatLng(31.2, 120.5), while an empty
                        // field stops here.
                        if (Double.isNaN(dLongitude) || Double.isNaN(dLatitude)) return;
                        selectedLatLng = new LatLng(dLatitude, dLongitude, false);
                        // The presenter reads selectedLatLng back through getSelectedLatLng, so
                        // the assignment must come first.
                        getPresenter().saveLocation(false);
                    })
                    .setListener(R.id.ld_btn_no, true, null)
                    .show();
        }
        // Every menu item is reported as handled, including ones other than edit.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getBinding() == null) return;
        getBinding().mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getBinding() == null) return;
        getBinding().mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getBinding() == null) return;
        // The pin bitmap is released together with the map view; showPositionMarker recreates it
        // if needed.
        if (pinIcon != null) { pinIcon.recycle(); pinIcon = null; }
        getBinding().mapView.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getBinding() == null) return;
        getBinding().mapView.onDestroy();
    }

    // Refreshes the shown location when the current device or project was updated elsewhere
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getCode() == 1048579) {
            UnderDevicBean bean = (UnderDevicBean) event.getData();
            // Updates for another device, or any device update while in project mode, are ignored.
            if (getPresenter().isProjectMode()
                    || !TextUtils.equals(getPresenter().getDeviceBean().getDeviceId(), bean.getDeviceId())) {
                return;
            }
            getPresenter().setDeviceBean(bean);
            showDeviceLocation();
        } else {
            if (event.getCode() != 2097153) {
                return;
            }
            LampProjectBean bean = (LampProjectBean) event.getData();
            if (!getPresenter().isProjectMode()
                    || !TextUtils.equals(getPresenter().getProjectBean().getProjectId(), bean.getProjectId())) {
                return;
            }
            getPresenter().setProjectBean(bean);
            showProjectLocation();
        }
        // Redraws the marker and camera for the updated coordinates, or does nothing if the map
        // has not loaded.
        moveCameraToTarget();
    }

    @Override
    public void onMapLoaded() {
        mapLoaded = true;
        moveCameraToTarget();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click, so tapping a marker does not trigger AMap's default
        // marker handling.
        return true;
    }

    @Override
    public void onPOIClick(Poi poi) {
        // The POI name is shown as the info and the title row is hidden.
        showPoiInfo(poi.getName(), "");
        showPositionMarker(poi.getCoordinate());
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap removes any visible current-location label so it does not stay at an old fix.
        if (currentLocationText != null && currentLocationText.isVisible()){
            currentLocationText.remove();
            currentLocationText = null;
        }
        // Coordinates are shown to six decimals, for example longitude 116.397128 and latitude
        // 39.916527.
        showPoiInfo(String.format(Locale.getDefault(), "%s：%.6f\n%s：%.6f", getString(R.string.longitude), latLng.longitude,
                getString(R.string.latitude), latLng.latitude),
                null);
        showPositionMarker(latLng);
    }

    void refreshDeviceInfo(){
        showDeviceLocation();
        // Routes through onClick with contentLayout's id after the presenter reloads the bean.
        getBinding().contentLayout.performClick();
    }

    void refreshProjectInfo(){
        showProjectLocation();
        getBinding().contentLayout.performClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.project_detail_ll_location:
                fromFab = false;
                // Hides the selection bar and re-centres on the stored location by running the
                // map-loaded path again.
                getBinding().bottomBar.setVisibility(View.GONE);
                onMapLoaded();
                break;
            case R.id.map_fab:
                fromFab = true;
                // The presenter reports the fix through showCurrentLocation.
                getPresenter().startLocation();
                break;
            case R.id.map_location_save:
                // Loading is hidden by saveEditedLatLng or showError once the presenter finishes.
                showLoading();
                getPresenter().saveLocation(fromFab);
                break;
            case R.id.map_search_fab:
                // The search dialog is built once and reused, with this fragment receiving its
                // picked items.
                if (poiSearchHelper == null){
                    poiSearchHelper = new SearchDialog(getContext());
                    poiSearchHelper.setOnItemClickListener(this);
                }
                // Prefills the search with the project description without the characters 项目, or
                // with the device name.
                String address = getPresenter().isProjectMode()
                        ? getPresenter().getProjectBean().getProjectDescription_2String("").replace("项目", "")
                        : getPresenter().getDeviceBean().getDeviceName_2String("");
                poiSearchHelper.showWithText(address);
                break;
            default:break;
        }
    }

    LatLng getSelectedLatLng(){
        return selectedLatLng;
    }

    /**
     * Called after a successful save with the rounded values that were sent, so the screen and the
     * in-memory bean match the request.
     */
    void saveEditedLatLng(double latitude, double longitude){
        hideLoading();
        if (getPresenter().isProjectMode()){
            getPresenter().getProjectBean().setGaodeLatitude(latitude);
            getPresenter().getProjectBean().setGaodeLongitude(longitude);
        }else {
            getPresenter().getDeviceBean().setGaodeLatitude(latitude);
            getPresenter().getDeviceBean().setGaodeLongitude(longitude);
        }
        // Uses Double's default string form, so 120.123456 is shown as "120.123456".
        String text = String.format("%s：%s\n%s：%s", getString(R.string.longitude), longitude,
                getString(R.string.latitude), latitude);
        getBinding().statusText.setText(text);
        getBinding().contentLayout.performClick();
    }

    void showPoiInfo(String info, String title){
        // The bar is revealed with a transition only when it is not already shown; the add button
        // gets its listener at that point.
        if (!getBinding().bottomBar.isShown()){
            TransitionManager.beginDelayedTransition(getBinding().footerLayout);
            getBinding().addButton.setOnClickListener(this);
            getBinding().bottomBar.setVisibility(View.VISIBLE);
        }
        getBinding().infoText.setText(info);
        // A null or empty title hides the title row.
        if (TextUtils.isEmpty(title)){
            getBinding().titleText.setVisibility(View.GONE);
        }else {
            getBinding().titleText.setVisibility(View.VISIBLE);
            getBinding().titleText.setText(title);
        }
    }

    @Override
    public void onItemClick(PoiItem poiItem) {
        LatLonPoint geoPoint = poiItem.getLatLonPoint();
        LatLng point = new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude());
        // Goes through onMapClick for the info text and pin, then zooms closer than the default
        // view.
        onMapClick(point);
        getBinding().mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(point, 18f));
    }

    // Remembers the last camera latitude ("39"), longitude ("38") and zoom ("40")
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition != null){
            LatLng target = cameraPosition.target;
            Preferences.putString("39", String.valueOf(target.latitude));
            Preferences.putString("38", String.valueOf(target.longitude));
            Preferences.putString("40", String.valueOf(cameraPosition.zoom));
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    private void restoreLastCamera(){
        // Missing keys read as "0", so with nothing saved all three values are zero and the method
        // returns without moving.
        double latitude = NumberParser.parseDouble(Preferences.getString("39", "0"), 0d);
        double longitude = NumberParser.parseDouble(Preferences.getString("38", "0"), 0d);
        float zoom = NumberParser.parseFloat(Preferences.getString("40", "0"), 0f);
        if (latitude == 0f && longitude == 0f && zoom == 0f){
            return;
        }
        LatLng target = new LatLng(latitude, longitude);
        // For example a saved 31.2, 121.4 at zoom 12 is restored with no tilt or bearing.
        CameraPosition cameraPosition = new CameraPosition(target, zoom, 0f, 0f);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        getBinding().mapView.getMap().animateCamera(cameraUpdate);
    }

    void showCurrentLocation(LatLng target){
        // onMapClick removes a visible label and clears the field, so a new label is usually added
        // below.
        onMapClick(target);
        if (currentLocationText == null){
            // zIndex 0 keeps the label below the selection pin, which is at zIndex 1.
            TextOptions textOptions = new TextOptions().text(getString(R.string.current_location)).position(target)
                    .fontSize(28).zIndex(0f).fontColor(Color.WHITE)
                    .backgroundColor(themeColor);
            currentLocationText = getBinding().mapView.getMap().addText(textOptions);
        }else{
            currentLocationText.setPosition(target);
        }

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(target, 18f);
        getBinding().mapView.getMap().animateCamera(cameraUpdate);
    }

    protected void showError(String msg) {
        hideLoading();
        Tip.error(msg);
    }

}
