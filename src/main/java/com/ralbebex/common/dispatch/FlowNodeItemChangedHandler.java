/*
 * Turns "FlowNodeItemChanged nodeId=<id>" push lines into onText(id) calls on the bound listener,
 * each run as a separate task on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.FlowNodeItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class FlowNodeItemChangedHandler extends MessageDispatcher.MessageHandler<FlowNodeItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^FlowNodeItemChanged nodeId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    FlowNodeItemChangedHandler(MessageDispatcher enclosing) {
        // The qualified super call is required because MessageHandler is an inner class of
        // MessageDispatcher; it ties this handler to that dispatcher's routing map.
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "FlowNodeItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Lines that fail the full match are dropped with no callback and no log entry.
        if(matcher.matches()){
            // 取节点ID
            String nodeId = matcher.group(1);
            // 用线程池调用回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(nodeId));
        }
    }
}
