/*
 * Parses "DoorStatusAlert deviceId=<id> status=<text> deviceName=<text>" push lines and passes the
 * id, name and status to the listener's onTextTriple on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.DoorStatusAlertListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class DoorStatusAlertHandler extends MessageDispatcher.MessageHandler<DoorStatusAlertListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^DoorStatusAlert deviceId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12}) status=(.*) deviceName=(.*)$");

    final MessageDispatcher dispatcher;

    DoorStatusAlertHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "DoorStatusAlert";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        if (matcher.matches()) {
            // 取设备ID/状态/设备名称参数
            String deviceId = matcher.group(1);
            // The status group is greedy and extends to the last " deviceName=" in the line; for
            // example, "status=open deviceName=Cab 2" gives "open" and "Cab 2".
            String status = matcher.group(2);
            // The callback takes the name before the status, the reverse of their order in the
            // line.
            String deviceName = matcher.group(3);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onTextTriple(deviceId, deviceName, status));
        }
    }
}
