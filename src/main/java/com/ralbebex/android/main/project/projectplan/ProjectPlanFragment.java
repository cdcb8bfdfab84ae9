/*
 * Shows one lamp project's run plans, its devices and an embedded project detail panel, with
 * pull-to-refresh and a password-protected offline rebuild action. ProjectPlanPresenter makes the
 * network calls and answers through the package-level methods here, such as onPlansLoaded,
 * onDevicesLoaded, onPlanDeleted, updatePlan and onOfflineResult. The full device list is kept in
 * devices and shown page by page. onDevicesLoaded resets paging and shows the first page, and
 * reaching the bottom of scrollView appends pages starting at pageStart. Plan and device changes
 * also arrive as EventBus messages and through a PlanCallback registered with MessageDispatcher,
 * and these reload a single plan or the whole plan list.
 */
package com.ralbebex.android.main.project.projectplan;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.ralbebex.android.binding.RefreshListBinding4;
import com.ralbebex.android.main.device.NewDeviceActivity;
import com.ralbebex.android.main.project.detail.ProjectDetailFragment;
import com.ralbebex.android.main.project.plan.edit.ProjectPlanEditActivity;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.adapter.OnItemClickListener;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.RunPlanBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.listener.RunningPlanItemListener;
import com.ralbebex.common.listener.RunningPlanListListener;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.TextInputDialog;
import com.ralbebex.common.widget.dialog.WorkStatusExplainDialog;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectPlanFragment extends BaseFragment<ProjectPlanPresenter, RefreshListBinding4> implements View.OnClickListener {
    private ProjectDetailFragment detailFragment;
    private DeviceDetailAdapter deviceAdapter;
    private RunPlanAdapter planAdapter;
    private TextInputDialog passwordDialog;
    private PlanCallback callback;

    /**
     * createPresenter reads the project back from "parcelable_key_project_bean", so the key
     * written here and the key read there must stay the same.
     */
    public static ProjectPlanFragment newInstance(LampProjectBean project) {
        Bundle args = new Bundle();
        ProjectPlanFragment fragment = new ProjectPlanFragment();
        args.putParcelable("parcelable_key_project_bean", project);
        args.putInt("push_listen_mode", 80);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_plan;
    }

    /**
     * Shows the banner whenever a project exists and is not editable, and a missing editable flag
     * counts as not editable; a null project hides the banner.
     */
    private void refreshLockTip() {
        LampProjectBean projectBean = getPresenter().getProject();
        if (projectBean != null && !projectBean.getEditable_2boolean(false)) {
            getBinding().emptyText.setVisibility(View.VISIBLE);
            getBinding().emptyText.setText(String.format("%s“%s”%s", getString(R.string.project),
                    projectBean.getProjectName_2String(getString(R.string.unset)),
                    getString(R.string.not_allow_to_modify_the_device_please_contact_administrator)));
        } else {
            getBinding().emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    protected ProjectPlanPresenter createPresenter() {
        // A fragment not built through newInstance has no arguments, and getArguments() returns
        // null here.
        LampProjectBean project = getArguments().getParcelable("parcelable_key_project_bean");
        ProjectPlanPresenter presenter = new ProjectPlanPresenter(project);
        return presenter;
    }

    @Override
    protected void setupView() {
        // refreshLockTip and refreshSyncTime both read the presenter's project, so the presenter
        // must already exist when setupView runs.
        refreshLockTip();
        setupPlanList();
        setupDeviceList();
        refreshSyncTime();

        FragmentTransaction transaction;
        // On a later setupView call the child fragment already exists, so it is only shown rather
        // than added to the container a second time.
        if (detailFragment == null) {
            detailFragment = ProjectDetailFragment.newInstance(getPresenter().getProject(), 81);
            transaction = getChildFragmentManager().beginTransaction().add(R.id.detail_container, detailFragment);
        } else {
            transaction = getChildFragmentManager().beginTransaction().show(detailFragment);
        }
        transaction.commit();

        getBinding().footerLayout.setOnClickListener(this);
        // The selection is cleared first so that it cannot point at a row the reloaded list may no
        // longer have. Of the three requests, only the loadPlans response turns the refresh
        // indicator off.
        getBinding().refreshLayout.setOnRefreshListener(() -> {
            planAdapter.setSelectedPosition(-1);
            getPresenter().loadPlans();
            getPresenter().loadDevices();
            getPresenter().loadProject();
        });
    }

    /**
     * pageStart is the index from which loadNextPage copies, pageDevices holds the devices already
     * handed to the adapter, and devices is the whole list from the last load.
     */
    private int pageStart = 0;// 页头
    private int pageSize = 20;
    /**
     * Number of devices whose server update time is before their device update time; it is
     * recomputed in onDevicesLoaded and shown by refreshSyncTime.
     */
    private int syncedDeviceCount;
    private ArrayList<UnderDevicBean> devices;
    private ArrayList<UnderDevicBean> pageDevices;
    private boolean canLoadMore = false;

    private void setupDeviceList() {
        // Uses two columns in landscape and one otherwise; onConfigurationChanged builds the same
        // manager again on rotation.
        GridLayoutManager mgr = new GridLayoutManager(getContext(), AppUtils.isLandscape(getContext()) ? 2 : 1);
        getBinding().recyclerView.setLayoutManager(mgr);
        // With nested scrolling off, paging here is driven by scrollView's listener in
        // setupScrollListener and not by this list.
        getBinding().recyclerView.setNestedScrollingEnabled(false);
        deviceAdapter = new DeviceDetailAdapter(getContext());
        deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adp, BaseViewHolder holder, int position) {
                NewDeviceActivity.start(getContext(), (UnderDevicBean) adp.getData().get(position));
            }

            @Override
            public void onItemChildClick(BaseListAdapter adp, BaseViewHolder holder, int id, int position) {
                // Only a click on the info area opens the work status explanation; other child
                // clicks do nothing.
                if (id == R.id.detail_device_ll_info) {
                    new WorkStatusExplainDialog(getContext()).show((UnderDevicBean) adp.getData().get(position));
                }
            }
        });
        deviceAdapter.setEmptyText(getString(R.string.empty_project_devices));
        deviceAdapter.setLoadMoreEnable(true);
        // This only moves pageStart forward. Rows are actually added by loadNextPage.
        deviceAdapter.setOnLoadMoreListener(() -> pageStart = pageStart + pageSize);
        deviceAdapter.setPageSize(pageSize);
        getBinding().recyclerView.setAdapter(deviceAdapter);
    }

    // 页数据加载
    private void loadNextPage() {
        // The caller must make sure devices and pageDevices are non-null: onDevicesLoaded only
        // calls this with a non-empty list, and setupScrollListener creates pageDevices before it.
        // Copying stops at the end of the list or at the first null entry. Example: with 45
        // devices, pageSize 20 and pageStart 40, indices 40 to 44 are copied and the loop breaks
        // at 45.
        ArrayList<UnderDevicBean> page = new ArrayList<>();
        for (int i = pageStart; i < pageStart + pageSize; i++) {
            if (i < devices.size() && devices.get(i) != null) {
                page.add(devices.get(i));
            } else {
                break;
            }
        }
        // The scroll listener compares the size of pageDevices with devices.size() to decide
        // whether more pages remain.
        pageDevices.addAll(page);

        // Page 0 replaces the adapter data so that a reload drops the old rows; any other
        // pageStart appends to them.
        if (pageStart == 0) {
            deviceAdapter.setData(page);
        } else {
            deviceAdapter.appendData(page);
        }
    }

    private void setupPlanList() {
        getBinding().secondRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ViewCompat.setNestedScrollingEnabled(getBinding().secondRecyclerView, false);
        planAdapter = new RunPlanAdapter();
        getBinding().secondRecyclerView.setAdapter(planAdapter);

        // The same listener handles plan rows and the list footer. A row opens the editor with
        // that plan and the flag false, and the footer opens it with no plan and the flag true.
        planAdapter.setOnItemClickListener((view, position) -> {
            switch (view.getId()) {
                case R.id.item_plan_root:
                    ProjectPlanEditActivity.startEdit(ProjectPlanFragment.this, getPresenter().getProject(),
                            planAdapter.getData().get(position), false);
                    break;
                case R.id.plan_item_foot_root:
                    ProjectPlanEditActivity.startEdit(ProjectPlanFragment.this, getPresenter().getProject(), null, true);
                    break;
                default:
                    break;
            }
        });

        // The position goes along with the plan so that onPlanDeleted can check that the row still
        // holds that plan before removing it.
        planAdapter.setOnMenuClickListener((position, scrollerLayoutId) -> {
            getPresenter().deletePlan(planAdapter.getData().get(position), position);
        });
    }

    /**
     * Runs on every onDevicesLoaded, so pageDevices starts empty again and the listener is
     * replaced for each new device list.
     */
    private void setupScrollListener() {
        pageDevices = new ArrayList<>();
        getBinding().scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动到底部加载更多
                int dataSize = pageDevices.size();
                // Any downward scroll clears the flag; it is set again below only when the view
                // sits exactly at the bottom.
                if (scrollY > oldScrollY) {
                    canLoadMore = false;
                }

                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. Example: 3000 px of content in a 1200 px view reaches the bottom at
                // scrollY 1800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // More devices remain while fewer have been shown than were loaded; a null
                    // list never loads more.
                    if (devices != null && dataSize < devices.size()) {
                        canLoadMore = true;
                    } else {
                        canLoadMore = false;
                    }

                    if (canLoadMore) {
                        loadNextPage();
                    }
                }
            }
        });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void registerEventListeners() {
        // The same instance is reused so that unregisterEventListeners removes exactly the object that
        // was registered.
        if (callback == null) {
            callback = new PlanCallback();
        }
        // The one callback object serves as both the item listener and the list listener;
        // refreshFollowEvents is called after the listener set changes, both here and when
        // unregistering.
        MessageDispatcher.getInstance().registerRunningPlanItemListener(callback);
        MessageDispatcher.getInstance().registerRunningPlanListListener(callback);
        MessageDispatcher.getInstance().refreshFollowEvents();
    }

    @Override
    protected void unregisterEventListeners() {
        MessageDispatcher.getInstance().unregisterRunningPlanItemListener(callback);
        MessageDispatcher.getInstance().unregisterRunningPlanListListener(callback);
        MessageDispatcher.getInstance().refreshFollowEvents();
    }

    @Override
    public void onClick(View v) {
        // Only a click on the offline item opens the dialog; clicks on any other id are ignored.
        if (v.getId() == R.id.project_detail_ll_offline) {
            // The dialog is built once and reused. Its filter predicate accepts only non-empty
            // text, paired with the empty-password message.
            if (passwordDialog == null) {
                passwordDialog = new TextInputDialog(getContext())
                        .setTopTitle(R.string.please_enter_manage_password)
                        .setMessage(R.string.warning_safe_confirm_hint)
                        .setNegativeButton(R.string.cancel, null)
                        .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        .setInputFilter(R.string.password_should_not_be_empty, t -> !TextUtils.isEmpty(t))
                        .setConfirmButton(R.string.ok, t -> {
                            // Loading stays shown until the setOffline response, which hides it
                            // and hands the outcome to onOfflineResult.
                            showLoading();
                            getPresenter().setOffline(t);
                        });
            }
            // The input is cleared on every open so that a password typed earlier does not appear
            // again.
            passwordDialog.setInitialInput("");
            passwordDialog.show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GridLayoutManager mgr = new GridLayoutManager(getContext(), AppUtils.isLandscape(getContext()) ? 2 : 1);
        getBinding().recyclerView.setLayoutManager(mgr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Acts on three message codes on the main thread and ignores all others. The project and
     * device-list cases act only when the message's project id matches this fragment's project.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        switch (message.getCode()) {
            case 1048579: {
                UnderDevicBean device = (UnderDevicBean) message.getData();
                updateDevice(device);
                break;
            }
            case 2097153: {
                LampProjectBean project = (LampProjectBean) message.getData();
                if (TextUtils.equals(getPresenter().getProject().getProjectId(), project.getProjectId())) {
                    getPresenter().setProject(project);
                }
                break;
            }
            case 2097154: {
                // The device list arrives in a Bundle under "projects", with its owning project id
                // under "projectId".
                Bundle bundle = (Bundle) message.getData();
                if (TextUtils.equals(bundle.getString("projectId"), getPresenter().getProject().getProjectId())) {
                    onDevicesLoaded(bundle.getParcelableArrayList("projects"));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Only rows already in the adapter are searched, so devices not yet paged in are left
     * unchanged. A device that now belongs to another project is removed from the adapter data.
     * The break that follows remove ends the loop before the iterator moves on again.
     */
    void updateDevice(UnderDevicBean device) {
        int index = 0;
        List<UnderDevicBean> devices = deviceAdapter.getData();
        for (UnderDevicBean dest : devices) {
            if (TextUtils.equals(dest.getDeviceId(), device.getDeviceId())) {
                if (TextUtils.equals(device.getBelongProject(), getPresenter().getProject().getProjectId())) {
                    dest.update(device);
                    deviceAdapter.notifyItemChanged(index);
                } else {
                    devices.remove(index);
                    deviceAdapter.notifyItemRemoved(index);
                }
                break;
            }
            index++;
        }
    }

    /**
     * Resets paging to index 0 and counts synced devices even when the list is null or empty; in
     * that case only the plain subtitle is shown and no page is loaded.
     */
    public void onDevicesLoaded(ArrayList<UnderDevicBean> devices) {
        syncedDeviceCount = 0;
        this.devices = devices;
        pageStart = 0;
        setupScrollListener();
        if (devices != null && !devices.isEmpty()) {
            loadNextPage();
            getBinding().subtitleText.setText(getString(R.string.device_list) + "  (" + getString(R.string.count) + devices.size() + ")");
            for (UnderDevicBean device : devices) {
                // A device counts as synced only when both times are present and the server time
                // is strictly earlier, so equal times do not count.
                if (device.getServerUpdateTime() != null && device.getDeviceUpdateTime()!= null && device.getServerUpdateTime().before(device.getDeviceUpdateTime())) {
                    syncedDeviceCount++;
                }
            }
        } else {
            getBinding().subtitleText.setText(R.string.device_list);
        }
        refreshSyncTime();
    }

    void setRefreshing(boolean display) {
        getBinding().refreshLayout.setRefreshing(display);
    }

    void onPlansLoaded(ArrayList<RunPlanBean> plans) {
        planAdapter.setPlans(plans);
    }

    void showError(String message) {
        Tip.error(message);
    }

    /**
     * The row is removed only if that position still holds the same object by reference, because
     * the list may have been reloaded while the delete ran; otherwise the success tip still shows
     * and the list stays as it is.
     */
    void onPlanDeleted(RunPlanBean plan, int position) {
        Tip.success(R.string.delete_success);
        if (position < planAdapter.getData().size() && planAdapter.getData().get(position) == plan) {
            planAdapter.setSelectedPosition(-1);
            planAdapter.getData().remove(position);
            planAdapter.notifyItemRemoved(position);
        }
        hideLoading();
    }

    /**
     * Plans are matched by id, with a missing id read as the empty string; only the first match is
     * updated, and a plan that is not in the list is ignored.
     */
    void updatePlan(RunPlanBean plan) {
        ArrayList<RunPlanBean> plans = planAdapter.getData();
        for (int i = 0; i < plans.size(); i++) {
            if (TextUtils.equals(plans.get(i).getPlanId_2String(""), plan.getPlanId_2String(""))) {
                plans.get(i).update(plan);
                planAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * A missing project or a zero rebuild time shows the not-yet-sent text instead of the time,
     * the elapsed duration and the synced device count.
     */
    protected void refreshSyncTime() {
        if (getPresenter().getProject() != null && getPresenter().getProject().getOfflineSequenceRebuildTime_2long(0) != 0) {
            String d = DateUtils.formatDate("yyyy年MM月dd日 HH:mm:ss", getPresenter().getProject().getOfflineSequenceRebuildTime_2long(0));
            String ago = DateUtils.formatDurationAgo(System.currentTimeMillis() - getPresenter().getProject().getOfflineSequenceRebuildTime_2long(0));
            getBinding().titleText.setText(String.format("%s(%s) 已同步设备数：%s", d, ago, syncedDeviceCount));
        } else {
            getBinding().titleText.setText("暂未下发");
        }
    }

    /**
     * passwordDialog is already set here, because only its confirm button starts setOffline. Code
     * 0 closes it; any other code keeps it open with the input cleared for another try.
     */
    void onOfflineResult(int code, String message) {
        if (code == 0) {
            Tip.success(message);
            passwordDialog.dismiss();
        } else {
            Tip.error(message);
            passwordDialog.setInitialInput("");
        }
    }

    /**
     * A change to one plan reloads only that plan, and a change to the list reloads all plans
     * after 500 ms.
     */
    private class PlanCallback implements RunningPlanItemListener, RunningPlanListListener {
        @Override
        public void onPlanChanged(String packet) {
            ArrayList<RunPlanBean> list = planAdapter.getData();
            for (RunPlanBean plan : list) {
                // packet is compared with the plan ids, so a change to a plan not in this list
                // sends no request.
                if (TextUtils.equals(plan.getPlanId_2String(""), packet)) {
                    getPresenter().loadPlan(packet);
                    break;
                }
            }
        }

        @Override
        public void onPlanListChanged(String packet) {
            // runOnUiThread moves the delayed post onto the UI thread whatever thread calls this
            // listener.
            getActivity().runOnUiThread(() -> getBinding().secondRecyclerView.postDelayed(() -> getPresenter().loadPlans(), 500));
        }
    }
}
