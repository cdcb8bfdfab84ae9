/*
 * Shows items in a RecyclerView and lets the user pick at most one, passing it to a listener on
 * Confirm. The dialog holds the selected position and item, and the inner adapter and its holders
 * read and write them. A row click updates that state, and a full rebind redraws every row's
 * selected state. Row text comes from an optional OnBindItemData callback, or from toString when
 * none is set. Back, Reset and Cancel only dismiss.
 */
package com.ralbebex.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.StyleIds;
import com.ralbebex.common.ViewIds;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.ScreenUtils;

import java.util.List;

public class ItemDialog<ITEM> extends Dialog {

    private TextView tvTitle;
    private AppCompatImageView ivBack;
    private RecyclerView rvList;
    private TextView tvReset;
    private TextView tvCancel;
    private TextView tvConfirm;

    private View mView;

    private ListAdapter mItemListAdapter;

    private OnItemSelectListener mOnItemSelectListener;

    private OnBindItemData mOnBindItemData;

    /**
     * -1 means nothing is selected. It is kept next to mSelectedItem so that binding can mark the
     * selected row by its position.
     */
    private int mSelectPos = -1;

    private ITEM mSelectedItem;

    public ItemDialog(@NonNull Context context) {
        super(context, StyleIds.DialogTheme);

        float ratio;
        FrameLayout.LayoutParams layoutParams;
        // In landscape the width is 60% of the screen, for example 1152 px on a 1920 px screen. In
        // portrait it fills the width.
        if (AppUtils.isLandscape(getContext())) {
            ratio = 0.6f;
            int dialogWidth = (int) (ratio * ScreenUtils.getScreenWidth(getContext()));
            layoutParams = new FrameLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(layoutParams);

        mView = View.inflate(context, LayoutRes2.dialog_list, frameLayout);

        tvTitle = mView.findViewById(ViewIds.tv_title);
        ivBack = mView.findViewById(ViewIds.iv_back);
        rvList = mView.findViewById(ViewIds.rv_list);
        tvReset = mView.findViewById(ViewIds.tv_reset);
        tvCancel = mView.findViewById(ViewIds.tv_cancel);
        tvConfirm = mView.findViewById(ViewIds.tv_confirm);

        mItemListAdapter = new ListAdapter();
        rvList.setAdapter(mItemListAdapter);

        ivBack.setOnClickListener(v -> dismiss());
        tvReset.setOnClickListener(v -> dismiss());
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            // The listener is called only when a row is selected. Confirming with no selection
            // just closes the dialog.
            if (mOnItemSelectListener != null && mSelectedItem != null) {
                mOnItemSelectListener.onDialogListItemSelect(mSelectedItem);
            }
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView, mView.getLayoutParams());
    }

    /**
     * The selected position is kept when the items are replaced, if it is still within the new list.
     */
    public void setItems(List<ITEM> items) {
        // Example: with position 3 selected, a new list of 5 items makes index 3 of the new list
        // the selected item. A list of 3 items, or null, clears the selection. A kept position may
        // now point at a different item than before.
        if (mSelectPos >= 0) {
            if (items != null && mSelectPos < items.size()) {
                mSelectedItem = items.get(mSelectPos);
            } else {
                mSelectPos = -1;
                mSelectedItem = null;
            }
        }
        mItemListAdapter.setItems(items);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        mOnItemSelectListener = onItemSelectListener;
    }

    public void setOnBindItemData(OnBindItemData onBindItemData) {
        mOnBindItemData = onBindItemData;
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        // The title goes to the layout's own title view, not the window title. The int overload
        // resolves the string and delegates here.
        tvTitle.setText(title);
    }

    private class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListHolder> {

        private List<ITEM> mITEMS;

        @Override
        public int getItemCount() {
            // A null list shows as empty.
            return mITEMS == null ? 0 : mITEMS.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ListHolder holder, int position) {
            ITEM item = mITEMS.get(position);
            // The holder keeps its item so a click can select it without looking it up again.
            holder.setItem(item);
            if (mOnBindItemData == null) {
                holder.tvItem.setText(item.toString());
            } else {
                holder.tvItem.setText(mOnBindItemData.onItemBind(item));
            }
            // Each bind re-evaluates the selected state from mSelectPos, which is why a click
            // rebinds every row.
            holder.itemView.setSelected(position == mSelectPos);
        }

        @NonNull
        @Override
        public ListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ListHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(LayoutRes2.item_list, parent, false));
        }

        public void setItems(List<ITEM> mITEMS) {
            this.mITEMS = mITEMS;
            notifyDataSetChanged();
        }

        public class ListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private AppCompatCheckBox cbItem;
            private AppCompatRadioButton rbItem;
            private TextView tvItem;

            private ITEM mITEM;

            public ListHolder(@NonNull View itemView) {
                super(itemView);
                cbItem = itemView.findViewById(ViewIds.cb_item);
                rbItem = itemView.findViewById(ViewIds.rb_item);
                tvItem = itemView.findViewById(ViewIds.tv_item);

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION (-1) while the holder has no current
                // position, such as during a pending update. Clicks in that state are ignored.
                int pos = getAdapterPosition();
                if (pos < 0) {
                    return;
                }

                // Clicking the selected row again clears the selection
                if (pos == mSelectPos) {
                    itemView.setSelected(false);
                    mSelectPos = -1;
                    mSelectedItem = null;
                } else {
                    itemView.setSelected(true);
                    mSelectPos = pos;
                    mSelectedItem = mITEM;
                }
                // Rebinding every row removes the highlight from the previously selected row;
                // calling setSelected on this row alone would leave it on.
                notifyDataSetChanged();
            }

            public void setItem(ITEM item) {
                mITEM = item;
            }
        }
    }

    public interface OnItemSelectListener<ITEM> {

        void onDialogListItemSelect(@Nullable ITEM item);
    }

    public interface OnBindItemData<ITEM> {

        @NonNull
        String onItemBind(ITEM item);
    }
}
