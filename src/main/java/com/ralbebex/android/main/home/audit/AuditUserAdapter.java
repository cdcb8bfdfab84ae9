/*
 * Binds one user per row: three labelled lines with user name, real name and registration time,
 * plus a status text and colour chosen by getAuditResult_2boolean.
 */
package com.ralbebex.android.main.home.audit;

import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.bean.AuditNewUserBean;
import com.ralbebex.lampremote.R;

public class AuditUserAdapter extends BaseListAdapter<AuditNewUserBean> {

    @Override
    public int initLayoutId() {
        return R.layout.item_audit_user;
    }

    @Override
    public void onBind(BaseViewHolder vh, int position) {
        AuditNewUserBean item = getData().get(position);
        vh.setText(R.id.name, "用户名：" + item.getUserName()
                + "\n真实姓名：" + item.getRealName()
                + "\n注册时间：" + item.getRegisterTime_2String());
        vh.setText(R.id.status, vh.getString(item.getAuditResult_2boolean() ?
                R.string.audited : R.string.unaudit));
        // Audited rows are green and all others red. bindClickListener wires the row so that taps
        // reach the adapter's item-click listener.
        vh.setTextColorRes(R.id.status, item.getAuditResult_2boolean() ?
                R.color.theme_green : R.color.textRed);
        vh.bindClickListener();
    }

}
