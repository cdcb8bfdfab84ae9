/*
 * Turns "WorkPathListChanged nodeId=<id>" push lines into onText(id) calls on the bound listener,
 * run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.WorkPathListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class WorkPathListChangedHandler extends MessageDispatcher.MessageHandler<WorkPathListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^WorkPathListChanged nodeId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    WorkPathListChangedHandler(MessageDispatcher enclosing) {
        // MessageHandler is an inner class, so the qualified super call ties this handler to the
        // dispatcher whose map bind edits.
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "WorkPathListChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Ids must be five hex groups of 8-4-4-4-12 digits; other lines are dropped with no
        // callback.
        if(matcher.matches()){
            // 取节点ID
            String nodeId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(nodeId));
        }
    }
}
