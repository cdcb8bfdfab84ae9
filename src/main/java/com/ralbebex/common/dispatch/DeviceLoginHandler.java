/*
 * Turns "DeviceLogin deviceId=<id>" push lines into onText(id) calls on the bound listener, each
 * run as a separate task on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.DeviceLoginListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class DeviceLoginHandler extends MessageDispatcher.MessageHandler<DeviceLoginListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^DeviceLogin deviceId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    DeviceLoginHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // Must equal the first word of the line, which dispatchMessage splits off to pick a
        // handler.
        return "DeviceLogin";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Only a bare id fits, so "deviceId=<id> extra" fails the match and is dropped.
        if (matcher.matches()) {
            // 取设备ID参数
            String deviceId = matcher.group(1);
            // 提交线程池分发
            dispatcher.dispatchExecutor.execute(() -> target.onText(deviceId));
        }
    }
}
