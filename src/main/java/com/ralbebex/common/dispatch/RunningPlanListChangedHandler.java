/*
 * Turns "RunningPlanListChanged sceneId=<id>" push lines into onPlanListChanged(id) calls on the
 * bound listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.RunningPlanListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RunningPlanListChangedHandler extends MessageDispatcher.MessageHandler<RunningPlanListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^RunningPlanListChanged sceneId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    RunningPlanListChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // Must equal the first word of the line, the routing key.
        return "RunningPlanListChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Runs on a pool thread, and the callback is queued again, so callbacks for separate lines
        // can arrive in either order.
        if(matcher.matches()){
            // 取灯光场景ID
            String sceneId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onPlanListChanged(sceneId));
        }
    }
}
