/*
 * Turns "UserSceneListChanged controlId=<id>" push lines into onUserSceneListChanged(id) calls on
 * the bound listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.UserSceneListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class UserSceneListChangedHandler extends MessageDispatcher.MessageHandler<UserSceneListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^UserSceneListChanged controlId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    UserSceneListChangedHandler(MessageDispatcher enclosing) {
        // MessageHandler is an inner class, so the qualified super call attaches this handler to
        // the dispatcher whose map bind edits.
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "UserSceneListChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // The lambda reads target when it runs, so the call goes to whichever listener is bound at
        // that moment.
        if (matcher.matches()){
            // 取用户控制项ID参数
            String controlId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onUserSceneListChanged(controlId));
        }
    }

}
