/*
 * Single-method callback taking a path String, so lambdas can implement it.
 */
package com.ralbebex.common.listener;

public interface TextListener32 {
    void onText7(String path);
}
