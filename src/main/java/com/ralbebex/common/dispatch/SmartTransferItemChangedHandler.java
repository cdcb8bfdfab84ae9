/*
 * Turns "SmartTransferItemChanged transferId=<id>" push lines into onText(id) calls on the bound
 * listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.SmartTransferItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SmartTransferItemChangedHandler extends MessageDispatcher.MessageHandler<SmartTransferItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^SmartTransferItemChanged transferId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    SmartTransferItemChangedHandler(MessageDispatcher enclosing) {
        // MessageHandler is an inner class, so this qualified super call attaches the handler to
        // the dispatcher's routing map.
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "SmartTransferItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        if(matcher.matches()){
            // Group 1 is the whole 8-4-4-4-12 hex id; lines with any other shape never reach this
            // point.
            String transferId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(transferId));
        }
    }
}
