/*
 * Turns "VoltageCurrentHistoryItemChanged historyId=<id>" push lines into onText(id) calls on the
 * bound listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.VoltageCurrentHistoryItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class VoltageCurrentHistoryItemChangedHandler extends MessageDispatcher.MessageHandler<VoltageCurrentHistoryItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^VoltageCurrentHistoryItemChanged historyId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    VoltageCurrentHistoryItemChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // Must equal the first word of the line, the key dispatchMessage looks up, and it is also
        // joined into the follow command.
        return "VoltageCurrentHistoryItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // "VoltageCurrentHistoryItemChanged historyId=0a1b2c3d-4e5f-6789-abcd-ef0123456789"
        // matches; trailing text fails.
        if (matcher.matches()) {
            // 取历史记录ID参数
            String historyId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(historyId));
        }
    }
}
