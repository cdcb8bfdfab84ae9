/*
 * Turns "UnderDeviceListChanged projectId=<id>" push lines into onText(id) calls on the bound
 * listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.UnderDeviceListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class UnderDeviceListChangedHandler extends MessageDispatcher.MessageHandler<UnderDeviceListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^UnderDeviceListChanged projectId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    UnderDeviceListChangedHandler(MessageDispatcher enclosing) {
        // The qualified super call is needed because MessageHandler is an inner class; it ties
        // this handler to the dispatcher's map.
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "UnderDeviceListChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // "UnderDeviceListChanged projectId=0a1b2c3d-4e5f-6789-abcd-ef0123456789" matches; a
        // missing dash fails.
        if (matcher.matches()) {
            // 取灯光项目ID参数
            String projectId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(projectId));
        }
    }
}
