/*
 * Loads and saves the location data that LocationMapFragment shows, and runs one location fix on
 * request. The mode flag and the bean set by the fragment's createPresenter decide which server
 * calls are made. Results go back to the fragment through getView(), and each callback returns
 * early once the view is detached. The located coordinates are kept in fields for
 * saveLocation(true), while other saves read the fragment's selected point.
 */
package com.ralbebex.android.main.project.map;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.util.LocationHelper;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import retrofit2.Call;

import java.util.Locale;

class LocationMapPresenter extends BasePresenter<LocationMapFragment> {
    /**
     * Latest location fix, zero until startLocation succeeds.
     */
    private double longitude;
    private double latitude;
    private LampProjectBean projectBean;
    private UnderDevicBean deviceBean;
    private boolean projectMode = false;
    private static LocationHelper.LocationCallback locationListener;
    private LocationHelper locationClient;

    @Override
    protected void loadData() {

    }

    /**
     * Updates the existing bean in place and refreshes the fragment only when the server copy
     * differs.
     */
    void updateDevice(String deviceId){
        Call c = ApiClient.getService().loadUnderDevice(deviceId);
        ResultCallback<UnderDevicBean> deviceResultCallback = (code, msg, data) -> {
            if (getView() == null) return;
            if (code == 0 && data != null){
                if (!deviceBean.equals(data)){
                    deviceBean.update(data);
                    getView().refreshDeviceInfo();
                }
            }else{
                // A no-permission message also closes the page before the error is shown.
                if (TextUtils.equals(msg, getView().getString(R.string.no_competence))){
                    getView().getActivity().onBackPressed();
                }
                getView().showError(msg);
            }
        };
        ApiClient.enqueueHttpResult(hashCode(), c, deviceResultCallback);
    }

    /**
     * The loaded project replaces the current bean without comparing, so the fragment is refreshed
     * on every successful load.
     */
    void switchProject(String projectId){
        Call c = ApiClient.getService().loadLampProject(projectId);
        ResultCallback<LampProjectBean> deviceResultCallback = (code, msg, data) -> {
            if (getView() == null) return;
            if (code == 0 && data != null){
                setProjectBean(data);
                getView().refreshProjectInfo();
            }else{
                if (TextUtils.equals(msg, getView().getString(R.string.no_competence))){
                    getView().getActivity().onBackPressed();
                }
                getView().showError(msg);
            }
        };
        ApiClient.enqueueHttpResult(hashCode(), c, deviceResultCallback);
    }

    /**
     * A zero latitude or longitude counts as missing, so (0, 116.4) ends in the save-failed error
     * instead of a request.
     */
    void saveLocation(boolean fromFab){
        if (fromFab){
            if (longitude != 0d && latitude != 0d){
                requestSaveLocation(latitude, longitude);
                return;
            }
        }else {
            LatLng selectedLatLng = getView().getSelectedLatLng();
            if (selectedLatLng.latitude != 0d && selectedLatLng.longitude != 0d){
                requestSaveLocation(selectedLatLng.latitude, selectedLatLng.longitude);
                return;
            }
        }
        getView().showError(getView().getString(R.string.save_fail));
    }

    private void requestSaveLocation(double saveLatitude, double saveLongitude){
        // Locale.US keeps a dot as the decimal separator, so Double.valueOf and the server get,
        // for example, 31.230457 for 31.2304567.
        String latitude = String.format(Locale.US, "%.6f", saveLatitude);
        String longitude = String.format(Locale.US, "%.6f", saveLongitude);
        // The fragment is given these rounded values on success, not the raw inputs.
        double finalLatitude = Double.valueOf(latitude);
        double finalLongitude = Double.valueOf(longitude);

        ResultCallback locationCallback = (code, msg, data) -> {
            if (getView() == null) return;
            getView().hideLoading();
            if (code == 0){
                getView().saveEditedLatLng(finalLatitude, finalLongitude);
            }else{
                getView().showError(msg);
            }
        };
        Call c = isProjectMode()
                ? ApiClient.getService().modifyLampProjectLocation(projectBean.getProjectId_2String(""), latitude, longitude)
                : ApiClient.getService().modifyUnderDeviceLocation(deviceBean.getDeviceId_2String(""), latitude, longitude);
        ApiClient.enqueueHttpResult(hashCode(), c, locationCallback);
    }

    void startLocation(){
        // The fix is kept in the latitude and longitude fields for a later saveLocation(true) and
        // also shown on the map.
        locationListener =  new LocationHelper.LocationCallback() {
            @Override
            public void onLocated(AMapLocation aMapLocation) {
                if (aMapLocation != null && getView() != null){
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();

                    LatLng target = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    getView().showCurrentLocation(target);
                }
            }

            @Override
            public void onFailed(String msg, String msg2) {
                if (getView() != null){
                    // Only the first message is shown.
                    Tip.error(msg);
                }
            }
        };
        locationClient = new LocationHelper(false);
        locationClient.locate(getView().getContext(),locationListener);
    }

    @Override
    protected void onDetachView() {
        // Cancelling the request and dropping the callback keeps a late fix from reaching a
        // detached view.
        if (locationClient != null){
            locationClient.cancel();
            locationClient = null;
        }
        locationListener = null;
        super.onDetachView();
    }

    public UnderDevicBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(UnderDevicBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public LampProjectBean getProjectBean() {
        return projectBean;
    }

    public void setProjectBean(LampProjectBean projectBean) {
        this.projectBean = projectBean;
    }

    public boolean isProjectMode() {
        return projectMode;
    }

    public void setProjectMode(boolean projectMode) {
        this.projectMode = projectMode;
    }
}
