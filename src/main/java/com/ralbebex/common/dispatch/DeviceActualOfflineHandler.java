/*
 * Handles "DeviceActualOffline deviceId=<id> deviceName=<text>" push lines for
 * registerDeviceOfflineListener. It calls onTextPair3 with the id and name on the dispatcher's
 * pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.DeviceOfflineListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class DeviceActualOfflineHandler extends MessageDispatcher.MessageHandler<DeviceOfflineListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^DeviceActualOffline deviceId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12}) deviceName=(.*)$");

    final MessageDispatcher dispatcher;

    DeviceActualOfflineHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // The routing key is this string, which differs from the listener's type name.
        return "DeviceActualOffline";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        if (matcher.matches()) {
            // 取设备ID/设备名称参数
            String deviceId = matcher.group(1);
            // The name is everything after "deviceName=" up to the end of the line, so a name with
            // spaces arrives whole and an empty name arrives as "".
            String deviceName = matcher.group(2);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onTextPair3(deviceId, deviceName));
        }
    }

}
