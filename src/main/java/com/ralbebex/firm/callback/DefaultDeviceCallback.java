/*
 * Implements DeviceClickHandler with no behaviour: it never reports an interception and ignores
 * every device click.
 */
package com.ralbebex.firm.callback;

import android.view.View;

import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.provider.DeviceClickHandler;

public class DefaultDeviceCallback implements DeviceClickHandler {

    @Override
    public boolean isIntercepted() {
        return false;
    }

    @Override
    public void onDeviceClick(View view, UnderDevicBean device) {
    }
}
