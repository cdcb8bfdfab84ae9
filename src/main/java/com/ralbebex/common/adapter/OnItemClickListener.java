package com.ralbebex.common.adapter;

/**
 * item点击
 */
public interface OnItemClickListener {

    /**
     * 单击item
     *
     * @param adapter  BaseListAdapter
     * @param holder   ViewHolder
     * @param position position
     */
    void onItemClick(BaseListAdapter adapter, BaseViewHolder holder, int position);

    /**
     * 子item点击
     *
     * @param adapter  BaseListAdapter
     * @param holder   ViewHolder
     * @param viewId   view id
     * @param position position
     */
    void onItemChildClick(BaseListAdapter adapter, BaseViewHolder holder, int viewId, int position);
}
