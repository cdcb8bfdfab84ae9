/*
 * An OkHttp interceptor for the API server. It adds a JSESSIONID cookie from stored preferences
 * and triggers SocketController.postSignIn for non-public API URLs before sending. It then reads
 * the whole response body, logs it, and returns a response rebuilt around that buffered copy.
 * Constructing it fills the ApiPathRegistry table used in error messages.
 */
package com.ralbebex.common.network;

import android.support.annotation.NonNull;

import com.ralbebex.common.network.j.SocketController;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.Logger;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.ServerConfig;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * OkHttp Interceptor: 设置 session cookie 并输出返回结果
 */
public class SessionCookieInterceptor implements Interceptor {

    /**
     * registerApiMethods returns at once when its table is already filled, so a second interceptor
     * does not rescan ApiService.
     */
    public SessionCookieInterceptor() {
        //注册所有api
        ApiPathRegistry.registerApiMethods();
    }

    //匹配 apiUrl 下除登录、注册等公开接口之外的url
    private boolean needsSessionCookie(String url) {
        // The checks are prefix checks on the full URL, so query strings do not matter. apiUrl +
        // "public/phoneLogin?x=1" is excluded, while apiUrl + "user/info" returns true.
        return url.startsWith(ServerConfig.apiUrl) &&
                !url.startsWith(ServerConfig.apiUrl + "app/remote.xml") &&
                !url.startsWith(ServerConfig.apiUrl + "public/phoneLogin") &&
                !url.startsWith(ServerConfig.apiUrl + "public/findPerms") &&
                !url.startsWith(ServerConfig.apiUrl + "public/upgradeUser") &&
                !url.startsWith(ServerConfig.apiUrl + "public/phoneRegister");
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {

        Request originalRequest = chain.request();
        String url = originalRequest.url().toString();

        // 添加session cookie
        Request.Builder requestBuilder = originalRequest.newBuilder();
        // The cookie is sent on every request to the API server; needsSessionCookie only decides
        // whether postSignIn is triggered.
        if (url.startsWith(HttpUrl.get(ServerConfig.apiUrl).toString())) {
            // The value is read from Preferences on every request, so a session id stored after
            // sign-in applies to the next call without rebuilding the client.
            requestBuilder.header("Cookie", "JSESSIONID=" + Preferences.getStringOrEmpty("01"));
        }
        originalRequest = requestBuilder.build();
        if (needsSessionCookie(url)) {
            // Runs on the OkHttp thread before the request proceeds, once for each matching
            // request.
            SocketController.postSignIn(AppContext.getAppContext());
        }

        // 发送请求
        Response originalResponse = chain.proceed(originalRequest);

        // string() reads the entire body into memory and consumes it, so the body cannot be read
        // again and must be replaced before returning.
        String content = originalResponse.body().string();
        // Keeping the original content type means downstream converters decode the copy with the
        // same media type and charset.
        ResponseBody body = ResponseBody.create(originalResponse.body().contentType(), content);

        // 防止读取response body后, body 已关闭
        Response.Builder builder = originalResponse.newBuilder();
        builder.body(body);
        // The rebuilt response carries the buffered body, so Retrofit can still read it after the
        // logging below.
        originalResponse = builder.build();

        // 输出返回结果
        Logger.logDebug("Response: " + content);

        // 返回数据
        return originalResponse;
    }
}
