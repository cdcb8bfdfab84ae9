/*
 * Turns "UserSceneItemChanged sceneId=<id>" push lines into onUserSceneItemChanged(id) calls on
 * the bound listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.UserSceneItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class UserSceneItemChangedHandler extends MessageDispatcher.MessageHandler<UserSceneItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^UserSceneItemChanged sceneId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    UserSceneItemChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // This is both the routing key and the follow-command name, so it must equal the first
        // word of the line.
        return "UserSceneItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Ids must be five hex groups of 8-4-4-4-12 digits; other lines are dropped with no
        // callback.
        if (matcher.matches()){
            // 取场景ID参数
            String sceneId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onUserSceneItemChanged(sceneId));
        }
    }

}
