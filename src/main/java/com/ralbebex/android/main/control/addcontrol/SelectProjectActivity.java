/*
 * Project picker screen: it receives the current selection and a role id, hosts a
 * MultiSelectProjectFragment in the content frame, and returns the user's choice. The incoming
 * selection is applied only after the fragment reports its list loaded. Saving sets RESULT_OK with
 * the chosen list under "selected_project_list" and closes. ControlAddActivity reads that list
 * back under request code 44.
 */
package com.ralbebex.android.main.control.addcontrol;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.lampremote.R;
import com.ralbebex.libbase.project.MultiSelectProjectFragment;

import java.util.ArrayList;

public class SelectProjectActivity extends BaseActivity<BasePresenter, ViewDataBinding> {

    private MultiSelectProjectFragment projectFragment;

    /**
     * Started for a result with code 44; a null list means nothing is preselected.
     */
    public static void start(Activity context, ArrayList<LampProjectBean> projects, String roleId) {
        Intent intent = new Intent(context, SelectProjectActivity.class);
        intent.putParcelableArrayListExtra("selected_project_list", projects);
        intent.putExtra("ROLE_ID", roleId);
        context.startActivityForResult(intent, 44);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        final ArrayList<LampProjectBean> projects = getIntent().getParcelableArrayListExtra("selected_project_list");
        String roleId = getIntent().getStringExtra("ROLE_ID");

        // After recreation the fragment manager already holds the tagged fragment, so it is shown
        // instead of being added a second time.
        projectFragment = (MultiSelectProjectFragment) getSupportFragmentManager().findFragmentByTag(MultiSelectProjectFragment.class.getSimpleName());
        FragmentTransaction transaction;
        if (projectFragment == null) {
            // An empty or missing role id picks type 21, any other id picks 23.
            int type = TextUtils.isEmpty(roleId) ? 21 : 23;
            projectFragment = MultiSelectProjectFragment.newInstance(null, type, roleId);
            transaction = getSupportFragmentManager().beginTransaction().add(R.id.content, projectFragment, MultiSelectProjectFragment.class.getSimpleName());
        } else {
            transaction = getSupportFragmentManager().beginTransaction().show(projectFragment);
        }
        transaction.commit();

        // Listeners are attached on every start, for a reused fragment as well as a new one;
        // preselection waits for onLoaded so it applies to the loaded list.
        projectFragment.setOnLoadedListener(new MultiSelectProjectFragment.OnLoadedListener() {
            @Override
            public void onLoaded() {
                if (projects != null) {
                    projectFragment.addProjects(projects);
                }
            }
        });
        projectFragment.setOnSaveListener(new MultiSelectProjectFragment.OnSaveListener() {
            @Override
            public void onSave(ArrayList<LampProjectBean> projects, boolean isUpdate) {
                // isUpdate is ignored; any save returns the list as the result and closes the
                // picker.
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selected_project_list", projects));
                finish();
            }
        });
    }
}
