/*
 * Holds one typed server reply with its code and message; the fields are public, so they can be
 * read directly or through the getters.
 */
package com.ralbebex.common.network;

/**
 * 后台接口的统一返回结构
 * code 为 0 代表成功, message 为出错信息, data 为返回数据
 */
public class HttpResult<T> {

    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMsg(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }
}
