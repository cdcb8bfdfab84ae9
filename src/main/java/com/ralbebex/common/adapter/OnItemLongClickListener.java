package com.ralbebex.common.adapter;

/**
 * item长按
 */
public interface OnItemLongClickListener {

    /**
     * item长按
     *
     * @param adapter  BaseListAdapter
     * @param holder   ViewHolder
     * @param position position
     */
    void onItemLongClick(BaseListAdapter adapter, BaseViewHolder holder, int position);
}
