/*
 * Splits "MeterVoltageCurrentAlert deviceId=<id> deviceName=<text>" push lines and passes the id
 * and name to the listener's onTextPair6 on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.MeterVoltageCurrentAlertListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class MeterVoltageCurrentAlertHandler extends MessageDispatcher.MessageHandler<MeterVoltageCurrentAlertListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^MeterVoltageCurrentAlert deviceId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12}) deviceName=(.*)$");

    final MessageDispatcher dispatcher;

    MeterVoltageCurrentAlertHandler(MessageDispatcher enclosing) {
        // The qualified super call is needed because MessageHandler is an inner class of the
        // dispatcher.
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "MeterVoltageCurrentAlert";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        if (matcher.matches()) {
            // 取设备ID/设备名称参数
            String deviceId = matcher.group(1);
            // The name runs to the end of the line with its spaces kept; "deviceName=" with
            // nothing after it yields an empty string.
            String deviceName = matcher.group(2);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onTextPair6(deviceId, deviceName));
        }
    }
}
