/*
 * Splits "CircuitTrippingAlert deviceId=<id> deviceName=<text>" push lines and passes the id and
 * name to the listener's onTextPair on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.CircuitTrippingAlertListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CircuitTrippingAlertHandler extends MessageDispatcher.MessageHandler<CircuitTrippingAlertListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^CircuitTrippingAlert deviceId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12}) deviceName=(.*)$");

    /**
     * This subclass is top-level and has no MessageDispatcher.this, so it keeps this field for the
     * callback lambda to reach dispatchExecutor.
     */
    final MessageDispatcher dispatcher;

    CircuitTrippingAlertHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "CircuitTrippingAlert";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        if (matcher.matches()) {
            // 取设备ID/设备名称参数
            String deviceId = matcher.group(1);
            // The name runs to the end of the line with its spaces: "deviceName=Box 3 east" yields
            // "Box 3 east", and "deviceName=" with nothing after it yields an empty string.
            String deviceName = matcher.group(2);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onTextPair(deviceId, deviceName));
        }
    }
}
