/*
 * Callback the list adapter fires when binding nears the end of the loaded rows.
 */
package com.ralbebex.common.adapter;

public interface OnLoadMoreListener {
    /**
     * 加载更多
     */
    void onLoadMore();
}
