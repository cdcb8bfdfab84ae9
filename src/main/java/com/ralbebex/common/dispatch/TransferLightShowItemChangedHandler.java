/*
 * Turns "TransferLightShowItemChanged showId=<id>" push lines into onText(id) calls on the bound
 * listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.TransferLightShowItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class TransferLightShowItemChangedHandler extends MessageDispatcher.MessageHandler<TransferLightShowItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^TransferLightShowItemChanged showId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    TransferLightShowItemChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // This is both the routing key and the name joined into the follow command, so it must
        // equal the first word of the line.
        return "TransferLightShowItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // "TransferLightShowItemChanged showId=0a1b2c3d-4e5f-6789-abcd-ef0123456789" matches; a
        // shortened id fails.
        if (matcher.matches()) {
            // 取调光淡显ID参数
            String showId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(showId));
        }
    }
}
