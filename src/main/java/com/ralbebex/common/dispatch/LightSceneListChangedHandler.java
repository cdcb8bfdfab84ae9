/*
 * Turns "LightSceneListChanged projectId=<id>" push lines into onProjectUpdated(id) calls on the
 * bound listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.LightSceneListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LightSceneListChangedHandler extends MessageDispatcher.MessageHandler<LightSceneListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^LightSceneListChanged projectId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    /**
     * Kept because this top-level subclass has no MessageDispatcher.this; the callback lambda
     * reaches dispatchExecutor through this field.
     */
    final MessageDispatcher dispatcher;

    LightSceneListChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }
    @Override
    protected String eventName() {
        return "LightSceneListChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Runs on a pool thread, and the callback is queued again, so it can overlap callbacks for
        // other lines.
        if (matcher.matches()){
            // 取灯光项目ID参数
            String projectId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onProjectUpdated(projectId));
        }
    }

}
