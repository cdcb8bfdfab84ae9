package com.ralbebex.common.network;

import android.text.TextUtils;

import com.ralbebex.common.util.ServerConfig;

import retrofit2.http.GET;
import retrofit2.http.POST;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class ApiPathRegistry {

    /**
     * Maps an annotated path, relative to apiUrl, to "[apiVersion, code]"; apiVersion 2 and code
     * 1003 give "[2, 1003]".
     */
    private static HashMap<String, String> apiMap = new HashMap<>();

    /**
     * 去掉 apiUrl 部分
     *
     * @param url 原始url
     * @return 处理后的url
     */
    public static String stripBaseUrl(String url) {
        url = url.replace(ServerConfig.apiUrl, "");
        return url.trim();
    }

    /**
     * 注册全部 api
     */
    public static void registerApiMethods() {
        // A non-empty map means registration already ran, so repeat calls return at once.
        if (!apiMap.isEmpty()) {
            return;
        }
        // 获取 ApiService 对应的 api 方法, 并保存到 Map 中
        try {
            Class clazz = Class.forName(ApiService.class.getName());
            if (clazz != null) {
                Method[] methods = clazz.getMethods();
                for (Method method : methods) {
                    ApiInfo apiRoute = method.getAnnotation(ApiInfo.class);
                    if (apiRoute == null) {
                        continue;
                    }
                    // The POST value wins; GET is consulted only when POST is absent or empty.
                    POST post = method.getAnnotation(POST.class);
                    if (post != null && !TextUtils.isEmpty(post.value())) {
                        apiMap.put(post.value(), String.format(Locale.US, "[%d, %d]", apiRoute.apiVersion(), apiRoute.code()));
                    } else {
                        GET httpGet = method.getAnnotation(GET.class);
                        if (httpGet != null && !TextUtils.isEmpty(httpGet.value())) {
                            apiMap.put(httpGet.value(), String.format(Locale.US, "[%d, %d]", apiRoute.apiVersion(), apiRoute.code()));
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 根据 api 路径, 获取对应的api编码
     *
     * @param path api 路径
     * @return 返回对应的api编码, 未注册时返回空字符串
     */
    public static String getApiInfo(String path) {
        // Unknown paths give "" so callers can concatenate without a null check.
        String apiInfo = apiMap.get(path);
        if (apiInfo == null) {
            return "";
        } else {
            return apiInfo;
        }
    }

    /**
     * 根据完整的 url 获取对应的 api 编码信息
     *
     * @param url 完整的 url
     * @return 返回 api 编码信息
     */
    public static String resolveApiInfo(String url) {
        // Strips the query, then apiUrl: apiUrl + "user/list?id=3" becomes "user/list", which must
        // equal an annotation value exactly.
        url = url.trim();
        if (url.contains("?")) {
            String[] sarr = url.split("\\?");
            url = sarr[0].trim();
        }
        url = ApiPathRegistry.stripBaseUrl(url);
        return ApiPathRegistry.getApiInfo(url);
    }
}
