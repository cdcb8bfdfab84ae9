/*
 * Lists the choices within one group. Row 0 stands for the whole group and each sub-group follows
 * it, and an empty name is shown with the ungroup label. The selected entry is drawn with larger
 * text. A click reports the entry's group string and its position to a listener. setGroupName does
 * not rebind, so it should be set before setSubGroups or setSelectedSubGroup, both of which do.
 */
package com.ralbebex.android.main.project.classification;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbebex.common.base.BaseApplication;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

public class SubGroupAdapter extends RecyclerView.Adapter<SubGroupAdapter.SubGroupViewHolder> {

    /**
     * Labels are read once from the application resources when the adapter is created.
     */
    private String allProjectsLabel = BaseApplication.instance.getString(R.string.all_project);
    private String ungroupLabel = BaseApplication.instance.getString(R.string.ungroup);

    private ArrayList<String> subGroups;
    private String selectedSubGroup;
    private OnSubGroupClickListener subGroupClickListener;
    private String groupName;

    public ArrayList<String> getSubGroups() {
        return subGroups;
    }

    public SubGroupAdapter() {
    }

    public void setOnSubGroupClickListener(OnSubGroupClickListener subGroupClickListener) {
        this.subGroupClickListener = subGroupClickListener;
    }

    @Override
    public void onBindViewHolder(SubGroupViewHolder holder, int position) {
        // position 0 stands for all projects of the group itself
        String group = position == 0 ? groupName : subGroups.get(position - 1);
        // The empty check comes first, so an empty group name at row 0 shows the ungroup label
        // rather than the quoted all-projects label.
        if (TextUtils.isEmpty(group)) {
            holder.nameView.setText(ungroupLabel);
        } else if (position == 0) {
            // E.g. group Hall is shown as “Hall” followed by the all-projects text.
            holder.nameView.setText(String.format("“%s”%s", groupName, allProjectsLabel));
        } else {
            holder.nameView.setText(group);
        }
        // For row 0 this is groupName itself, which is what the click listener will receive.
        holder.setSubGroup(group);
        holder.setClickListener();
        boolean selected = TextUtils.equals(selectedSubGroup, group);
        // The size is set on every bind because holders are recycled; a null selection matches a
        // null group through TextUtils.equals.
        holder.nameView.setTextSize(selected ? 17 : 14);
    }

    public void setSelectedSubGroup(String selectedSubGroup) {
        this.selectedSubGroup = selectedSubGroup;
        notifyDataSetChanged();
    }

    public void setSubGroups(ArrayList<String> subGroups) {
        this.subGroups = subGroups;
        notifyDataSetChanged();
    }

    public void setGroupName(String groupName) {
        // No rebind here; the name appears on the next bind.
        this.groupName = groupName;
    }

    @Override
    public int getItemCount() {
        // Three sub-groups give 4 rows; a null or empty list gives just row 0, which reads
        // groupName and never indexes the list.
        return subGroups == null || subGroups.isEmpty() ? 1 : subGroups.size() + 1;
    }

    @Override
    public SubGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubGroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_sub_group, parent, false));
    }

    public interface OnSubGroupClickListener {
        void onSubGroupClick(String group, int position);
    }

    public class SubGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;
        private String subGroup;

        SubGroupViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.sub_group_tv_name);
        }

        private void setClickListener() {
            nameView.setOnClickListener(this);
        }

        public void setSubGroup(String subGroup) {
            this.subGroup = subGroup;
        }

        @Override
        public void onClick(View v) {
            // A negative position means the holder is not tied to a row, so the click is ignored.
            int position = getAdapterPosition();
            if (subGroupClickListener == null || position < 0) return;
            subGroupClickListener.onSubGroupClick(subGroup, position);
        }
    }
}
