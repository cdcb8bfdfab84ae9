/*
 * Shows projects as checkable rows and keeps a single selection by project id. A tap replaces the
 * stored id and redraws every row, so only the row whose id matches appears checked.
 * ProjectInfoFragment reads the selection through getSelectedIds.
 */
package com.ralbebex.android.main.qrcode.rebind;

import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectSelectAdapter extends BaseListAdapter<LampProjectBean> {

    /**
     * Holds at most one id, because each tap clears the list before adding.
     */
    private List<String> selectedIds = new ArrayList<>();

    @Override
    public int initLayoutId() {
        return R.layout.item_rebind_select_project;
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        LampProjectBean project = getData().get(position);
        holder.setText(R.id.cb_project_name, project.getProjectName_2String(""));
        holder.bindChildClickListener(R.id.cb_project_name);

        // Rows are compared only with the first stored id; before any tap the checked state is
        // left unchanged.
        if (selectedIds != null && selectedIds.size() != 0) {
            String selectedLampId = selectedIds.get(0);
            String lampId = project.getProjectId_2String("");
            boolean selected = selectedLampId.equals(lampId);
            holder.setChecked(R.id.cb_project_name, selected);
        }
    }

    @Override
    protected void onChildItemClicked(BaseViewHolder holder, int viewId) {
        if (viewId == R.id.cb_project_name) {
            LampProjectBean projectBean = getData().get(holder.getAdapterPosition());
            selectedIds.clear();
            selectedIds.add(projectBean.getProjectId_2String(""));
            // Redraws every row so the row that was checked before is unchecked.
            notifyDataSetChanged();
        }
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }
}
