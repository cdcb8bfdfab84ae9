/*
 * Turns "WorkNodeItemChanged nodeId=<id>" push lines into onText2(id) calls on the bound listener,
 * run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.WorkNodeItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class WorkNodeItemChangedHandler extends MessageDispatcher.MessageHandler<WorkNodeItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^WorkNodeItemChanged nodeId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    WorkNodeItemChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // Must equal the first word of the line, which dispatchMessage splits off to pick a
        // handler.
        return "WorkNodeItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Lines that fail the full match, such as one with a shortened id, are dropped.
        if(matcher.matches()){
            // 取节点ID
            String nodeId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText2(nodeId));
        }
    }
}
