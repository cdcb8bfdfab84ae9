/*
 * Shows a list of group names in a RecyclerView and marks one of them as selected. setGroups and
 * setSelectedGroup replace the data and redraw the whole list; binding shows an empty name under
 * the ungrouped label and enlarges the selected row. Taps on a row go to the registered
 * OnGroupClickListener with the group name bound to that row and its adapter position.
 */
package com.ralbebex.android.main.project.classification;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.base.BaseApplication;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupViewHolder> {
    /**
     * Stored as given by setGroups; binding reads this same list by position.
     */
    private ArrayList<String> groups;
    private OnGroupClickListener listener;
    private String selectedGroup;
    /**
     * Read from the application instance when the adapter is constructed, so
     * BaseApplication.instance must be set by then.
     */
    private String ungroupedLabel = BaseApplication.instance.getString(R.string.ungroup);


    @Override public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return groups == null || groups.isEmpty() ? 0 : groups.size();
    }


    @Override public void onBindViewHolder(GroupViewHolder holder, int position) {
        String groupName = groups.get(position);
        // Null and empty names both show the ungrouped label, while the holder keeps the raw name,
        // so clicks report the original value.
        holder.nameView.setText(TextUtils.isEmpty(groupName) ? ungroupedLabel : groupName);
        holder.setGroupName(groupName);
        // TextUtils.equals treats two nulls as equal, so with no selection set a row whose name is
        // null is drawn as selected.
        if (TextUtils.equals(selectedGroup, groupName)) {
            holder.rootView.setSelected(true);
            // setTextSize with one argument uses sp, so the selected row reads 17sp and the others
            // 14sp.
            holder.nameView.setTextSize(17);
        } else {
            holder.rootView.setSelected(false);
            holder.nameView.setTextSize(14);
        }
    }


    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }


    @Override public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_group, parent,
                        false));
    }


    public void setSelectedGroup(String selectedGroup) {
        this.selectedGroup = selectedGroup;
        notifyDataSetChanged();
    }


    public void setGroups(ArrayList<String> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }


    public void setUngroupedLabel(String ungroupedLabel) {
        // A null argument restores the default ungrouped string instead of clearing the label.
        if (ungroupedLabel == null) {
            this.ungroupedLabel = BaseApplication.instance.getString(R.string.ungroup);
        } else {
            this.ungroupedLabel = ungroupedLabel;
        }
        notifyDataSetChanged();
    }


    public interface OnGroupClickListener {
        void onGroupClick(String groupName, int position);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout rootView;
        private TextView nameView;
        private String groupName;


        public GroupViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.group_root);
            nameView = itemView.findViewById(R.id.group_tv_name);
            // Without the root view the row gets no click listener and its taps are not reported.
            if (rootView != null) {
                rootView.setOnClickListener(this);
            }
        }


        private void setGroupName(String groupName) {
            this.groupName = groupName;
        }


        @Override public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION (-1) while a row is being removed or rebound,
            // so such taps are ignored.
            if (listener != null && position >= 0) {
                listener.onGroupClick(groupName, position);
            }
        }
    }
}
