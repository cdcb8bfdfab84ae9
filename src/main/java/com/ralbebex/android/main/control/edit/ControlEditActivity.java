/*
 * Lets the user edit the name and order of one control, either personal (type 0, carrying a
 * UserControlBean) or group (type 1, carrying a RoleControlBean), and opens the project selection
 * screen for it. start packs the type and its bean into the intent, createPresenter unpacks them,
 * and initView fills the form and remembers the starting name and order. Back and toolbar
 * navigation compare the form against those starting values to decide between closing and asking
 * about unsaved edits. Saving hands the form values to ControlEditPresenter, which reports back
 * through onSaveResult.
 */
package com.ralbebex.android.main.control.edit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.ralbebex.android.binding.EditFormBinding;
import com.ralbebex.android.main.control.selectproject.ControlSelectProjectActivity;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.RoleControlBean;
import com.ralbebex.common.bean.UserControlBean;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.util.NumberParser;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.StandardDialog;
import com.ralbebex.lampremote.R;

public class ControlEditActivity extends BaseActivity<ControlEditPresenter, EditFormBinding>
        implements View.OnClickListener {

    private EditFormBinding binding;
    /**
     * Only the bean matching controlType is filled in; the other stays null, so every use is
     * guarded by a controlType check.
     */
    private UserControlBean personalControl;
    private RoleControlBean groupControl;
    private int controlType; //0-个人控制策略 1-组内控制策略
    /**
     * Starting name and order; the unsaved-change test compares the form fields against these two
     * values.
     */
    private String controlName;
    private int controlOrder;

    /**
     * Puts in only the bean that matches the type; for a type other than 0 or 1 no bean is added.
     */
    public static void start(Context context, UserControlBean controlBean, RoleControlBean roleControlBean, int controlType) {
        Intent intent = new Intent(context, ControlEditActivity.class);
        intent.putExtra("CONTROL_TYPE", controlType);
        if (controlType == 0) {
            intent.putExtra("PERSONAL_CONTROL_BEAN", controlBean);
        } else if (controlType == 1) {
            intent.putExtra("GROUP_CONTROL_BEAN", roleControlBean);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_control_edit;
    }

    @Override
    protected ControlEditPresenter createPresenter() {
        // Extras are read here because initView reads controlType and the bean, so this has to run
        // before initView; a missing type gives -1, which matches neither branch.
        controlType = getIntent().getIntExtra("CONTROL_TYPE", -1);
        if (controlType == 0) {
            personalControl = getIntent().getParcelableExtra("PERSONAL_CONTROL_BEAN");
        } else if (controlType == 1) {
            groupControl = getIntent().getParcelableExtra("GROUP_CONTROL_BEAN");
        }
        return new ControlEditPresenter();
    }

    @Override
    protected void initView() {
        initToolbar(true);
        binding = getBinding();
        if (controlType == 0) {
            controlName = personalControl.getControlName_2String("");
            controlOrder = personalControl.getControlOrder_2int(0);
        } else if (controlType == 1) {
            controlName = groupControl.getControlName_2String("");
            controlOrder = groupControl.getControlOrder_2int(0);
            // Only group controls show the two extra rows, filled with the submitter and the
            // submit time formatted by DateUtils.formatChineseDate.
            binding.llSecond.setVisibility(View.VISIBLE);
            binding.llFirst.setVisibility(View.VISIBLE);
            binding.tvThird.setText(groupControl.getSubmitUser_2String(""));
            binding.tvSecond.setText(DateUtils.formatChineseDate(groupControl.getSubmitTime_2long(0)));
        }
        setTitle(controlName);
        binding.etFirst.setText(controlName);
        // Puts the cursor after the last character of the name.
        binding.etFirst.setSelection(controlName.length());
        binding.etSecond.setText(String.valueOf(controlOrder));
        binding.button.setOnClickListener(this);
        binding.ivFirst.setOnClickListener(this);
        binding.ivSecond.setOnClickListener(this);
        binding.tvFirst.setOnClickListener(this);
        binding.toolbar.toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fallback controlOrder + 1 can never equal controlOrder, so order
                        // text that fails to parse counts as a change; with controlOrder 200 and
                        // an empty field, 201 differs from 200 and the exit dialog opens.
                        if (controlName.equals(binding.etFirst.getText().toString()) && controlOrder == NumberParser.parseInt(binding.etSecond.getText().toString(), controlOrder + 1)) {
                            finish();
                        } else {
                            showExitDialog();
                        }
                    }
                }
        );
    }

    @Override
    public void onBackPressed() {
        // Same unsaved-change test as the toolbar navigation handler; the two have to be changed
        // together.
        if (controlName.equals(binding.etFirst.getText().toString()) && controlOrder == NumberParser.parseInt(binding.etSecond.getText().toString(), controlOrder + 1)) {
            finish();
        } else {
            showExitDialog();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_project:
                String controlId = "";
                String roleId = "";
                // A personal control sends an empty roleId to the selection screen; only a group
                // control sends its owning role.
                if (controlType == 0) {
                    controlId = personalControl.getControlId_2String("");
                } else if (controlType == 1) {
                    controlId = groupControl.getControlId_2String("");
                    roleId = groupControl.getBelongRole_2String("");
                }
                ControlSelectProjectActivity.start(this, controlId, roleId, controlType);
                break;
            case R.id.img_control_order_sub:
                adjustOrder(binding.etSecond.getText().toString(), 0);
                break;
            case R.id.img_control_order_add:
                adjustOrder(binding.etSecond.getText().toString(), 1);
                break;
            case R.id.control_update_save:
                String name = binding.etFirst.getText().toString();
                // An empty name stops the save with a notice, but a name of only spaces passes.
                if (TextUtils.equals(binding.etFirst.getText().toString(), "")) {
                    Tip.notice(getString(R.string.input_name));
                    return;
                }
                // If the order text fails to parse, the original controlOrder is saved, so the
                // stored order is kept rather than replaced by a default.
                if (controlType == 0) {
                    getPresenter().updatePersonalControl(personalControl.getControlId_2String(""), binding.etFirst.getText().toString(), NumberParser.parseInt(binding.etSecond.getText().toString(), controlOrder));
                } else if (controlType == 1) {
                    getPresenter().updateGroupControl(groupControl.getControlId_2String(""), binding.etFirst.getText().toString(), NumberParser.parseInt(binding.etSecond.getText().toString(), controlOrder));
                }
                break;
        }
    }

    // 0 -1 1 加
    private void adjustOrder(String oldValue, int type) {
        String order = oldValue;
        // Order moves in steps of 100. Text that cannot be parsed counts as 0, so "add" turns it
        // into 100. A value at or below 100 blocks "sub"; for example, 300 becomes 200.
        int orderInt = NumberParser.parseInt(order, 0);
        if (type == 0) {
            if (orderInt <= 100) {
                Tip.tip(getString(R.string.cannt_be_smaller));
                return;
            } else {
                orderInt -= 100;
            }
        } else {
            orderInt += 100;
        }
        binding.etSecond.setText(String.valueOf(orderInt));
    }

    /**
     * The positive button closes the screen without saving; the negative button only dismisses the
     * dialog and leaves the form as it was.
     */
    private void showExitDialog() {
        new StandardDialog(this)
                .setTopTitle(R.string.tip)
                .setMessage(R.string.no_save)
                .setPositiveButton(R.string.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * Called by the presenter when the modify request answers, with status 0 meaning success. Only
     * personal saves broadcast a refresh, under the action "PersonalAdd"; either kind then closes
     * the screen, while a failure shows the message and keeps the form open.
     */
    public void onSaveResult(int status, String message) {

        if (status == 0) {
            Tip.success(message);
            if (controlType == 0) {
                Intent intent = new Intent("PersonalAdd");
                intent.putExtra("refreshPersonal", "refreshPersonal");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
            finish();
        } else {
            Tip.error(message);
        }
    }
}
