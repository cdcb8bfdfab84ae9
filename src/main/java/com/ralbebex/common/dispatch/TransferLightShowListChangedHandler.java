/*
 * Turns "TransferLightShowListChanged transferId=<id>" push lines into onText(id) calls on the
 * bound listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.TransferLightShowListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class TransferLightShowListChangedHandler extends MessageDispatcher.MessageHandler<TransferLightShowListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^TransferLightShowListChanged transferId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    /**
     * Kept because this top-level subclass has no MessageDispatcher.this through which to reach
     * dispatchExecutor.
     */
    final MessageDispatcher dispatcher;

    TransferLightShowListChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "TransferLightShowListChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Ids must be five hex groups of 8-4-4-4-12 digits, in either case; any other line is
        // dropped with no callback.
        if (matcher.matches()) {
            // 取智能调光ID参数
            String transferId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(transferId));
        }
    }
}
