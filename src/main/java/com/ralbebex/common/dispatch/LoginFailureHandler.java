/*
 * Turns "LoginFailure message=<text>" push lines into onText(text) calls on the bound listener,
 * run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.LoginFailureListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LoginFailureHandler extends MessageDispatcher.MessageHandler<LoginFailureListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^LoginFailure message=(.*)$");

    final MessageDispatcher dispatcher;

    LoginFailureHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // Must equal the first word of the line, the routing key.
        return "LoginFailure";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // The text runs to the end of the line: "LoginFailure message=bad password" passes "bad
        // password", while "LoginFailure" alone fails and is dropped.
        if (matcher.matches()) {
            // 取失败信息内容
            String loginMessage = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(loginMessage));
        }
    }

}
