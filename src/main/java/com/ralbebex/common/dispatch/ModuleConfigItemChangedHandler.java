/*
 * Turns "ModuleConfigItemChanged moduleId=<id>" push lines into onText(id) calls on the bound
 * listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.ModuleConfigItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ModuleConfigItemChangedHandler extends MessageDispatcher.MessageHandler<ModuleConfigItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^ModuleConfigItemChanged moduleId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    ModuleConfigItemChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // This is both the routing key and the name in the follow command, and it must equal the
        // first word of the line.
        return "ModuleConfigItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Ids must be five hex groups of 8-4-4-4-12 digits, in either case; other lines are
        // dropped with no callback.
        if (matcher.matches()) {
            // 取模块ID参数
            String moduleId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(moduleId));
        }
    }
}
