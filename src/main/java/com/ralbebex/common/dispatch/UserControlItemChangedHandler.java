/*
 * Turns "UserControlItemChanged controlId=<id>" push lines into onText(id) calls on the bound
 * listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.UserControlItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class UserControlItemChangedHandler extends MessageDispatcher.MessageHandler<UserControlItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^UserControlItemChanged controlId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    /**
     * Kept because this top-level subclass has no MessageDispatcher.this through which to reach
     * dispatchExecutor.
     */
    final MessageDispatcher dispatcher;

    UserControlItemChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "UserControlItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Runs on a pool thread, and the callback is queued again, so it may overlap other
        // callbacks.
        if (matcher.matches()){
            // 取用户控制项ID参数
            String controlId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(controlId));
        }
    }

}
