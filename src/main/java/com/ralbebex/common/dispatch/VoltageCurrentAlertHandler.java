/*
 * Splits "VoltageCurrentAlert deviceId=<id> deviceName=<text>" push lines and passes the id and
 * name to the listener's onTextPair2 on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.VoltageCurrentAlertListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class VoltageCurrentAlertHandler extends MessageDispatcher.MessageHandler<VoltageCurrentAlertListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^VoltageCurrentAlert deviceId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12}) deviceName=(.*)$");

    /**
     * Kept because this top-level subclass has no MessageDispatcher.this through which to reach
     * dispatchExecutor.
     */
    final MessageDispatcher dispatcher;

    VoltageCurrentAlertHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "VoltageCurrentAlert";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        if (matcher.matches()) {
            // 取设备ID/设备名称参数
            String deviceId = matcher.group(1);
            // The name keeps its spaces and runs to the end of the line, so "deviceName=Cab 5"
            // gives "Cab 5" and an empty name gives "".
            String deviceName = matcher.group(2);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onTextPair2(deviceId, deviceName));
        }
    }

}
