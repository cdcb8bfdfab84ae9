/*
 * Turns the bare "UserControlListChanged" push line into an onEmpty call on the bound listener,
 * run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.UserControlListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class UserControlListChangedHandler extends MessageDispatcher.MessageHandler<UserControlListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^UserControlListChanged$");

    final MessageDispatcher dispatcher;

    UserControlListChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // Must equal the first word of the line, the routing key.
        return "UserControlListChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Only the exact line matches; "UserControlListChanged x" is routed here and then dropped.
        if (matcher.matches()) {
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onEmpty());
        }
    }

}
