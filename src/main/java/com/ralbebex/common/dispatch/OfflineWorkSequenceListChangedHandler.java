/*
 * Turns "OfflineWorkSequenceListChanged deviceId=<id>" push lines into onText(id) calls on the
 * bound listener, each run as a separate task on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.OfflineWorkSequenceListListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class OfflineWorkSequenceListChangedHandler extends MessageDispatcher.MessageHandler<OfflineWorkSequenceListListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^OfflineWorkSequenceListChanged deviceId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    /**
     * Kept because this top-level subclass has no MessageDispatcher.this through which to reach
     * dispatchExecutor.
     */
    final MessageDispatcher dispatcher;

    OfflineWorkSequenceListChangedHandler(MessageDispatcher enclosing) {
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "OfflineWorkSequenceListChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // "OfflineWorkSequenceListChanged deviceId=0a1b2c3d-4e5f-6789-abcd-ef0123456789" matches;
        // any text after the id makes the match fail.
        if (matcher.matches()) {
            // 取设备ID参数
            String deviceId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(deviceId));
        }
    }

}
