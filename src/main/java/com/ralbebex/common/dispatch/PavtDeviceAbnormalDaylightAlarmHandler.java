/*
 * Parses "PavtDeviceAbnormalDaylightAlarm deviceId=<id> projectId=<id> deviceName=<text>
 * projectName=<text>" push lines for registerAbnormalDaylightAlarmListener and passes all four
 * values to onTextQuad on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.AbnormalDaylightAlarmListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PavtDeviceAbnormalDaylightAlarmHandler extends MessageDispatcher.MessageHandler<AbnormalDaylightAlarmListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^PavtDeviceAbnormalDaylightAlarm deviceId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12}) projectId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12}) deviceName=(.*) projectName=(.*)$");

    final MessageDispatcher dispatcher;

    PavtDeviceAbnormalDaylightAlarmHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "PavtDeviceAbnormalDaylightAlarm";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Both ids must have the 8-4-4-4-12 hex shape, or the line is dropped.
        if (matcher.matches()) {
            // 取设备ID/项目ID/设备名称/项目名称参数
            String deviceId = matcher.group(1);
            String projectId = matcher.group(2);
            // The device name group is greedy and runs to the last " projectName=" in the line;
            // for example, "deviceName=Pole 4 projectName=North" gives "Pole 4" and "North".
            String deviceName = matcher.group(3);
            // The callback order is device id, device name, project id, project name, which is not
            // the order of the fields in the line.
            String projectName = matcher.group(4);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onTextQuad(deviceId, deviceName, projectId, projectName));
        }
    }
}
