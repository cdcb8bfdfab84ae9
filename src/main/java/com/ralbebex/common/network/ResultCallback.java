package com.ralbebex.common.network;

/**
 * 返回结果回调,
 * T 泛型代表 HttpResult#data
 */
public interface ResultCallback<T> {
    /**
     * 请求完成后返回结果
     *
     * @param status 返回状态码, 0代表正常返回
     * @param error  出错信息
     * @param data   正常的返回数据
     */
    void onResult(int status, String error, T data);
}
