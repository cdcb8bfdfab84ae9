/*
 * Turns "ProjectGroupItemChanged groupId=<id>" push lines into onText(id) calls on the bound
 * listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.ProjectGroupItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ProjectGroupItemChangedHandler extends MessageDispatcher.MessageHandler<ProjectGroupItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^ProjectGroupItemChanged groupId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    ProjectGroupItemChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "ProjectGroupItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        if(matcher.matches()) {
            // Group 1 is the whole id, for example 0a1b2c3d-4e5f-6789-abcd-ef0123456789.
            String groupId = matcher.group(1);
            // target is read when the task runs, so the call goes to whichever listener is bound
            // at that time.
            dispatcher.dispatchExecutor.execute(() -> target.onText(groupId));
        }
    }
}
