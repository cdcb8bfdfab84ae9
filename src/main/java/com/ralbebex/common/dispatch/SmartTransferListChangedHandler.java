/*
 * Turns the bare "SmartTransferListChanged" push line into an onEmpty call on the bound listener,
 * run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.SmartTransferListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SmartTransferListChangedHandler extends MessageDispatcher.MessageHandler<SmartTransferListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^SmartTransferListChanged$");

    final MessageDispatcher dispatcher;

    SmartTransferListChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // Must equal the first word of the line, the routing key.
        return "SmartTransferListChanged";
    }

    @Override
    protected void handle(String message) {
        // The pattern takes no parameter, so any text after the word fails the match and is
        // dropped.
        Matcher matcher = pattern.matcher(message);
        // 用线程池分发回掉
        if (matcher.matches()) dispatcher.dispatchExecutor.execute(() -> target.onEmpty());
    }
}
