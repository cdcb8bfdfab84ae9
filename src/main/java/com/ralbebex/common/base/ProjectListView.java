package com.ralbebex.common.base;

/**
 * A list screen that reports whether it is ready and can be reset.
 */
public interface ProjectListView {

    /**
     * 列表是否已准备好
     * @return true if ready
     */
    boolean isReady();

    /**
     * 重置列表
     */
    void reset();
}
