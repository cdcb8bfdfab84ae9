/*
 * Backs a list of checkbox rows where any number of items can be checked, and keeps the checked
 * items themselves, not their positions, in an ArrayList. A click on a row's checkbox adds or
 * removes that item and refreshes the list. getView derives each row's checked state from
 * membership in that list, so a recycled row shows the state of the item it now displays.
 */
package com.ralbebex.common.widget.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class DialogMultiChoiceAdapter<T> extends ArrayAdapter<T> {

    private          ArrayList<T>               mSelectedBeanList;
    private          int                        mResourceId = LayoutRes2.view_dialog_item_simple_text_multichoice;
    private          LayoutInflater             mLayoutInflater;
    private OnItemClickListener onItemClickListener;


    public DialogMultiChoiceAdapter(Context context, int layoutResource, int textViewResourceId, List<T> objects) {
        super(context, layoutResource, textViewResourceId, objects);
        mSelectedBeanList = new ArrayList<>();
        mResourceId = layoutResource;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the live list of checked items in the order they were checked, so the caller sees
     * later changes to it.
     */
    public ArrayList<T> getSelectedPositionList() {
        return mSelectedBeanList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = mLayoutInflater.inflate(mResourceId, parent, false);
        } else {
            view = convertView;
        }
        // The tv_item view in the row layout must be an AppCompatCheckBox, or this assignment
        // fails with a cast error.
        final AppCompatCheckBox tv = view.findViewById(ViewIds.tv_item);

        final T item = getItem(position);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
                // A CompoundButton toggles itself before its click listener runs, so isChecked
                // already holds the new state here.
                if (tv.isChecked()) {
                    mSelectedBeanList.add(item);
                } else {
                    // Matching is by equals, so items that are equal to each other share one
                    // checked state in the rows.
                    mSelectedBeanList.remove(item);
                }
                notifyDataSetChanged();
            }
        });

        // setChecked does not fire the click listener, so rebinding a row never changes the
        // selection list.
        tv.setChecked(mSelectedBeanList.contains(item));
        tv.setText(item.toString());
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
