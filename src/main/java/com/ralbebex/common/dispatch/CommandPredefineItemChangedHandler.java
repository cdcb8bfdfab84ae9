/*
 * Turns "CommandPredefineItemChanged defineId=<id>" push lines into onPredefineChanged(id) calls
 * on the bound listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.CommandPredefineItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CommandPredefineItemChangedHandler extends MessageDispatcher.MessageHandler<CommandPredefineItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^CommandPredefineItemChanged defineId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    CommandPredefineItemChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }


    @Override
    protected String eventName() {
        // This string is the routing key and is also joined into the follow command that
        // sendFollowEvents builds, so it must equal the first word of the incoming line.
        return "CommandPredefineItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Lines that do not match, such as one with a shortened id, are dropped without a
        // callback.
        if (matcher.matches()) {
            // 取指令预设ID参数
            String defineId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onPredefineChanged(defineId));
        }
    }
}
