/*
 * Turns the bare "LampProjectListChanged" push line into an onEmpty call on the bound listener,
 * run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.LampProjectListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LampProjectListChangedHandler extends MessageDispatcher.MessageHandler<LampProjectListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^LampProjectListChanged$");

    final MessageDispatcher dispatcher;

    LampProjectListChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // Must equal the first word of the line, the routing key.
        return "LampProjectListChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Any text after the word fails the match, so only the exact line fires the callback.
        if (matcher.matches()) {
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onEmpty());
        }

    }
}
