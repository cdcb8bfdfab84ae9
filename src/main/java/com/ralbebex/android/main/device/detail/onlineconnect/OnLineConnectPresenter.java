/*
 * Holds the project, device and name for one device screen and runs its network calls. It loads
 * the device's connection list when the view attaches or when asked again, and it saves a
 * coordinate to the device and then, optionally, to the project. Each callback returns early if
 * the view has detached, and each request is tagged with this presenter's hashCode.
 */
package com.ralbebex.android.main.device.detail.onlineconnect;

import com.amap.api.maps.model.LatLng;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.Locale;

public class OnLineConnectPresenter extends BasePresenter<OnLineConnectActivity> {

    private String projectId;
    private String deviceId;
    private String deviceName;

    public OnLineConnectPresenter(String projectId, String deviceId, String deviceName) {
        this.projectId = projectId;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
    }

    @Override
    protected void loadData() {
        loadDeviceList();
    }

    void loadDeviceList() {
        // Success needs both code 0 and a non-null body; otherwise the server message is shown.
        // hideLoading runs in both cases.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadOnlineDevicesByDevice(deviceId), (code, message, listBody) -> {
            if (getView() == null) {
                return;
            }
            if (code == 0 && listBody != null) {
                getView().showDeviceList(listBody);
            } else {
                getView().showError(message);
            }
            getView().hideLoading();
        });
    }


    void saveDeviceLatLng(final boolean isAlsoProject, final LatLng convert) {
        String latitude;
        String longitude;
        // zero coordinates are sent unformatted
        if (convert.latitude == 0 || convert.longitude == 0) {
            latitude = String.valueOf(convert.latitude);
            longitude = String.valueOf(convert.longitude);
        } else {
            latitude = String.format(Locale.US, "%.6f", convert.latitude);
            longitude = String.format(Locale.US, "%.6f", convert.longitude);
        }
        // The loading indicator is shown once here. It is hidden after the device call if that
        // call fails or no project save is wanted, and otherwise after the project call.
        getView().showLoading();
        final String finalLatitude = latitude;
        final String finalLongitude = longitude;
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().modifyUnderDeviceLocation(deviceId, latitude, longitude), (code, message, body) -> {
            if (getView() == null) {
                return;
            }
            if (code == 0) {
                // optionally save the same coordinates to the project as well
                if (isAlsoProject) {
                    sendProjectCommand(finalLatitude, finalLongitude);
                } else {
                    Tip.success(message);
                    getView().hideLoading();
                }
            } else {
                getView().hideLoading();
                // The device string is prefixed so the user can tell which of the two saves
                // failed.
                getView().showError(getView().getString(R.string.device) + message);
            }
        });
    }

    /**
     * Sends the same strings the device call used, so the device and the project store identical
     * values.
     */
    private void sendProjectCommand(String latitude, String longitude) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().modifyLampProjectLocation(projectId, latitude, longitude), (code, message, available) -> {
            if (getView() == null) {
                return;
            }
            getView().hideLoading();
            if (code == 0) {
                Tip.success(message);
            } else {
                getView().showError(getView().getString(R.string.project) + message);
            }
        });
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
