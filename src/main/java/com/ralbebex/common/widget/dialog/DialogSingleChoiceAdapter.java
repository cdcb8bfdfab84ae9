/*
 * Backs a list of rows that each show an item's text and a radio button, with at most one row
 * checked, tracked as a single position. Tapping a row's root layout stores that position, tells
 * the optional listener, and refreshes the list so every visible row works out its radio state
 * again. The position may start at -1, in which case no row is checked until a tap.
 */
package com.ralbebex.common.widget.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.ViewIds;

import java.util.List;

public class DialogSingleChoiceAdapter<T> extends ArrayAdapter<T> {

    /**
     * Index of the checked row. Any value outside 0 to count minus 1 leaves every row unchecked.
     */
    private          int                        mSelectedPosition;
    private          int                        mResourceId = LayoutRes2.view_dialog_item_simple_text;
    private          LayoutInflater             mLayoutInflater;
    private OnItemClickListener onItemClickListener;

    public DialogSingleChoiceAdapter(Context context, int layoutResource, int textViewResourceId, List<T> objects, int position) {
        super(context, layoutResource, textViewResourceId, objects);
        mResourceId = layoutResource;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSelectedPosition = position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = mLayoutInflater.inflate(mResourceId, parent, false);
        } else {
            view = convertView;
        }

        // The row layout must contain tv_item, rg_item and ll_dialog_item_root, and the whole root
        // layout is the click target, not just the radio button.
        TextView tv = (TextView) view.findViewById(ViewIds.tv_item);
        AppCompatRadioButton radioButton = view.findViewById(ViewIds.rg_item);
        LinearLayout llRoot = view.findViewById(ViewIds.ll_dialog_item_root);
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position used here is the one for this bind. Rebinding a recycled view sets
                // a new listener, so the stored position always matches the row currently shown.
                mSelectedPosition = position;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
                notifyDataSetChanged();
            }
        });
        // The checked state comes only from mSelectedPosition, so after the refresh exactly the
        // tapped row shows as checked.
        radioButton.setChecked(position == mSelectedPosition);
        tv.setText(getItem(position).toString());
        return view;
    }


    /**
     * Returns the starting position, which may be -1, until a row is tapped.
     */
    public int getmSelectedPosition() {
        return mSelectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
