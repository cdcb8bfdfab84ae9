/*
 * Presenter with no behaviour: its constructor, loadData and onDetachView are all empty.
 */
package com.ralbebex.android.main.device.ticket.add;

import com.ralbebex.common.base.BasePresenter;

public class DeviceTicketAddPresenter extends BasePresenter<DeviceTicketAddActivity> {
    DeviceTicketAddPresenter() {
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDetachView() {

    }
}
