/*
 * Splits "PowerOnAlert deviceId=<id> deviceName=<text>" push lines and passes the id and name to
 * the listener's onTextPair4 on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.PowerOnAlertListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PowerOnAlertHandler extends MessageDispatcher.MessageHandler<PowerOnAlertListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^PowerOnAlert deviceId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12}) deviceName=(.*)$");

    final MessageDispatcher dispatcher;

    PowerOnAlertHandler(MessageDispatcher enclosing) {
        // The qualified super call is needed because MessageHandler is an inner class; it ties
        // this handler to the dispatcher's routing map.
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "PowerOnAlert";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        if (matcher.matches()) {
            // 取设备ID/设备名称参数
            String deviceId = matcher.group(1);
            // The name keeps its spaces and runs to the end of the line; "deviceName=" alone gives
            // "".
            String deviceName = matcher.group(2);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onTextPair4(deviceId, deviceName));
        }
    }
}
