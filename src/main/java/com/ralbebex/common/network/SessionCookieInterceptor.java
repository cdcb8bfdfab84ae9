package com.ralbebex.common.network;

import android.support.annotation.NonNull;

import com.ralbebex.common.network.j.SocketController;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.Logger;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.ServerConfig;

import g.a0;
import g.c0;
import g.d0;
import g.u;

import java.io.IOException;

/**
 * OkHttp Interceptor: 设置 session cookie 并输出返回结果
 */
public class SessionCookieInterceptor implements u {

    /**
     * Built in ApiClient's static block, so the API map is registered before any request passes
     * through.
     */
    public SessionCookieInterceptor() {
        //注册所有api
        ApiPathRegistry.registerApiMethods();
    }

    //匹配 apiUrl 下除登录、注册等公开接口之外的url
    private boolean needsSessionCookie(String url) {
        return url.startsWith(ServerConfig.apiUrl) &&
                !url.startsWith(ServerConfig.apiUrl + "app/remote.xml") &&
                !url.startsWith(ServerConfig.apiUrl + "public/phoneLogin") &&
                !url.startsWith(ServerConfig.apiUrl + "public/findPerms") &&
                !url.startsWith(ServerConfig.apiUrl + "public/upgradeUser") &&
                !url.startsWith(ServerConfig.apiUrl + "public/phoneRegister");
    }

    @Override
    public c0 a(@NonNull u.a_2 chain) throws IOException {

        a0 originalRequest = chain.c();
        String url = originalRequest.g().toString();

        // 添加session cookie
        a0.a_2 requestBuilder = originalRequest.f();
        // The cookie is sent on every request; needsSessionCookie only decides whether postSignIn
        // is triggered.
        requestBuilder.a("Cookie", "JSESSIONID=" + Preferences.getStringOrEmpty("01"));
        originalRequest = requestBuilder.a();
        if (needsSessionCookie(url)) {
            SocketController.postSignIn(AppContext.getAppContext());
        }

        // 发送请求
        c0 originalResponse = chain.a(originalRequest);

        // The body is buffered into a string so it can be logged and still returned; a new body
        // with the same media type replaces the consumed one.
        String content = originalResponse.c().n();
        d0 body = d0.a(originalResponse.c().l(), content);

        // 防止读取response body后, body 已关闭
        c0.a_2 builder = originalResponse.o();
        builder.a(body);
        originalResponse = builder.a();

        // 输出返回结果
        Logger.logDebug("Response: " + content);

        // 返回数据
        return originalResponse;
    }
}
