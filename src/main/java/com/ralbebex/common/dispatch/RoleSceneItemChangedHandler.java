/*
 * Turns "RoleSceneItemChanged sceneId=<id>" push lines into onRoleSceneItemChanged(id) calls on
 * the bound listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.RoleSceneItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RoleSceneItemChangedHandler extends MessageDispatcher.MessageHandler<RoleSceneItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^RoleSceneItemChanged sceneId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    /**
     * Kept because this top-level subclass has no MessageDispatcher.this through which to reach
     * dispatchExecutor.
     */
    final MessageDispatcher dispatcher;

    RoleSceneItemChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }
    @Override
    protected String eventName() {
        return "RoleSceneItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Runs on a pool thread, and the callback is queued again, so it may overlap callbacks for
        // other lines.
        if(matcher.matches()){
            // 取临时场景ID
            String sceneId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onRoleSceneItemChanged(sceneId));
        }
    }
}
