package com.ralbebex.android.main.home.export;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralbebex.android.main.home.export.bean.MultiColumnTable;
import com.ralbebex.common.bean.UnderDevicBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Hands the results of the export tasks back to the presenter on the main thread: the devices a
 * search found (DeviceSearchTask), the next table to load (MessageSendRunnable) and the offline
 * tables (OfflineTableTask). Messages that arrive after the screen is gone are dropped.
 */
class ExportHandler extends Handler {

    /**
     * message.obj holds the ArrayList of UnderDevicBean that DeviceSearchTask found.
     */
    static final int MSG_DEVICES_FOUND = 626536;
    /**
     * message.arg1 holds the index of the next table to load.
     */
    static final int MSG_LOAD_NEXT_TABLE = 626544;
    /**
     * message.obj holds the ArrayList of MultiColumnTable that OfflineTableTask built.
     */
    static final int MSG_OFFLINE_TABLES = 626552;

    private final WeakReference<ExportPreviewPresenter> presenterRef;

    ExportHandler(ExportPreviewPresenter presenter) {
        super(Looper.getMainLooper());
        presenterRef = new WeakReference<>(presenter);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        ExportPreviewPresenter presenter = presenterRef.get();
        if (presenter == null || presenter.getView() == null) {
            return;
        }
        switch (msg.what) {
            case MSG_DEVICES_FOUND:
                presenter.showDevices((ArrayList<UnderDevicBean>) msg.obj);
                break;
            case MSG_LOAD_NEXT_TABLE:
                presenter.loadNextTable(msg.arg1);
                break;
            case MSG_OFFLINE_TABLES:
                presenter.setTables((ArrayList<MultiColumnTable>) msg.obj);
                break;
            default:
                break;
        }
    }
}
