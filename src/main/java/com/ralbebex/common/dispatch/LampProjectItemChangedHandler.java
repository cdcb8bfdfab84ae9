/*
 * Turns "LampProjectItemChanged projectId=<id>" push lines into onText(id) calls on the bound
 * listener, each run as a separate task on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.LampProjectItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LampProjectItemChangedHandler extends MessageDispatcher.MessageHandler<LampProjectItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^LampProjectItemChanged projectId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    LampProjectItemChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // This string is both the routing key and the name in the follow command, so changing it
        // changes both.
        return "LampProjectItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // "LampProjectItemChanged projectId=0a1b2c3d-4e5f-6789-abcd-ef0123456789" passes; the same
        // line with a trailing space fails.
        if (matcher.matches()) {
            // 取灯光项目ID参数
            String projectId = matcher.group(1);
            // 提交线程池分发
            dispatcher.dispatchExecutor.execute(() -> target.onText(projectId));
        }
    }

}
