/*
 * Turns a "LoginSuccess" push line into an onEmpty call on the bound listener, run on the
 * dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.LoginSuccessListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LoginSuccessHandler extends MessageDispatcher.MessageHandler<LoginSuccessListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^LoginSuccess(.*)$");

    final MessageDispatcher dispatcher;

    LoginSuccessHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // Must equal the first word of the line, the routing key.
        return "LoginSuccess";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Any text after the word is accepted and ignored, so "LoginSuccess user=x" also fires
        // onEmpty.
        if (matcher.matches()) {
            dispatcher.dispatchExecutor.execute(() -> target.onEmpty());
        }
    }

}
