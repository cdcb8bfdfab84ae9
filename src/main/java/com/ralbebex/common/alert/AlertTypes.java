/*
 * Two static maps share the same ten type keys: typeClasses gives the Realm class that stores each
 * alert type, and typeTitles gives its display title. AlertManager walks typeClasses during
 * cleanup to trim each alert table. The getTypeKey values of the shown beans match these keys.
 */
package com.ralbebex.common.alert;

import android.support.v4.util.ArrayMap;

import com.ralbebex.common.alert.bean.CircuitTrippingAlert;
import com.ralbebex.common.alert.bean.DaylightAlert;
import com.ralbebex.common.alert.bean.DeviceOfflineAlert;
import com.ralbebex.common.alert.bean.DoorAlertBean;
import com.ralbebex.common.alert.bean.PowerCutAlertBean;
import com.ralbebex.common.alert.bean.PowerOffAlertBean;
import com.ralbebex.common.alert.bean.PowerOnAlertBean;
import com.ralbebex.common.alert.bean.TemperatureAlertBean;
import com.ralbebex.common.alert.bean.ThreePhaseAlertBean;
import com.ralbebex.common.alert.bean.VoltageCurrentAlertBean;

public class AlertTypes {

    public static final ArrayMap<String, Class> typeClasses = new ArrayMap<>();
    public static final ArrayMap<String, String> typeTitles = new ArrayMap<>();

    static {
        // Keys are not always the class names: DeviceOfflineAlertBean maps to DeviceOfflineAlert
        // and DeviceAbnormalDaylightAlertBean maps to DaylightAlert, so look types up by key. A
        // table missing from this map is skipped by AlertManager's cleanup.
        typeClasses.put("DoorAlertBean", DoorAlertBean.class);
        typeClasses.put("TemperatureAlertBean", TemperatureAlertBean.class);
        typeClasses.put("DeviceOfflineAlertBean", DeviceOfflineAlert.class);
        typeClasses.put("VoltageCurrentAlertBean", VoltageCurrentAlertBean.class);
        typeClasses.put("CircuitTrippingAlertBean", CircuitTrippingAlert.class);
        typeClasses.put("DeviceAbnormalDaylightAlertBean", DaylightAlert.class);
        typeClasses.put("RisecommThreePhaseAlertBean", ThreePhaseAlertBean.class);
        typeClasses.put("RisecommPowerCutAlertBean", PowerCutAlertBean.class);
        typeClasses.put("RisecommPowerOnAlertBean", PowerOnAlertBean.class);
        typeClasses.put("RisecommPowerOffAlertBean", PowerOffAlertBean.class);

        // These titles repeat the strings the bean classes return from getTitle;
        // CircuitTrippingAlert returns the same string as its entry here. A change must be made in
        // both places.
        typeTitles.put("DoorAlertBean", "开关门报警");
        typeTitles.put("TemperatureAlertBean", "温度异常报警");
        typeTitles.put("DeviceOfflineAlertBean", "设备离线报警");
        typeTitles.put("VoltageCurrentAlertBean", "电流电压异常报警");
        typeTitles.put("CircuitTrippingAlertBean", "回路跳闸报警");
        typeTitles.put("DeviceAbnormalDaylightAlertBean", "白天异常亮灯报警");
        typeTitles.put("RisecommThreePhaseAlertBean", "三相电压电流异常报警");
        typeTitles.put("RisecommPowerCutAlertBean", "跳闸报警");
        typeTitles.put("RisecommPowerOnAlertBean", "集中器上电异常报警");
        typeTitles.put("RisecommPowerOffAlertBean", "集中器断电异常报警");
    }
}
