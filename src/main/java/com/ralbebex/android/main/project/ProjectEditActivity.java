/*
 * Shows the setup screen for one project passed in the launch intent, hosting a
 * ProjectPlanFragment in the content container. initView reads the project, puts its name in the
 * toolbar subtitle and then shows the fragment; without a project it shows an exit prompt instead.
 * showSetupFragment reuses a fragment already in the container, such as one the fragment manager
 * restored after recreation, and only creates a new one when none is found there.
 */
package com.ralbebex.android.main.project;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.ralbebex.android.binding.ToolbarFrameBinding2;
import com.ralbebex.android.main.project.projectplan.ProjectPlanFragment;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.lampremote.R;

public class ProjectEditActivity extends BaseActivity<BasePresenter, ToolbarFrameBinding2> {
    private ProjectPlanFragment setupFragment;

    @Override protected int getLayoutId() {
        return R.layout.activity_new_project;
    }


    @Override protected BasePresenter createPresenter() {
        return null;
    }


    @Override protected void initView() {
        initToolbar(true);
        setTitle(R.string.project_setup);
        // The key must match the one launch() writes; a null result also covers a start that did
        // not go through launch().
        LampProjectBean bean = getIntent().getParcelableExtra("parcelable_key_project_bean");
        if (bean == null) {
            Snackbar.make(getBinding().getRoot(), R.string.data_error_please_try_again,
                    Snackbar.LENGTH_INDEFINITE).setAction(R.string.exit, v -> finish()).show();
            return;
        }
        getSupportActionBar().setSubtitle(bean.getProjectName_2String(""));
        showSetupFragment(bean);
    }


    private void showSetupFragment(LampProjectBean bean) {
        FragmentTransaction transaction = null;
        if (setupFragment == null) {
            // After the activity is recreated the fragment manager re-attaches the earlier
            // fragment, so looking it up here avoids adding a second copy on top of it.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.content);
            if (restored instanceof ProjectPlanFragment) {
                setupFragment = (ProjectPlanFragment) restored;
            }
        }
        if (setupFragment == null) {
            setupFragment = ProjectPlanFragment.newInstance(bean);
            transaction = getSupportFragmentManager().beginTransaction();
            // A new fragment is created only when the container holds none, so the project bean is
            // handed to the fragment once, through newInstance.
            transaction.add(R.id.content, setupFragment);
        } else {
            transaction = getSupportFragmentManager().beginTransaction().show(setupFragment);
        }
        transaction.commit();
    }

    public static void launch(Context context, LampProjectBean bean) {
        Intent intent = new Intent(context, ProjectEditActivity.class);
        intent.putExtra("parcelable_key_project_bean", bean);
        context.startActivity(intent);
    }
}
