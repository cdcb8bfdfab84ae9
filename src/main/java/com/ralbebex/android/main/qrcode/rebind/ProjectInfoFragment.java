/*
 * Second page of the rebind flow: depending on the step in the shared RebindState it either lists
 * existing projects for single selection or shows a form for a new project. refreshView picks the
 * mode and, in list mode, asks ProjectPresenter to load projects, which come back through
 * onProjectsLoaded. Search text from the host activity filters the loaded list. "Next" moves to
 * page 2 after a selection or a valid form, and "previous" returns to page 0.
 */
package com.ralbebex.android.main.qrcode.rebind;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.ralbebex.android.binding.ProjectInfoBaseBinding;
import com.ralbebex.android.main.qrcode.RebindDeviceActivity;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectInfoFragment extends BaseFragment<ProjectPresenter, ProjectInfoBaseBinding> implements View.OnClickListener, RebindDeviceActivity.SearchListener {

    /**
     * Full result of the last successful load; starts empty, so filtering stays off until projects
     * arrive.
     */
    private ArrayList<LampProjectBean> allProjects = new ArrayList<>();
    private RebindDeviceActivity activity;
    private ProjectSelectAdapter adapter;
    /**
     * Either a new filtered list or the same instance as allProjects when the key is empty.
     */
    private ArrayList<LampProjectBean> filteredProjects;
    /**
     * Set by validateProjectInfo and read by saveDeviceInfo, so validation must run first.
     */
    private String projectArea;
    private String projectName;

    private void saveDeviceInfo(RebindState rebindInfo) {
        String projectPrefix = projectArea;
        // The local variable hides the field and builds "area name": area "城东项目" and name "A" give
        // "城东项目 A"; the field itself keeps the area alone.
        String projectArea = projectPrefix.concat(" ").concat(projectName);


        boolean isUseDeviceLocation = getBinding().cbUseDeviceLocation.isChecked();


        RebindDeviceActivity activity = getRebindActivity();
        activity.setDeviceInfo(projectName, projectArea, isUseDeviceLocation);
        // Passes 1 when the shared state has no project id and 0 when it has one.
        activity.setChannelNum(TextUtils.isEmpty(activity.getDeviceInfo().getProjectId()) ? 1 : 0);
    }

    private boolean validateProjectInfo() {
        projectArea = getBinding().etProjectArea.getText().toString();
        if (TextUtils.isEmpty(projectArea)) {
            Tip.error(R.string.project_area_cannot_be_empty);
            return false;
        }
        // The area text must end with "项目"; for example "城东项目" passes and "城东" is rejected.
        if (!projectArea.endsWith("项目")) {
            Tip.error(R.string.format_of_project_area_is_wrong);
            return false;
        }

        RebindState state = getRebindActivity().getDeviceInfo();
        if (getBinding().cbUseDeviceLocation.isChecked()) {
            // A latitude or longitude of exactly 0 counts as no device location, so the checkbox
            // cannot be used until one is set.
            if (state.getLatitude() == 0 || state.getLongitude() == 0) {
                Tip.notice(getString(R.string.fill_devicelocatinfo_before_checked));
                return false;
            }
        }

        projectName = getBinding().etProjectName.getText().toString();
        if (TextUtils.isEmpty(projectName)) {
            Tip.error(getString(R.string.enter_project_name));
            return false;
        }
        return true;
    }

    //设置项目
    private void setupList() {
        // Two columns in landscape and one in portrait.
        int spanCount = AppUtils.isLandscape(getContext()) ? 2 : 1;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        getBinding().rvProjects.setLayoutManager(layoutManager);
        // A new adapter is made on each load, so any earlier selection is dropped.
        adapter = new ProjectSelectAdapter();
        getBinding().rvProjects.setAdapter(adapter);
        adapter.setEmptyText(getString(R.string.empty_project));
    }

    @Override
    public void filter(String key) {
    }

    /**
     * Case-insensitive substring match on project names: key "ab" keeps "Lab Park". An empty key
     * shows the full list again.
     */
    public void filterProjects(String key) {
        if (!TextUtils.isEmpty(key)) {
            filteredProjects = new ArrayList<>();
            for (LampProjectBean project : allProjects) {
                if (project.getProjectName_2String("").toUpperCase().contains(key.toUpperCase())) {
                    filteredProjects.add(project);
                }
            }
        } else {
            filteredProjects = allProjects;
        }
        adapter.setData(filteredProjects);
    }

    public void onProjectsLoaded(int code, String msg, ListBody<LampProjectBean> body) {
        setupList();
        // Only code 0 with a body counts as success; otherwise msg is shown and the previous list
        // is kept. The loading view is hidden in both cases.
        if (code == 0 && body != null) {
            allProjects = body.rows;
            adapter.setData(allProjects);
        } else {
            Tip.error(msg);
        }
        getRebindActivity().hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_info_input;
    }

    @Override
    protected ProjectPresenter createPresenter() {
        return new ProjectPresenter();
    }

    @Override
    protected void setupView() {
        getBinding().projectPreStep.setOnClickListener(this);
        getBinding().projectInfoNext.setOnClickListener(this);
        activity = (RebindDeviceActivity) getActivity();
        activity.setSearchListener(new RebindDeviceActivity.SearchListener() {
            @Override
            public void filter(String key) {
                // Filtering waits until a load has returned projects, which is also when the
                // adapter has been created.
                if (allProjects != null && allProjects.size() != 0) {
                    filterProjects(key);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.project_info_next:
                RebindDeviceActivity activity = getRebindActivity();
                activity.closeSearch();
                RebindState state = activity.getDeviceInfo();
                // Steps 2 and 3 are list mode and need one selected project; the other steps go
                // through the new-project form.
                if (state.getStep() == 2 || state.getStep() == 3) {
                    List<String> ids = adapter.getSelectedIds();
                    if (ids != null && ids.size() != 0) {
                        // The first (and only) selected project id is passed to setDeviceSerial.
                        activity.setDeviceSerial(ids.get(0));
                        int step = TextUtils.isEmpty(activity.getDeviceInfo().getProjectId()) ? 3 : 2;
                        activity.setChannelNum(step);
                        activity.showPage(2);
                    } else {
                        Tip.notice(getString(R.string.pleast_select_projects_first));
                    }
                } else if (validateProjectInfo()) {
                    saveDeviceInfo(state);
                    // The keyboard is hidden before the page changes so it does not stay over page
                    // 2.
                    AppUtils.hideKeyboard(getBinding().etProjectName);
                    activity.showPage(2);
                }
                break;
            case R.id.project_pre_step:
                activity = getRebindActivity();
                activity.closeSearch();
                activity.showPage(0);
                break;
        }
    }

    public RebindDeviceActivity getRebindActivity() {
        if (activity == null) {
            activity = (RebindDeviceActivity) getActivity();
        }
        return activity;
    }

    /**
     * Called again whenever the step may have changed. List mode reloads projects on every call
     * but shows the loading view only when nothing is cached yet; onProjectsLoaded hides it.
     */
    public void refreshView() {
        final RebindDeviceActivity activity = getRebindActivity();
        if (activity.getDeviceInfo().getStep() == 2
                || activity.getDeviceInfo().getStep() == 3) {
            getBinding().rvProjects.setVisibility(View.VISIBLE);
            getBinding().newProjectLayout.setVisibility(View.GONE);
            getPresenter().loadProjects();
            if (allProjects == null || allProjects.size() == 0) {
                activity.showLoading();
            }
        } else {
            getBinding().newProjectLayout.setVisibility(View.VISIBLE);
            getBinding().rvProjects.setVisibility(View.GONE);
            // Form mode prefills the project name from the shared state.
            getBinding().etProjectName.setText(getRebindActivity().getDeviceInfo().getProjectName());
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The search button is offered only in list mode (steps other than 0 and 1); in form mode
        // any open search is closed.
        if (isVisibleToUser) {
            RebindDeviceActivity activity = getRebindActivity();
            if (activity.getDeviceInfo().getStep() == 0 || activity.getDeviceInfo().getStep() == 1) {
                activity.closeSearch();
            } else {
                activity.showSearchButton();
            }
        }
    }
}
