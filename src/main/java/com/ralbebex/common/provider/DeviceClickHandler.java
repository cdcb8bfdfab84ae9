package com.ralbebex.common.provider;

import android.view.View;

import com.ralbebex.common.bean.UnderDevicBean;

/**
 * Lets a build variant take over the click on a device.
 */
public interface DeviceClickHandler {

    /**
     * @return true when this handler takes the device click instead of the default screen
     */
    boolean isIntercepted();

    void onDeviceClick(View view, UnderDevicBean device);
}
