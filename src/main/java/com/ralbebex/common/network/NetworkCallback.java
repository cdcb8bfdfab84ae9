/*
 * A Retrofit callback base that routes outcomes to onSuccess or onError unless setCancelled(true)
 * was called first, in which case the call is cancelled and a log line is written instead. On
 * failure, the message is a fixed prefix plus a phrase chosen by substring match on the lowercased
 * exception text, followed by the API info from ApiPathRegistry.
 */
package com.ralbebex.common.network;

import android.support.annotation.NonNull;

import com.ralbebex.common.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkCallback<T> implements Callback<T> {

    /**
     * Set by ApiClient.cancelCallbacks and checked once when the outcome arrives.
     */
    private boolean cancelled = false;

    public abstract void onSuccess(Response<T> response);

    public abstract void onError(String error);

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        if (cancelled) {
            cancelCall(call);
        } else {
            onSuccess(response);
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        if (cancelled) {
            cancelCall(call);
        } else {
            StringBuilder error = new StringBuilder("网络请求失败");
            String message = t.getMessage();
            // A failure with no message reports only the prefix, with no API info.
            if (message == null) {
                onError(error.toString());
            } else {
                message = message.toLowerCase();
                // The first matching branch wins. "Failed to connect to host" lowercases to a
                // match on the second test, and an unmatched text such as "timeout" is appended
                // verbatim.
                if (message.contains("unable to resolve host")) {
                    error.append("，服务器地址解析失败。请检查您的网络连接");
                } else if (message.contains("no route to host") || message.contains("failed to connect to")) {
                    error.append("，无法连接到服务器");
                } else if (message.contains("closed")) {
                    error.append("，请求已关闭");
                } else {
                    error.append("，").append(message);
                }
                String api = ApiPathRegistry.resolveApiInfo(call.request().url().toString());
                // resolveApiInfo returns "" for unregistered paths, so nothing visible is appended
                // when the path is unknown.
                if (api != null) {
                    error.append(api);
                }
                onError(error.toString());
            }
        }
    }

    /* 取消调用 */
    private static void cancelCall(Call call) {
        // The outcome has already arrived when this runs, so cancelling marks the call rather than
        // stopping a transfer.
        call.cancel();
        Logger.logMessage("---------------------------------------------------------------");
        Logger.logMessage("-ApiClient : View was destroyed, NetworkCallback was cancelled-");
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
