/*
 * Turns "WorkPathItemChanged pathId=<id>" push lines into onText5(id) calls on the bound listener,
 * run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.WorkPathItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class WorkPathItemChangedHandler extends MessageDispatcher.MessageHandler<WorkPathItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^WorkPathItemChanged pathId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    WorkPathItemChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // This is both the routing key and the follow-command name, and it must equal the first
        // word of the line.
        return "WorkPathItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Runs on a pool thread, and the callback is queued again, so it may overlap callbacks for
        // other lines.
        if(matcher.matches()) {
            // 取路线ID
            String pathId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText5(pathId));
        }
    }
}
