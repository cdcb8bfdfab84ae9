/*
 * Holds the device for AlertInfoFragment, which reads it when opening alert records and replaces
 * it when an event brings a copy with the same id.
 */
package com.ralbebex.android.main.device.alert;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.UnderDevicBean;

public class AlertInfoPresenter extends BasePresenter<AlertInfoFragment> {
    private UnderDevicBean device;

    public AlertInfoPresenter(UnderDevicBean device) {
        this.device = device;
    }

    public void setDevice(UnderDevicBean device) {
        this.device = device;
    }

    @Override
    protected void loadData() {

    }

    public void refresh() {
    }

    public UnderDevicBean getDevice() {
        return device;
    }

}
