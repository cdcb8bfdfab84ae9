/*
 * Turns "VoltageCurrentHistoryListChanged deviceId=<id>" push lines into onText(id) calls on the
 * bound listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.VoltageCurrentHistoryListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class VoltageCurrentHistoryListChangedHandler extends MessageDispatcher.MessageHandler<VoltageCurrentHistoryListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^VoltageCurrentHistoryListChanged deviceId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    VoltageCurrentHistoryListChangedHandler(MessageDispatcher enclosing) {
        // The qualified super call is required because MessageHandler is an inner class of
        // MessageDispatcher.
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "VoltageCurrentHistoryListChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Ids must be five hex groups of 8-4-4-4-12 digits, in either case; any other line is
        // dropped with no callback.
        if (matcher.matches()) {
            // 取设备ID参数
            String deviceId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(deviceId));
        }
    }
}
