/*
 * Turns "RoleControlItemChanged controlId=<id>" push lines into onText6(id) calls on the bound
 * listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.RoleControlItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RoleControlItemChangedHandler extends MessageDispatcher.MessageHandler<RoleControlItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^RoleControlItemChanged controlId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    RoleControlItemChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // This is both the routing key and the name joined into the follow command, so it must
        // equal the first word of the line.
        return "RoleControlItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Ids must be five hex groups of 8-4-4-4-12 digits, in either case; other lines are
        // dropped.
        if(matcher.matches()){
            // 取临时控制ID
            String controlId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText6(controlId));
        }
    }
}
