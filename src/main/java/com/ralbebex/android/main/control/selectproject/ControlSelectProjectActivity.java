/*
 * Hosts a MultiSelectProjectFragment in an empty layout and links it to ControlSelectPresenter for
 * one control. The control id, role id and type arrive as intent extras; the type chooses which
 * list is loaded and which request a save sends. The fragment starts each round: once it reports
 * that it has loaded, the presenter fetches projects, and when the user saves, the checked project
 * ids are collected and submitted. The presenter calls back onProjectsLoaded, showSuccessAndFinish
 * and showError.
 */
package com.ralbebex.android.main.control.selectproject;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;
import com.ralbebex.libbase.project.MultiSelectProjectFragment;

import java.util.ArrayList;

public class ControlSelectProjectActivity extends BaseActivity<ControlSelectPresenter,ViewDataBinding> {
    private String controlId;
    private String roleId;
    private int controlType;
    private MultiSelectProjectFragment projectFragment;

    public static void start(Context context, final String controlId, String roleId, int type) {
        Intent intent = new Intent(context, ControlSelectProjectActivity.class);
        intent.putExtra("controlId", controlId);
        intent.putExtra("ROLE_ID", roleId);
        intent.putExtra("CONTROL_TYPE", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected ControlSelectPresenter createPresenter() {
        controlId = getIntent().getStringExtra("controlId");
        roleId = getIntent().getStringExtra("ROLE_ID");
        // A missing type defaults to 0, unlike ControlEditActivity, which defaults to -1.
        controlType = getIntent().getIntExtra("CONTROL_TYPE", 0);
        return new ControlSelectPresenter(controlId);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);

        setTitle(getString(R.string.choose_project));
        // A fragment already added under this tag, for example after the activity is recreated, is
        // shown again instead of being added a second time.
        projectFragment = (MultiSelectProjectFragment) getSupportFragmentManager().findFragmentByTag(MultiSelectProjectFragment.class.getSimpleName());
        FragmentTransaction transaction;

        if (projectFragment == null) {
            // list mode: 21 without a role, 23 for the given role
            projectFragment = MultiSelectProjectFragment.newInstance(null, TextUtils.isEmpty(roleId)?21:23,roleId);
            transaction = getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, projectFragment, MultiSelectProjectFragment.class.getSimpleName());
        } else {
            transaction = getSupportFragmentManager().beginTransaction()
                    .show(projectFragment);
        }
        transaction.commit();
        // Both listeners are set on every initView, whether the fragment is new or reused, so a
        // reused fragment still reports to this activity.
        projectFragment.setOnSaveListener(new MultiSelectProjectFragment.OnSaveListener() {
            @Override
            public void onSave(ArrayList<LampProjectBean> checked, boolean isAll) {
                ArrayList<String> firstProjectId = new ArrayList<>();
                // An empty selection still submits, sending an empty id list.
                if (!checked.isEmpty()) {
                    for (LampProjectBean tmp : checked) {
                        String id = tmp.getProjectId_2String("");
                        firstProjectId.add(id);
                    }
                }
                getPresenter().submitProjects(controlType,controlId,firstProjectId);
            }
        });
        // Projects are fetched only after the fragment reports it is loaded, so the rows have a
        // fragment to go into.
        projectFragment.setOnLoadedListener(() -> getPresenter().loadProjects(controlType));
    }

    public void onProjectsLoaded(int status, String msg, ListBody<LampProjectBean> data) {

        // A nonzero status or missing data shows the message instead; on success the rows are
        // passed to the fragment's addProjects.
        if (status == 0 && data != null) {
            if (projectFragment != null) {
                projectFragment.addProjects(data.rows);
            }
        } else {
            Tip.error(msg);
        }
    }

    /**
     * Used only after a successful submit; the tip is shown and the screen closes.
     */
    public void showSuccessAndFinish(String msg) {
        Tip.success(msg);
        finish();
    }

    public void showError(String msg) {
        Tip.error(msg);
    }


}
