/*
 * Set the handler and the devices, and optionally the project map, before run. Run turns each
 * device, in list order, into a six-column MultiColumnTable and sends the whole list to the
 * handler under ExportHandler.MSG_OFFLINE_TABLES.
 */
package com.ralbebex.android.main.home.export;

import android.os.Handler;
import android.os.Message;

import com.ralbebex.android.main.home.export.bean.MultiColumnTable;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.UnderDevicBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds one table per device for the offline device statistics, with the device's name, project,
 * groups, serial and an empty remark, then posts the tables, possibly none, to the handler as the
 * message obj.
 */
public class OfflineTableTask implements Runnable {
    private Handler handler;
    /**
     * Keyed by each device's belongProject value; when left null, every device gets empty project
     * and group columns.
     */
    private HashMap<String, LampProjectBean> projectMap;
    private ArrayList<UnderDevicBean> devices;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setDevices(ArrayList<UnderDevicBean> devices) {
        this.devices = devices;
    }

    public void setProjectMap(HashMap<String, LampProjectBean> projectMap) {
        this.projectMap = projectMap;
    }

    @Override
    public void run() {
        // With no handler or no device list nothing is sent at all, whereas an empty device list
        // still sends an empty table list.
        if (handler == null || devices == null) {
            return;
        }
        ArrayList<MultiColumnTable> tables = new ArrayList<>();
        for (UnderDevicBean device : devices) {
            LampProjectBean project = projectMap == null ? null : projectMap.get(device.getBelongProject());
            String projectName = "";
            String group1 = "";
            String group2 = "";
            if (project != null) {
                // Each project field falls back to an empty string, so a missing project and an
                // unset field look the same in the export.
                projectName = project.getProjectName_2String("");
                group1 = project.getEasyGroup1_2String("");
                group2 = project.getEasyGroup2_2String("");
            }
            MultiColumnTable table = new MultiColumnTable();
            table.addColumn("设备名称", device.getDeviceName_2String("未设置"));
            table.addColumn("所属项目", projectName);
            table.addColumn("一级分组", group1);
            table.addColumn("二级分组", group2);
            table.addColumn("设备序列号", device.getDeviceSerial_2String(""));
            table.addColumn("备注", "");
            tables.add(table);
        }

        // The receiving handler gets the ArrayList of tables as obj and has to cast it back.
        Message message = Message.obtain();
        message.what = ExportHandler.MSG_OFFLINE_TABLES;
        message.obj = tables;
        handler.sendMessage(message);
    }
}
