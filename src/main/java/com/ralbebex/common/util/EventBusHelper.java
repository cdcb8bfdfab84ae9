package com.ralbebex.common.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Static wrapper around the default EventBus: subscribers register here and every
 * {@link EventMessage} of the app is posted through it.
 */
public class EventBusHelper {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public static void post(EventMessage<?> message) {
        EventBus.getDefault().post(message);
    }

    public static <T> void post(int code, T data) {
        post(EventMessage.create(code, data));
    }

    public static void postMessage(int code, int[] data) {
        post(EventMessage.create(code, data));
    }
}
