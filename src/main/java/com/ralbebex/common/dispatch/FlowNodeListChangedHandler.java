/*
 * Turns "FlowNodeListChanged templetId=<id>" push lines into onText(id) calls on the bound
 * listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.FlowNodeListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class FlowNodeListChangedHandler extends MessageDispatcher.MessageHandler<FlowNodeListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^FlowNodeListChanged templetId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    /**
     * Kept as a field because this top-level subclass cannot use MessageDispatcher.this to reach
     * dispatchExecutor.
     */
    final MessageDispatcher dispatcher;

    FlowNodeListChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "FlowNodeListChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // "FlowNodeListChanged templetId=0a1b2c3d-4e5f-6789-abcd-ef0123456789" matches; an id with
        // a missing dash or a non-hex digit fails and is dropped.
        if(matcher.matches()) {
            // 取流程任务模板ID
            String templetId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(templetId));
        }
    }
}
