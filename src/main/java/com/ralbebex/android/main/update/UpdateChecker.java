/*
 * Fetches the update description as XML from the configured server and hands it to one listener.
 * The constructor builds a dedicated OkHttp client with timeouts and the session cookie
 * interceptor, plus a Retrofit instance with a Simple XML converter. checkUpdate() starts an
 * asynchronous call whose outcome returns to this object as the Retrofit callback, which forwards
 * it through UpdateCallback. A null result means no usable response.
 */
package com.ralbebex.android.main.update;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralbebex.common.bean.UpdateXml;
import com.ralbebex.common.network.ApiService;
import com.ralbebex.common.network.SessionCookieInterceptor;
import com.ralbebex.common.util.ServerConfig;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import java.util.concurrent.TimeUnit;

public class UpdateChecker implements Callback<UpdateXml> {

    private Retrofit retrofit;
    /**
     * Read when the response arrives, not when checkUpdate() is called, so it may be set after
     * starting. If it is still null at that point, the result is dropped.
     */
    private UpdateCallback callback;

    public UpdateChecker() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 设置超时时间
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        builder.addInterceptor(new SessionCookieInterceptor());
        OkHttpClient httpClient = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(ServerConfig.hostUrl);
        retrofitBuilder.client(httpClient);
        retrofitBuilder.addConverterFactory(SimpleXmlConverterFactory.create());
        // The result reaches the splash screen on the main thread, as Retrofit does on a device.
        retrofitBuilder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
        retrofit = retrofitBuilder.build();
    }

    public void checkUpdate() {
        // A new service proxy is built on each check; the Retrofit instance is shared.
        ApiService service = retrofit.create(ApiService.class);
        Call<UpdateXml> call = service.getUpdateXml("remote");
        call.enqueue(this);
    }

    public void setCallback(UpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(@NonNull Call<UpdateXml> call, @NonNull Response<UpdateXml> response) {
        if (callback != null) {
            // body() is null for an unsuccessful HTTP status, so listeners receive null in that
            // case too.
            callback.onUpdateResult(response.body());
        }
    }

    @Override
    public void onFailure(@NonNull Call<UpdateXml> call, @NonNull Throwable throwable) {
        throwable.printStackTrace();
        // Failure is also reported as null, after the error is logged.
        call.cancel();
        if (callback != null) {
            callback.onUpdateResult(null);
        }
    }

    /**
     * Single-method listener. The value is null on network failure or when the server gave no
     * body.
     */
    public interface UpdateCallback {
        void onUpdateResult(@Nullable UpdateXml updateXml);
    }
}
