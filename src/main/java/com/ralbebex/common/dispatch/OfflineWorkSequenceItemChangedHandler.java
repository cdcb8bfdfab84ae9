/*
 * Turns "OfflineWorkSequenceItemChanged sequenceId=<id>" push lines into onText(id) calls on the
 * bound listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.OfflineWorkSequenceItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class OfflineWorkSequenceItemChangedHandler extends MessageDispatcher.MessageHandler<OfflineWorkSequenceItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^OfflineWorkSequenceItemChanged sequenceId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    OfflineWorkSequenceItemChangedHandler(MessageDispatcher enclosing) {
        // MessageHandler is an inner class, so the qualified super call attaches this handler to
        // the dispatcher whose map bind edits.
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "OfflineWorkSequenceItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // A line with a malformed id fails here and produces no callback.
        if (matcher.matches()) {
            // 取离线任务串ID参数
            String sequenceId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(sequenceId));
        }
    }
}
