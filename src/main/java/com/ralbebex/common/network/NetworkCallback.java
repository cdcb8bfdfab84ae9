package com.ralbebex.common.network;

import android.support.annotation.NonNull;

import com.ralbebex.common.util.Logger;

import j.b_2;
import j.d_2;
import j.l;

/**
 * Wraps call results; once cancelled, neither onSuccess nor onError runs and the call is cancelled
 * instead.
 */
public abstract class NetworkCallback<T> implements d_2<T> {

    private boolean cancelled = false;

    public abstract void onSuccess(l<T> response);

    public abstract void onError(String error);

    @Override
    public void a(@NonNull b_2<T> call, @NonNull l<T> response) {
        if (cancelled) {
            cancelCall(call);
        } else {
            onSuccess(response);
        }
    }

    @Override
    public void a(@NonNull b_2<T> call, @NonNull Throwable t) {
        if (cancelled) {
            cancelCall(call);
        } else {
            StringBuilder error = new StringBuilder("网络请求失败");
            String message = t.getMessage();
            // A null message yields only the generic text, with no API info appended.
            if (message == null) {
                onError(error.toString());
            } else {
                // Lowercased so matching ignores case; the host and connection checks run before
                // the broader "closed" match.
                message = message.toLowerCase();
                if (message.contains("unable to resolve host")) {
                    error.append("，服务器地址解析失败。请检查您的网络连接");
                } else if (message.contains("no route to host") || message.contains("failed to connect to")) {
                    error.append("，无法连接到服务器");
                } else if (message.contains("closed")) {
                    error.append("，请求已关闭");
                } else {
                    error.append("，").append(message);
                }
                // The API info for the request path is appended, empty when the path is
                // unregistered.
                String api = ApiPathRegistry.resolveApiInfo(call.c().g().toString());
                if (api != null) {
                    error.append(api);
                }
                onError(error.toString());
            }
        }
    }

    /* 取消调用 */
    private static void cancelCall(b_2 call) {
        call.cancel();
        Logger.logMessage("---------------------------------------------------------------");
        Logger.logMessage("-ApiClient : View was destroyed, NetworkCallback was cancelled-");
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
