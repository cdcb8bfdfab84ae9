package com.ralbebex.common.network;

/**
 * 传输进度监听器
 */
public interface TransferListener {
    /**
     * 传输开始
     */
    void onStart();

    /**
     * 传输进度
     *
     * @param progress 当前进度
     * @param total    总大小
     */
    void onProgress(long progress, long total);

    /**
     * 传输结束
     */
    void onFinish();
}
