/*
 * Turns the bare "ModuleConfigListChanged" push line into an onEmpty call on the bound listener,
 * run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.ModuleConfigListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ModuleConfigListChangedHandler extends MessageDispatcher.MessageHandler<ModuleConfigListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^ModuleConfigListChanged$");

    final MessageDispatcher dispatcher;

    ModuleConfigListChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // Must equal the first word of the line, the routing key.
        return "ModuleConfigListChanged";
    }

    @Override
    protected void handle(String message) {
        // The pattern takes no parameter, so "ModuleConfigListChanged x" is routed here but fails
        // the match and is dropped.
        Matcher matcher = pattern.matcher(message);
        // 用线程池分发回掉
        if (matcher.matches()) dispatcher.dispatchExecutor.execute(() -> target.onEmpty());
    }
}
