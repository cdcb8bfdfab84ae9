/*
 * Turns "WorkNodeListChanged caseId=<id>" push lines into onText4(id) calls on the bound listener,
 * run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.WorkNodeListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class WorkNodeListChangedHandler extends MessageDispatcher.MessageHandler<WorkNodeListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^WorkNodeListChanged caseId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    /**
     * Kept because this top-level subclass has no MessageDispatcher.this through which to reach
     * dispatchExecutor.
     */
    final MessageDispatcher dispatcher;

    WorkNodeListChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "WorkNodeListChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // "WorkNodeListChanged caseId=0a1b2c3d-4e5f-6789-abcd-ef0123456789" matches; a non-hex
        // digit fails.
        if(matcher.matches()){
            // 取作业组合ID
            String caseId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText4(caseId));
        }
    }
}
