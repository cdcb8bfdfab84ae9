/*
 * Parses "DeviceTemperatureAlert deviceId=<id> temperature=<t> limit=<l> deviceName=<text>" push
 * lines. It converts the two readings to floats and passes all four values to the listener's
 * onTextPosition on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.DeviceTemperatureAlertListener;
import com.ralbebex.common.util.NumberParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class DeviceTemperatureAlertHandler extends MessageDispatcher.MessageHandler<DeviceTemperatureAlertListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^DeviceTemperatureAlert deviceId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12}) temperature=(.*) limit=(.*) deviceName=(.*)$");

    final MessageDispatcher dispatcher;

    DeviceTemperatureAlertHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "DeviceTemperatureAlert";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // For example, "temperature=71.5 limit=60 deviceName=Cab A" gives 71.5, 60 and "Cab A";
        // the name runs to the end of the line.
        if (matcher.matches()) {
            // 取设备ID/温度/阈值/设备名称参数
            String deviceId = matcher.group(1);
            // NumberParser receives Float.MIN_VALUE as its second argument. That constant is the
            // smallest positive float, about 1.4e-45.
            float temperature = NumberParser.parseFloat(matcher.group(2), Float.MIN_VALUE);
            float limit = NumberParser.parseFloat(matcher.group(3), Float.MIN_VALUE);
            // The callback takes the id, then the name, then temperature, then limit, which is not
            // the order the fields appear in the line.
            String deviceName = matcher.group(4);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onTextPosition(deviceId, deviceName, temperature, limit));
        }


    }
}
