package com.ralbebex.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;

/**
 * Serializable so it can travel to EmptyActivity as an intent extra.
 */
@FunctionalInterface
public interface FragmentCreator extends Serializable {

    /**
     * 创建一个 Fragment 的实现
     *
     * @param bundle Fragment 的参数
     * @return Fragment 的实例
     */
    Fragment createFragment(Bundle bundle);

}
