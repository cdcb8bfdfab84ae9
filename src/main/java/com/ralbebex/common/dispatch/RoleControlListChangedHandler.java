/*
 * Turns "RoleControlListChanged roleId=<id>" push lines into onText(id) calls on the bound
 * listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.RoleControlListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RoleControlListChangedHandler extends MessageDispatcher.MessageHandler<RoleControlListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^RoleControlListChanged roleId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    RoleControlListChangedHandler(MessageDispatcher enclosing) {
        // MessageHandler is an inner class, so the qualified super call ties this handler to the
        // dispatcher whose map bind edits.
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "RoleControlListChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Lines that do not match, such as one with an extra field after the id, produce no
        // callback.
        if(matcher.matches()) {
            // 取角色ID
            String roleId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(roleId));
        }
    }

}
