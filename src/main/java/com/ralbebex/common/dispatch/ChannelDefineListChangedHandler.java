/*
 * Turns "ChannelDefineListChanged deviceId=<id>" push lines into onText(id) calls on the bound
 * listener, each run as a separate task on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.ChannelDefineListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ChannelDefineListChangedHandler extends MessageDispatcher.MessageHandler<ChannelDefineListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^ChannelDefineListChanged deviceId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    ChannelDefineListChangedHandler(MessageDispatcher enclosing) {
        // MessageHandler is an inner class, so this qualified super call ties the handler to the
        // dispatcher whose routing map bind and unbind edit.
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "ChannelDefineListChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Ids must be five hex groups of 8-4-4-4-12 digits, in either case; any other shape is
        // dropped.
        if (matcher.matches()) {
            // 取设备ID参数
            String deviceId = matcher.group(1);
            // 提交线程池分发
            dispatcher.dispatchExecutor.execute(() -> target.onText(deviceId));
        }
    }

}
