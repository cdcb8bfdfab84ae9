/*
 * Turns the bare "ProjectGroupListChanged" push line into an onEmpty call on the bound listener,
 * run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.ProjectGroupListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ProjectGroupListChangedHandler extends MessageDispatcher.MessageHandler<ProjectGroupListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^ProjectGroupListChanged$");

    final MessageDispatcher dispatcher;

    ProjectGroupListChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // Must equal the first word of the line, the routing key.
        return "ProjectGroupListChanged";
    }

    @Override
    protected void handle(String message) {
        // Only the exact line matches; "ProjectGroupListChanged x" is routed here but dropped.
        Matcher matcher = pattern.matcher(message);
        // 用线程池分发回掉
        if (matcher.matches()) dispatcher.dispatchExecutor.execute(() -> target.onEmpty());
    }

}
