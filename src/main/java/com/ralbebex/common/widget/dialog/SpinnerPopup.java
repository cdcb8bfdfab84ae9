/*
 * Displays a dropdown list of strings in a PopupWindow below an anchor view, with the right edges
 * lined up. The constructor inflates the content, sets a 100dp width and a wrapping height, makes
 * outside touches close the window, and attaches a RecyclerView. Its adapter reads the shared
 * mItemData array on every bind. Clicking a row reports its position and text to the listener, and
 * the popup stays open until dismiss is called.
 */
package com.ralbebex.common.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.ViewIds;
import com.ralbebex.common.util.ScreenUtils;

public class SpinnerPopup {

    // 主窗体
    private PopupWindow window;
    // 层布局 - 作用: 设置背景颜色
    private FrameLayout flRoot;
    // PopupWindow 主布局
    private View mView;
    // 列表控件
    private RecyclerView rvItems;
    // 条目数据
    private String[] mItemData;
    // 条目适配器
    private SpinnerAdapter mItemAdapter;
    // 条目点击监听器
    private OnPopupSpinnerClickListener mOnPopupSpinnerClickListener;

    public SpinnerPopup(Context context, String[] items) {
        window = new PopupWindow(context);
        mItemData = items;
        // main
        mView = LayoutInflater.from(context).inflate(LayoutRes2.popup_spinner, null, false);
        window.setContentView(mView);
        // width
        window.setWidth(ScreenUtils.dpToPx(context, 100));
        // height
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // background
        window.setBackgroundDrawable(new ColorDrawable(0));
        // touch outside to close
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // Being focusable lets the popup take key events, so the back key also closes it.
        window.setFocusable(true);
        // 初始化 Root Layout
        flRoot = (FrameLayout) mView.findViewById(ViewIds.fl_root);
        // 初始化 列表
        rvItems = (RecyclerView) mView.findViewById(ViewIds.rv_items);
        rvItems.setLayoutManager(new LinearLayoutManager(context));
        mItemAdapter = new SpinnerAdapter();
        rvItems.setAdapter(mItemAdapter);
    }

    public void dismiss() {
        window.dismiss();
    }

    /**
     * 设置背景颜色
     */
    public void setBackgroundColor(int color) {
        flRoot.setBackgroundColor(color);
    }

    /**
     * 设置条目数据
     *
     * @param items item 数据
     */
    public void setItemData(String[] items) {
        mItemData = items;
        // The adapter reads mItemData directly, so replacing the array and notifying is enough to
        // rebuild every row.
        mItemAdapter.notifyDataSetChanged();
    }

    /**
     * 设置条目点击事件
     *
     * @param listener 条目点击事件监听器
     */
    public void setOnPopupSpinnerClickListener(OnPopupSpinnerClickListener listener) {
        mOnPopupSpinnerClickListener = listener;
    }

    /**
     * 设置窗口宽度
     *
     * @param width 窗口宽度
     */
    public void setWindowWidth(int width) {
        window.setWidth(width);
    }

    /**
     * 显示
     *
     * @param anchor 锚点 View
     */
    public void show(View anchor) {
        // 显示在 anchor 下方, 与其右边对齐
        int popupWidth = window.getWidth() > 0 ? window.getWidth() : mView.getWidth();
        // The x offset shifts the popup left by the difference in widths: a 300-pixel anchor and a
        // 100dp popup at density 2 (200 pixels) give an offset of 100. If the window width is
        // WRAP_CONTENT or another non-positive value, the content view's own width is used
        // instead, and that width is 0 until the view has been laid out.
        window.showAsDropDown(anchor, anchor.getWidth() - popupWidth, 0);
    }

    /**
     * 功能描述：
     * 条目点击事件监听器
     */
    public interface OnPopupSpinnerClickListener {
        /**
         * 点击事件
         *
         * @param position 元素位置
         * @param content  元素内容
         */
        void onPopupSinnerClick(int position, String content);
    }


    // Item 适配器
    private class SpinnerAdapter extends RecyclerView.Adapter<SpinnerAdapter.SpinnerHolder> {

        @Override
        public SpinnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the parent without being attached, so it keeps the
            // layout params declared in item_spinner.
            return new SpinnerHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_spinner, parent, false));
        }

        @Override
        public void onBindViewHolder(SpinnerHolder holder, int position) {
            // The text is captured at bind time, while the position is read at click time.
            final String item = mItemData[position];
            holder.tvItem.setText(item);
            holder.tvItem.setOnClickListener(view -> {
                int pos = holder.getAdapterPosition();
                // getAdapterPosition returns a negative value when the row has no current
                // position, for example during a pending update, and such clicks are dropped.
                if (pos >= 0 && mOnPopupSpinnerClickListener != null) {
                    mOnPopupSpinnerClickListener.onPopupSinnerClick(pos, item);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows whichever array was last passed to the constructor or to
            // setItemData.
            return mItemData.length;
        }

        // Item ViewHolder
        class SpinnerHolder extends RecyclerView.ViewHolder {

            TextView tvItem;

            SpinnerHolder(View itemView) {
                super(itemView);
                tvItem = (TextView) itemView.findViewById(ViewIds.tv_text);
            }

        }
    }

}
