package com.ralbebex.common.network;

import android.util.Pair;
import android.util.SparseArray;

import com.ralbebex.common.StringResourceIds;
import com.ralbebex.common.network.i.NetworkManager;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.ServerConfig;

import g.x;

import j.b_2;
import j.l;
import j.m;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    private static volatile x okHttpClient;
    private static volatile m retrofit;
    /**
     * Pending callbacks per requestId, so cancelCallbacks can silence every request made under one
     * id; all access is synchronized on this array.
     */
    private static final SparseArray<ArrayList<Pair<NetworkCallback, ResultCallback>>> pendingCallbacks = new SparseArray<>(16);

    static {
        // One client is built once for all requests; the session cookie interceptor it carries
        // also registers the API map when it is created.
        x.b_2 builder = new x.b_2();
        builder.b(30, TimeUnit.SECONDS)
                .a(15, TimeUnit.SECONDS)
                .c(30, TimeUnit.SECONDS);
        builder.a(new SessionCookieInterceptor());
        okHttpClient = builder.a();
    }

    /**
     * ApiService
     */
    public static ApiService getService() {
        ensureRetrofit();
        return retrofit.a(ApiService.class);
    }

    public static void cancelCallbacks(int requestId) {
        // Each pending callback is marked cancelled, so a later response or failure is dropped
        // instead of reaching a destroyed view; an unknown id does nothing.
        synchronized (pendingCallbacks) {
            ArrayList<Pair<NetworkCallback, ResultCallback>> callbackList = pendingCallbacks.get(requestId);
            if (callbackList != null) {
                for (Iterator<Pair<NetworkCallback, ResultCallback>> iterator = callbackList.iterator();
                     iterator.hasNext(); ) {
                    Pair<NetworkCallback, ResultCallback> item = iterator.next();
                    NetworkCallback callback = item.first;
                    ResultCallback listener = item.second;
                    callback.setCancelled(true);
                    iterator.remove();
                }
            }
        }
    }

    private static void addCallback(int requestId, NetworkCallback networkCallback, ResultCallback listener) {
        synchronized (pendingCallbacks) {
            ArrayList<Pair<NetworkCallback, ResultCallback>> list = pendingCallbacks.get(requestId);
            if (list == null) {
                list = new ArrayList<>();
                list.add(Pair.create(networkCallback, listener));
                pendingCallbacks.put(requestId, list);
            }
            list.add(Pair.create(networkCallback, listener));
        }
    }

    /**
     * 异步请求
     */
    public static <T> void enqueue(int requestId, final b_2<T> call, final ResultCallback<T> resultCallback) {
        // Status 0 only for HTTP 200 with a non-null body; any other response gives -2 with the
        // API info prefixed, and a transport failure gives -1.
        NetworkCallback<T> networkCallback = new NetworkCallback<T>() {
            @Override
            public void onSuccess(l<T> response) {
                if (resultCallback == null) {
                    return;
                }
                String apiInfo = ApiPathRegistry.resolveApiInfo(call.c().g().toString());
                if (response.b() == HttpURLConnection.HTTP_OK && response.a() != null) {
                    resultCallback.onResult(0, "", response.a());
                } else {
                    resultCallback.onResult(-2, apiInfo + AppContext.getInstance().getString(StringResourceIds.err_response), null);
                }
            }

            @Override
            public void onError(String error) {
                if (resultCallback == null) {
                    return;
                }
                resultCallback.onResult(-1, error, null);
            }
        };
        call.a(networkCallback);
        // 保存回调, 防止请求未返回之前view已经被回收
        addCallback(requestId, networkCallback, resultCallback);
    }

    /**
     * 确保Retrofit已经初始化
     */
    private static void ensureRetrofit() {
        // Double-checked locking; the volatile field keeps other threads from seeing a half-built
        // instance.
        if (retrofit == null) {
            synchronized (ApiClient.class) {
                if (retrofit == null) {
                    m.b_2 builder = new m.b_2();
                    builder.a(ServerConfig.apiUrl);
                    builder.a(okHttpClient);
                    builder.a(j.p.a.a_2.create());
                    retrofit = builder.a();
                }
            }
        }
    }

    /**
     * 异步请求
     */
    public static <T> void enqueueHttpResult(int requestId, final b_2<HttpResult<T>> call, final ResultCallback<T> resultCallback) {
        // Status codes differ from enqueue: a null body gives -1 and a transport failure -2. Code
        // 255 only notifies a session change and never calls resultCallback.
        NetworkCallback<HttpResult<T>> networkCallback = new NetworkCallback<HttpResult<T>>() {
            @Override
            public void onSuccess(l<HttpResult<T>> response) {
                if (resultCallback == null) {
                    return;
                }
                String apiInfo = ApiPathRegistry.resolveApiInfo(call.c().g().toString());
                HttpResult<T> result = response.a();
                if (result == null) {
                    resultCallback.onResult(-1, apiInfo + AppContext.getInstance().getString(StringResourceIds.err_response), null);
                } else if (result.getCode() == 255) {
                    NetworkManager.getInstance().notifySessionChanged(true);
                } else {
                    // Non-zero codes get the API info prefixed, e.g. "[2, 1003]" before the server
                    // message.
                    if (result.getCode() != 0) {
                        result.setMsg(apiInfo + result.getMessage());
                    }
                    resultCallback.onResult(result.getCode(), result.getMessage(), result.getData());
                }
            }

            @Override
            public void onError(String error) {
                if (resultCallback == null) {
                    return;
                }
                resultCallback.onResult(-2, error, null);
            }
        };
        call.a(networkCallback);
        addCallback(requestId, networkCallback, resultCallback);
    }

    /**
     * 重置配置并重新创建 Retrofit
     */
    public static void reset() {
        // Clearing the field forces ensureRetrofit to rebuild with the apiUrl reloaded by
        // initConfig.
        retrofit = null;
        ServerConfig.initConfig();
        ensureRetrofit();
    }
}
