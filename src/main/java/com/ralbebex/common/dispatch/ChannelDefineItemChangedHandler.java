/*
 * Turns "ChannelDefineItemChanged channelId=<id>" push lines into onText3(id) calls on the bound
 * listener, each run as a separate task on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.ChannelDefineItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ChannelDefineItemChangedHandler extends MessageDispatcher.MessageHandler<ChannelDefineItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^ChannelDefineItemChanged channelId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    ChannelDefineItemChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        // Must equal the first word of the line, because dispatchMessage finds this handler by
        // that word.
        return "ChannelDefineItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // The whole line must match: an id like 0a1B2c3d-4e5f-6789-abcd-ef0123456789 passes, while
        // trailing text or a non-hex digit drops the line with no callback.
        if(matcher.matches()){
            // 取通道ID参数
            String channelId = matcher.group(1);
            // 提交线程池分发
            dispatcher.dispatchExecutor.execute(() -> target.onText3(channelId));
        }

    }
}
