/*
 * Turns the bare "FlowTempletListChanged" push line into an onEmpty call on the bound listener,
 * run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.FlowTempletListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class FlowTempletListChangedHandler extends MessageDispatcher.MessageHandler<FlowTempletListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^FlowTempletListChanged$");

    final MessageDispatcher dispatcher;

    FlowTempletListChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // Must equal the first word of the line, the routing key.
        return "FlowTempletListChanged";
    }

    @Override
    protected void handle(String message) {
        // Only the bare word matches: "FlowTempletListChanged x" is routed here by its first word
        // but then dropped.
        Matcher matcher = pattern.matcher(message);
        // 用线程池分发回掉
        if (matcher.matches()) dispatcher.dispatchExecutor.execute(() -> target.onEmpty());
    }

}
