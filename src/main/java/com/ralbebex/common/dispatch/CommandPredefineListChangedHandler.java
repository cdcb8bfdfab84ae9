/*
 * Turns "CommandPredefineListChanged deviceId=<id>" push lines into onDeviceUpdated(id) calls on
 * the bound listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.CommandPredefineListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CommandPredefineListChangedHandler extends MessageDispatcher.MessageHandler<CommandPredefineListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^CommandPredefineListChanged deviceId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    CommandPredefineListChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "CommandPredefineListChanged";
    }

    @Override
    protected void handle(String message) {
        // Runs on a pool thread called from dispatchMessage. The callback is queued again, so it
        // may run at the same time as callbacks for other lines.
        Matcher matcher = pattern.matcher(message);
        // A passing line is "CommandPredefineListChanged
        // deviceId=0a1b2c3d-4e5f-6789-abcd-ef0123456789".
        if(matcher.matches()){
            // 取设备ID参数
            String deviceId = matcher.group(1);
            // 提交线程池分发
            dispatcher.dispatchExecutor.execute(() -> target.onDeviceUpdated(deviceId));
        }
    }
}
