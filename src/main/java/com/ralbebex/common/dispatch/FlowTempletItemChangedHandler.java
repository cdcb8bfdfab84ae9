/*
 * Turns "FlowTempletItemChanged templetId=<id>" push lines into onText(id) calls on the bound
 * listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.FlowTempletItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class FlowTempletItemChangedHandler extends MessageDispatcher.MessageHandler<FlowTempletItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^FlowTempletItemChanged templetId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    FlowTempletItemChangedHandler(MessageDispatcher enclosing) {
        // The qualified super call is needed because MessageHandler is an inner class; each
        // handler is created against the dispatcher whose map bind edits.
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "FlowTempletItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Lines that do not match produce no callback; a trailing space after the id is enough to
        // fail.
        if(matcher.matches()){
            // 取模板ID
            String templetId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(templetId));
        }
    }
}
