package com.ralbebex.common.network;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识 api 方法
 */
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD})
public @interface ApiInfo {
    /**
     * api 编码
     *
     * @return api code
     */
    int code();

    /**
     * api 版本号
     *
     * @return api 版本号
     */
    int apiVersion();
}
