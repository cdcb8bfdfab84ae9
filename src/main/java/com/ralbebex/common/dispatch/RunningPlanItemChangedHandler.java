/*
 * Turns "RunningPlanItemChanged planId=<id>" push lines into onPlanChanged(id) calls on the bound
 * listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.RunningPlanItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RunningPlanItemChangedHandler extends MessageDispatcher.MessageHandler<RunningPlanItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^RunningPlanItemChanged planId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    /**
     * Kept because this top-level subclass has no MessageDispatcher.this through which to reach
     * dispatchExecutor.
     */
    final MessageDispatcher dispatcher;

    RunningPlanItemChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "RunningPlanItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Lines that fail the full match, for example because of a trailing space, are dropped.
        if(matcher.matches()){
            // 取轮灯方案ID
            String planId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onPlanChanged(planId));
        }
    }
}
