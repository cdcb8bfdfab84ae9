/*
 * Splits "PowerCutAlert deviceId=<id> deviceName=<text>" push lines and passes the id and name to
 * the listener's onTextPair5 on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.PowerCutAlertListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PowerCutAlertHandler extends MessageDispatcher.MessageHandler<PowerCutAlertListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^PowerCutAlert deviceId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12}) deviceName=(.*)$");

    final MessageDispatcher dispatcher;

    PowerCutAlertHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // Must equal the first word of the line, which is the key dispatchMessage uses to find
        // this handler.
        return "PowerCutAlert";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        if (matcher.matches()) {
            // 取设备ID/设备名称参数
            String deviceId = matcher.group(1);
            // The name keeps its spaces and runs to the end of the line; an empty name gives "".
            String deviceName = matcher.group(2);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onTextPair5(deviceId, deviceName));
        }
    }

}
