/*
 * Turns "RunningCalendarItemChanged calendarId=<id>" push lines into onText(id) calls on the bound
 * listener, run on the dispatcher's pool.
 */
package com.ralbebex.common.dispatch;

import com.ralbebex.common.listener.RunningCalendarItemListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RunningCalendarItemChangedHandler extends MessageDispatcher.MessageHandler<RunningCalendarItemListener> {

    /**
     * 定义匹配式
     */
    private final Pattern pattern = Pattern.compile("^RunningCalendarItemChanged calendarId=([\\p{XDigit}]{8}(?:-[\\p{XDigit}]{4}){3}-[\\p{XDigit}]{12})$");

    final MessageDispatcher dispatcher;

    RunningCalendarItemChangedHandler(MessageDispatcher enclosing) {
        // The qualified super call is required because MessageHandler is an inner class of
        // MessageDispatcher.
        enclosing.super();
        dispatcher = enclosing;
    }

    @Override
    protected String eventName() {
        return "RunningCalendarItemChanged";
    }

    @Override
    protected void handle(String message) {
        Matcher matcher = pattern.matcher(message);
        // The lambda reads target only when it runs, so a listener bound in the meantime receives
        // the call.
        if(matcher.matches()) {
            // 取轮灯计划ID
            String calendarId = matcher.group(1);
            // 用线程池分发回掉
            dispatcher.dispatchExecutor.execute(() -> target.onText(calendarId));
        }
    }

}
