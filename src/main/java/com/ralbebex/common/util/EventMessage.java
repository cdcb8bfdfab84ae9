package com.ralbebex.common.util;

/**
 * A message posted on the app's event bus: a code that says what happened and the data that goes
 * with it (null when the code says it all).
 */
public class EventMessage<T> {

    private final int code;
    private final T data;

    public EventMessage(int code) {
        this(code, null);
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public static <T> EventMessage<T> create(int code) {
        return new EventMessage<>(code);
    }

    public static <T> EventMessage<T> create(int code, T data) {
        return new EventMessage<>(code, data);
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
