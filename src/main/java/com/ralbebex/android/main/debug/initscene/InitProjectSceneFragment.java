/*
 * Debug fragment that lists lighting projects, picks out the ones that lack scenes, and asks the
 * server to initialise scenes for them. The presenter loads every project into its own list. A
 * batch action or a name search then sends one scene request per project. Each answer adds the
 * project to this fragment's projects list when it has no scenes, or when it lacks the searched
 * name. That list feeds the adapter and is the list the begin-init action walks. The presenter's
 * pending request count, read through getPendingRequests, drives the subtitle and turns the
 * controls on or off.
 */
package com.ralbebex.android.main.debug.initscene;

import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.ralbebex.android.binding.ConfigEditBinding;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.LightSceneBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class InitProjectSceneFragment extends BaseFragment<InitProjectScenePresenter, ConfigEditBinding> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, InitProjectScenePresenter.RequestCountListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Projects chosen for initialisation, filled by the scene callbacks; it is created in
     * setupView, so it is null until the view has been set up.
     */
    private ArrayList<LampProjectBean> projects;

    private ProjectAdapter adapter;

    public static InitProjectSceneFragment newInstance() {
        return new InitProjectSceneFragment();
    }

    private void addAllProjects() {
        // Adapter and list are emptied first so that results from an earlier batch or search are
        // not mixed in.
        adapter.setData(new ArrayList<>());
        projects.clear();
        ArrayList<LampProjectBean> arrayList = getPresenter().getProjects();
        showLoading();
        // The requests are asynchronous, so this loop only queues one per project; each result
        // arrives later in onProjectScenesLoaded.
        for (LampProjectBean project : arrayList) {
            getPresenter().requestProjectScenes(project);
        }
        hideLoading();
    }

    private void initToolbar() {
        getBinding().toolbar.setTitle("初始化项目场景");
        ((AppCompatActivity) getActivity()).setSupportActionBar(getBinding().toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getBinding().toolbar.setNavigationOnClickListener((View v) -> {
            getActivity().onBackPressed();
        });
    }
    /*-------------------------Listener----------------------------*/

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            getBinding().statusText.setText("收起查询框");
            getBinding().constraintLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().statusText.setText("展开单个场景搜索框");
            getBinding().constraintLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search: {
                // Only the selection list is emptied here, not the adapter, so the old rows stay
                // on screen until the first search answer calls setData.
                projects.clear();
                String text = getBinding().editText.getText().toString().trim();
                // A blank or whitespace-only query does nothing beyond emptying the list.
                if (!TextUtils.isEmpty(text)) {
                    showLoading();
                    ArrayList<LampProjectBean> arrayList = getPresenter().getProjects();
                    for (LampProjectBean project : arrayList) {
                        getPresenter().searchProjectScenes(project, text);
                    }
                    hideLoading();
                }
            }
            break;

            case R.id.iv_clear:
                getBinding().editText.setText("");
                break;

            case R.id.btn_begin_init:
                if (projects != null) {
                    for (LampProjectBean information : projects) {
                        // One initialise request is sent per list entry, with an empty string as
                        // the id when a project has none.
                        getPresenter().initProject(information.getProjectId_2String(""));
                    }
                }
                break;

            case R.id.btn_batch_target_project:
                addAllProjects();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the full project list; the presenter turns the spinner off when
        // the answer arrives.
        getPresenter().loadProjects();
    }

    /*-------------------------Listener----------------------------*/

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_init_project_scene;
    }

    @Override
    protected InitProjectScenePresenter createPresenter() {
        return new InitProjectScenePresenter();
    }

    @Override
    protected void setupView() {
        initToolbar();
        projects = new ArrayList<>();
        adapter = new ProjectAdapter();
        adapter.setEmptyViewEnableFalse();
        // Two columns in landscape, one in portrait.
        int grid = AppUtils.isLandscape(getContext()) ? 2 : 1;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), grid);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        getBinding().recyclerView.setAdapter(adapter);
        // Posting defers the first load until after the current setup pass, once the list view is
        // attached.
        getBinding().recyclerView.post(() -> {
            getPresenter().loadProjects();
        });
        getBinding().refreshLayout.setOnRefreshListener(this);

        getBinding().firstButton.setOnClickListener(this);
        getBinding().secondButton.setOnClickListener(this);
        getBinding().firstImage.setOnClickListener(this);
        getBinding().secondImage.setOnClickListener(this);
        getBinding().switchView.setOnCheckedChangeListener(this);
        getBinding().switchView.setChecked(false);
        // Must come before the getPendingRequests call below, because that call notifies the
        // listener and needs it to be set.
        getPresenter().setListener(this);

        // Reading the count also fires onRequestCountChanged, so this line both shows the count
        // and sets the controls' starting state; with nothing pending, the controls are enabled
        // and the search switch is checked.
        getBinding().subtitleText.setText(String.format("当前正在执行请求数:%s", getPresenter().getPendingRequests()));
    }

    void setRefreshing(boolean refreshing) {
        getBinding().refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void onRequestCountChanged(int count) {
        // While any request is pending, both buttons and the switch are disabled and the switch is
        // unchecked, which hides the search panel; at zero they are enabled again and the switch
        // is checked, which shows the panel.
        if (count > 0) {
            getBinding().secondButton.setEnabled(false);
            getBinding().firstButton.setEnabled(false);
            getBinding().switchView.setChecked(false);
            getBinding().switchView.setEnabled(false);
        } else {
            getBinding().secondButton.setEnabled(true);
            getBinding().firstButton.setEnabled(true);
            getBinding().switchView.setChecked(true);
            getBinding().switchView.setEnabled(true);
        }
    }

    public void updateRequestCount() {
        getBinding().subtitleText.setText(String.format("当前正在执行请求数请求数:%s", getPresenter().getPendingRequests()));
    }

    /**
     * Adds the loaded projects to the selection list but shows only the incoming batch in the
     * adapter; the title then shows the adapter's item count.
     */
    public void addProjects(ArrayList<LampProjectBean> arrayList) {
        projects.addAll(arrayList);
        adapter.setData(arrayList);
        getBinding().titleText.setText(String.format("当前item个数:%s", adapter.getItemCount()));
    }

    public void onProjectScenesLoaded(ListBody<LightSceneBean> body, LampProjectBean project) {
        // Each answer refreshes the pending count in the subtitle, and that read also updates the
        // control state.
        getBinding().subtitleText.setText(String.format("当前正在执行请求数:%s", getPresenter().getPendingRequests()));
        ArrayList<LightSceneBean> rows = body.rows;
        if (rows == null) {
            return;
        }
        // A project with zero scenes is selected; an answer whose rows are null is ignored and
        // leaves the title unchanged.
        if (rows.isEmpty()) {
            projects.add(project);
            adapter.setData(projects);
            getBinding().titleText.setText(String.format("当前item个数:%s", adapter.getItemCount()));
        }
        getBinding().titleText.setText(String.format("当前item个数:%s", adapter.getItemCount()));
    }

    public void onProjectSceneSearched(ListBody<LightSceneBean> body, LampProjectBean project, String targetSceneName) {
        getBinding().subtitleText.setText(String.format("当前正在执行请求数:%s", getPresenter().getPendingRequests()));
        ArrayList<LightSceneBean> rows = body.rows;
        if (rows == null) {
            return;
        }
        // The filter uses streams, which need API 24, so on older devices a search never selects a
        // project and only the title is updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
            // Scene names must match the target exactly: with rows named "A" and "B" and the
            // target "C", the project is added; with the target "A", it is not.
            if (!rows.stream().map(LightSceneBean::getSceneName).collect(Collectors.toList()).contains(targetSceneName)) {
                projects.add(project);
                adapter.setData(projects);
                getBinding().titleText.setText(String.format("以下 %s 个项目没有场景\"%s\":", adapter.getItemCount(), targetSceneName));
            }
        }
        getBinding().titleText.setText(String.format("以下 %s 个项目没有场景\"%s\":", adapter.getItemCount(), targetSceneName));
    }

    private class ProjectAdapter extends BaseListAdapter<LampProjectBean> {

        @Override
        public int initLayoutId() {
            return R.layout.item_project;
        }

        @Override
        public void onBind(BaseViewHolder helper, int layoutPosition) {
            // Shows each project's name, or an empty string when it has none.
            helper.setText(R.id.project_tv_name, getData().get(layoutPosition).getProjectName_2String(""));
        }
    }
}
