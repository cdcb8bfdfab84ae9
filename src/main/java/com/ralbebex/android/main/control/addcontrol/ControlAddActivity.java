/*
 * Screen for creating a personal or a group control. It takes a name, a sort order and an optional
 * set of projects, then asks ControlAddPresenter to create the control. The role passed in decides
 * the mode: a missing role becomes a null object, which means personal. Choosing projects goes
 * through SelectProjectActivity under request code 44. The presenter reports back through
 * onPersonalControlAdded, onGroupControlAdded or onAddError.
 */
package com.ralbebex.android.main.control.addcontrol;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ralbebex.android.binding.ResetPasswordBinding;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.MemberRoleBean;
import com.ralbebex.common.util.NumberParser;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

/**
 * 添加个人或者团队中控
 */
public class ControlAddActivity extends BaseActivity<ControlAddPresenter, ResetPasswordBinding> implements View.OnClickListener {

    /**
     * True when the role is a null object, as it is whenever no role was passed; it picks the
     * personal title, hint and request.
     */
    private boolean isPersonal;

    /**
     * Never null after initView, which swaps a missing role for a null object.
     */
    private MemberRoleBean memberRole;
    /**
     * Null until SelectProjectActivity returns a result. It is handed back to that screen on the
     * next open so the earlier choice is preselected, and only its project ids are sent on save.
     */
    private ArrayList<LampProjectBean> selectedProjects;

    /**
     * order is the initial sort value put in the order field; a launch without it falls back to
     * 100 in initView.
     */
    public static void start(Context context, MemberRoleBean roleBean, int order) {
        Intent intent = new Intent(context, ControlAddActivity.class);
        intent.putExtra("MemberRoleBean", roleBean);
        intent.putExtra("key_order", order);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_control_add;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 44 is the request code SelectProjectActivity.start uses; a cancelled pick leaves the
        // previous selection in place.
        if (requestCode == 44 && resultCode == RESULT_OK) {
            selectedProjects = data.getParcelableArrayListExtra("selected_project_list");
        }
    }

    @Override
    protected ControlAddPresenter createPresenter() {
        return new ControlAddPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);

        memberRole = getIntent().getParcelableExtra("MemberRoleBean");
        int order = getIntent().getIntExtra("key_order", 100);

        // Replacing null with a null object spares later calls such as getRoleId_2String a null
        // check and marks the launch as personal.
        if (memberRole == null) {
            memberRole = MemberRoleBean.createNullObject();
        }

        isPersonal = memberRole.isNullObject();

        String titleStr = getString(isPersonal ? R.string.add_personal_control : R.string.add_group_control);

        setTitle(titleStr);
        initToolbar(true);
        // The hint names the target: the personal label, or the role's name with an empty
        // fallback.
        getBinding().hintText.setText(isPersonal ? getString(R.string.my_control) : memberRole.getRoleName_2String(""));
        // Prefills the order field with the launch value, 100 when none was given.
        getBinding().passwordInput.setText("" + order);

        getBinding().submitButton.setOnClickListener(this);
        getBinding().accountIcon.setOnClickListener(this);
        getBinding().passwordIcon.setOnClickListener(this);
        getBinding().forgotText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String orderStr;
        switch (view.getId()) {
            case R.id.control_save:
                String name = getBinding().accountInput.getText().toString();
                // An empty or unparsable order falls back to 100 rather than blocking the save;
                // only an empty name stops it.
                int orderNum = NumberParser.parseInt(getBinding().passwordInput.getText().toString(), 100);
                if (TextUtils.isEmpty(name)) {
                    Tip.notice(getString(R.string.empty_central_name));
                    return;
                }
                // Loading stays up until the presenter's callback hides it, on success or failure.
                showLoading();
                // Only project ids are sent; with no selection the list is empty rather than null.
                ArrayList<String> projectIds = new ArrayList<>();
                if (selectedProjects != null) {
                    for (LampProjectBean project : selectedProjects) {
                        projectIds.add(project.getProjectId());
                    }
                }
                if (isPersonal) {
                    //添加个人中控
                    getPresenter().addPersonalControl(name, orderNum, projectIds);
                } else {
                    //添加团队中控
                    getPresenter().addGroupControl(memberRole.getRoleId(), name, orderNum, projectIds);
                }

                break;
            case R.id.img_control_order_sub:
                orderStr = getBinding().passwordInput.getText().toString();
                changeOrder(orderStr, 0);
                break;
            case R.id.img_control_order_add:
                orderStr = getBinding().passwordInput.getText().toString();
                changeOrder(orderStr, 1);
                break;
            case R.id.tv_select_project:
                SelectProjectActivity.start(this, selectedProjects, memberRole.getRoleId_2String(""));
                break;
            default:
                break;
        }
    }

    private void changeOrder(String orderStr, int type) {
        // Unparsable text counts as 0, so adding gives 100 and subtracting is refused. Steps are
        // 100: 300 becomes 200 on subtract and 400 on add.
        int order = NumberParser.parseInt(orderStr, 0);
        if (type == 0) {
            // 100 is the floor. Subtracting at or below it is refused with a tip.
            if (order <= 100) {
                Tip.tip(getString(R.string.cannt_be_smaller));
                return;
            }
            order = order - 100;
        } else {
            order += 100;
        }
        getBinding().passwordInput.setText(String.valueOf(order));
    }

    /**
     * Called by ControlAddPresenter on a zero result code; result is not read and the screen
     * closes.
     */
    public void onPersonalControlAdded(String result) {
        Tip.success(R.string.add_success);
        finish();
    }

    public void onGroupControlAdded(String result) {
        Tip.success(R.string.add_success);
        finish();
    }

    /**
     * On failure the screen stays open with its input, so the user can retry.
     */
    public void onAddError(String err) {
        Tip.error(err);
    }
}
