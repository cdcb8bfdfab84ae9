/*
 * Turns "LightSceneItemChanged sceneId=<id>" push lines into onSceneUpdated(id) calls on the bound
 * listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.LightSceneItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LightSceneItemChangedHandler extends MessageDispatcher.MessageHandler<LightSceneItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^LightSceneItemChanged sceneId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    LightSceneItemChangedHandler(MessageDispatcher enclosing) {
        // MessageHandler is an inner class, so this qualified super call attaches the handler to
        // the given dispatcher and its routing map.
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "LightSceneItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // Ids must be five hex groups of 8-4-4-4-12 digits; any other line is dropped with no
        // callback.
        if (matcher.matches()){
            // 取场景ID参数
            String sceneId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onSceneUpdated(sceneId));
        }
    }

}
