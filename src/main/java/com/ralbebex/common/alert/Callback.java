/*
 * Receiver for one result of type T, which CallbackManager delivers on the main thread.
 */
package com.ralbebex.common.alert;

public abstract class Callback<T> {

    public abstract void onResult(T t);
}
