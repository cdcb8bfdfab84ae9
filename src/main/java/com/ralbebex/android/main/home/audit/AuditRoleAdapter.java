/*
 * Multi-choice list of roles whose ticks are kept as a list of role ids rather than per row.
 * onBind re-derives each checkbox from that list, so recycled rows and filtered data show the
 * correct state. Child clicks add or remove the tapped role's id.
 */
package com.ralbebex.android.main.home.audit;

import android.widget.CheckBox;

import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.bean.MemberRoleBean;
import com.ralbebex.common.json.MemberRoleJson;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

public class AuditRoleAdapter extends BaseListAdapter<MemberRoleBean> {
    /**
     * Nothing here ever clears this list, so it survives setData calls. getSelectedRoleIds hands
     * out this same list, not a copy.
     */
    private ArrayList<String> selectedRoleIds = new ArrayList<>();

    public ArrayList<String> getSelectedRoleIds() {
        return selectedRoleIds;
    }

    @Override
    public int initLayoutId() {
        return R.layout.view_dialog_item_simple_text_multichoice;
    }

    @Override
    public void onBind(BaseViewHolder vh, int position) {
        MemberRoleJson item = getData().get(position);
        vh.setText(R.id.tv_item, item.getRoleName() + " | " + item.getRoleDescription_2String(""));
        vh.setChecked(R.id.tv_item, selectedRoleIds.contains(item.getRoleId()));
        vh.bindChildClickListener(R.id.tv_item);
    }

    @Override
    protected void onChildItemClicked(BaseViewHolder vh, int position) {
        // The checkbox is read after the click, so its state is already the new one.
        // getAdapterPosition gives the row's current index in the data. remove takes out only the
        // first matching id.
        if (((CheckBox) vh.getView(R.id.tv_item)).isChecked()) {
            selectedRoleIds.add(getData().get(vh.getAdapterPosition()).getRoleId());
        } else {
            selectedRoleIds.remove(getData().get(vh.getAdapterPosition()).getRoleId());
        }
    }


}
