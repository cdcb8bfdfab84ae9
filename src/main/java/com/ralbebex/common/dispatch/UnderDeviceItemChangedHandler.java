/*
 * Turns "UnderDeviceItemChanged deviceId=<id>" push lines into onText8(id) calls on the bound
 * listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.UnderDeviceItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class UnderDeviceItemChangedHandler extends MessageDispatcher.MessageHandler<UnderDeviceItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^UnderDeviceItemChanged deviceId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    UnderDeviceItemChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // Must equal the first word of the line, which dispatchMessage uses to find this handler.
        return "UnderDeviceItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Lines that do not match, such as one carrying a device name after the id, produce no
        // callback.
        if (matcher.matches()) {
            // 取设备ID参数
            String deviceId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText8(deviceId));
        }
    }
}
