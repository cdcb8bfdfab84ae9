/*
 * Filters a device list on whatever thread runs it and posts the matches to a Handler. Callers set
 * the handler, the devices and either a keyword or a group filter with the project map before
 * running. A null keyword selects group filtering and any other keyword selects name matching. The
 * result is sent as a new ArrayList in a Message with a fixed what code.
 */
package com.ralbebex.android.main.home.export;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.UnderDevicBean;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceSearchTask implements Runnable {
    private String keyword;
    private Handler handler;

    private String groupName;
    private String subGroupName;
    private HashMap<String, LampProjectBean> projectMap;
    private ArrayList<UnderDevicBean> devices;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Both arguments are trimmed here, so a null group or subgroup throws NullPointerException.
     */
    public void setGroupFilter(String group, String subGroup) {
        groupName = group.trim();
        subGroupName = subGroup.trim();
    }

    public void setDevices(ArrayList<UnderDevicBean> devices) {
        this.devices = devices;
    }

    public void setProjectMap(HashMap<String, LampProjectBean> projectMap) {
        this.projectMap = projectMap;
    }

    @Override
    public void run() {
        // Without a handler or devices there is nowhere to post or nothing to filter, so nothing
        // is sent.
        if (handler == null || devices == null) {
            return;
        }
        ArrayList<UnderDevicBean> filtered = new ArrayList<>();
        if (keyword == null) {
            // 分组筛选
            for (UnderDevicBean device : devices) {
                // Group mode needs projectMap set; devices whose project is not in the map are
                // skipped.
                LampProjectBean project = projectMap.get(device.getBelongProject());
                if (project == null) {
                    continue;
                }
                String group = project.getEasyGroup1_2String("").trim();
                String subGroup = project.getEasyGroup2_2String("").trim();
                // An empty subgroup filter accepts every subgroup of the matching group, and an
                // unset group filter matches nothing.
                if (TextUtils.equals(group, groupName)
                        && (TextUtils.isEmpty(subGroupName) || TextUtils.equals(subGroup, subGroupName))) {
                    filtered.add(device);
                }
            }
        } else {
            // Splitting on single spaces can leave empty keys, which contains() always accepts, so
            // "led  12" still means "led" and "12".
            String[] keywords = keyword.toLowerCase().split(" ");
            for (UnderDevicBean device : devices) {
                boolean matchAll = true;
                for (String key : keywords) {
                    // Every key must occur in the lowercased name, so "led 12" matches "LED-12A"
                    // but not "LED-7".
                    matchAll &= device.getDeviceName_2String("").toLowerCase().contains(key);
                }
                if (matchAll) {
                    filtered.add(device);
                }
            }
        }

        Message message = Message.obtain();
        message.what = 626536;
        message.obj = filtered;
        handler.sendMessage(message);
    }

}
