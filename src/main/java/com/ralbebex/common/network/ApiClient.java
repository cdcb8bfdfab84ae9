/*
 * Builds one OkHttpClient when the class loads, with fixed timeouts and the session cookie
 * interceptor. On first use it lazily builds a Retrofit on that client. The enqueue methods wrap
 * each Retrofit call in a NetworkCallback that reports through ResultCallback as a status, a
 * message and data. Each wrapper is recorded under a caller-chosen requestId, so cancelCallbacks
 * can flag all of them cancelled, and those callbacks then cancel their call instead of reporting.
 * reset reinitialises ServerConfig and rebuilds Retrofit so a new base URL takes effect.
 */
package com.ralbebex.common.network;

import android.util.Pair;
import android.util.SparseArray;

import com.ralbebex.common.StringResourceIds;
import com.ralbebex.common.network.i.NetworkManager;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.ServerConfig;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    private static volatile OkHttpClient okHttpClient;
    private static volatile Retrofit retrofit;
    /**
     * Keyed by requestId. One id may hold several pairs when callers reuse it. All access
     * synchronizes on this object. Pairs are removed only by cancelCallbacks, not when a call
     * completes.
     */
    private static final SparseArray<ArrayList<Pair<NetworkCallback, ResultCallback>>> pendingCallbacks = new SparseArray<>(16);

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // Constructing the interceptor also fills the ApiPathRegistry table that the error
        // messages below rely on.
        builder.addInterceptor(new SessionCookieInterceptor());
        okHttpClient = builder.build();
    }

    /**
     * ApiService
     */
    public static ApiService getService() {
        // The volatile field is copied once, so the fast path needs no lock. Inside the lock,
        // ensureRetrofit guarantees a non-null value, even if reset has just nulled it.
        Retrofit current = retrofit;
        if (current == null) {
            synchronized (ApiClient.class) {
                ensureRetrofit();
                current = retrofit;
            }
        }
        // Builds a new service proxy on each call; all proxies share the same Retrofit and
        // OkHttpClient.
        return current.create(ApiService.class);
    }

    public static void cancelCallbacks(int requestId) {
        synchronized (pendingCallbacks) {
            ArrayList<Pair<NetworkCallback, ResultCallback>> callbackList = pendingCallbacks.get(requestId);
            if (callbackList != null) {
                for (Iterator<Pair<NetworkCallback, ResultCallback>> iterator = callbackList.iterator();
                     iterator.hasNext(); ) {
                    Pair<NetworkCallback, ResultCallback> item = iterator.next();
                    NetworkCallback callback = item.first;
                    ResultCallback listener = item.second;
                    // This only sets a flag. The request keeps running, and when its result
                    // arrives the NetworkCallback cancels the call and drops the result.
                    callback.setCancelled(true);
                    // The emptied list stays mapped to requestId, and addCallback reuses it for
                    // later calls with that id.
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
                pendingCallbacks.put(requestId, list);
            }
            list.add(Pair.create(networkCallback, listener));
        }
    }

    /**
     * 异步请求
     */
    public static <T> void enqueue(int requestId, final Call<T> call, final ResultCallback<T> resultCallback) {
        // Status mapping: HTTP 200 with a non-null body gives 0 and the body. Any other response
        // gives -2 with the API info and error text. A transport failure gives -1. For example, an
        // HTTP 500 on a registered path gives onResult(-2, "[2, 105]" plus the error string,
        // null).
        NetworkCallback<T> networkCallback = new NetworkCallback<T>() {
            @Override
            public void onSuccess(Response<T> response) {
                // With a null callback the call is still sent and recorded; only the result is
                // dropped.
                if (resultCallback == null) {
                    return;
                }
                String apiInfo = ApiPathRegistry.resolveApiInfo(call.request().url().toString());
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    resultCallback.onResult(0, "", response.body());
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
        call.enqueue(networkCallback);
        // 保存回调, 防止请求未返回之前view已经被回收
        addCallback(requestId, networkCallback, resultCallback);
    }

    /**
     * 确保Retrofit已经初始化
     */
    private static void ensureRetrofit() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the inner check stops two threads from both building one.
        if (retrofit == null) {
            synchronized (ApiClient.class) {
                if (retrofit == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // The base URL is read once here, so a later change in ServerConfig has no
                    // effect until reset rebuilds Retrofit.
                    builder.baseUrl(ServerConfig.apiUrl);
                    builder.client(okHttpClient);
                    builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
                    // Results reach the callers on the main thread, as Retrofit does on a device.
                    builder.callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command));
                    retrofit = builder.build();
                }
            }
        }
    }

    /**
     * 异步请求
     */
    public static <T> void enqueueHttpResult(int requestId, final Call<HttpResult<T>> call, final ResultCallback<T> resultCallback) {
        // Status codes differ from enqueue: a null body gives -1 and a transport failure gives -2.
        // Otherwise the server's own code is passed through. For example, code 3 with message
        // "bad" on a path registered as "[1, 7]" gives onResult(3, "[1, 7]bad", data).
        NetworkCallback<HttpResult<T>> networkCallback = new NetworkCallback<HttpResult<T>>() {
            @Override
            public void onSuccess(Response<HttpResult<T>> response) {
                if (resultCallback == null) {
                    return;
                }
                String apiInfo = ApiPathRegistry.resolveApiInfo(call.request().url().toString());
                HttpResult<T> result = response.body();
                if (result == null) {
                    resultCallback.onResult(-1, apiInfo + AppContext.getInstance().getString(StringResourceIds.err_response), null);
                } else if (result.getCode() == 255) {
                    // With code 255 the callback is never invoked; the session change is reported
                    // to NetworkManager instead.
                    NetworkManager.getInstance().notifySessionChanged(true);
                } else {
                    if (result.getCode() != 0) {
                        // Only failing results get the API info prefix; a code 0 message reaches
                        // the caller unchanged.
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
        call.enqueue(networkCallback);
        addCallback(requestId, networkCallback, resultCallback);
    }

    /**
     * 重置配置并重新创建 Retrofit
     */
    public static void reset() {
        synchronized (ApiClient.class) {
            // Clearing the field inside the lock forces ensureRetrofit to build again with the
            // reinitialised apiUrl. Callers that already hold a service from the old instance keep
            // using it.
            retrofit = null;
            ServerConfig.initConfig();
            ensureRetrofit();
        }
    }
}
