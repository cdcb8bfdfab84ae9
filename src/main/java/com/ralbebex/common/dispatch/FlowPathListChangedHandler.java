/*
 * Turns "FlowPathListChanged nodeId=<id>" push lines into onText(id) calls on the bound listener,
 * run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.FlowPathListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class FlowPathListChangedHandler extends MessageDispatcher.MessageHandler<FlowPathListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^FlowPathListChanged nodeId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    FlowPathListChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // While this handler is bound, sendFollowEvents also joins this name into the follow
        // command.
        return "FlowPathListChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Ids must be five hex groups of 8-4-4-4-12 digits, in either case; other lines are
        // dropped.
        if(matcher.matches()) {
            // 取流程任务节点ID
            String nodeId = matcher.group(1);
            // 用线程池调用回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(nodeId));
        }
    }
}
