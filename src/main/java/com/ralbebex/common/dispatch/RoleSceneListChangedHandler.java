/*
 * Turns "RoleSceneListChanged controlId=<id>" push lines into onRoleSceneListChanged(id) calls on
 * the bound listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.RoleSceneListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RoleSceneListChangedHandler extends MessageDispatcher.MessageHandler<RoleSceneListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^RoleSceneListChanged controlId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    RoleSceneListChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // Must equal the first word of the line, which dispatchMessage splits off to pick a
        // handler.
        return "RoleSceneListChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // "RoleSceneListChanged controlId=0a1b2c3d-4e5f-6789-abcd-ef0123456789" matches; a non-hex
        // digit makes the line fail.
        if(matcher.matches()){
            // 取临时控制ID
            String controlId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onRoleSceneListChanged(controlId));
        }
    }
}
