/*
 * Shows a project's scenes, either as a grid for switching scenes or as a list for editing them,
 * and keeps that view in sync with the presenter. A lock switch covers the list with a mask, and
 * every edit is refused until the user unlocks it. The auto switch moves between automatic mode
 * and a timed manual mode, in which a countdown runs and scenes can be switched by tapping them.
 * Two menu-driven drag modes let the user reorder scenes either by scene order or by running
 * level; each release rewrites that field as 100, 200, 300 and so on, and saves the list off the
 * main thread. Scene and project change notifications from MessageDispatcher, plus an EventBus
 * project update, cause the affected data to be reloaded.
 */
package com.ralbebex.android.main.project.scene;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.ralbebex.android.binding.AbstractSceneListBinding;
import com.ralbebex.android.main.project.ProjectEditActivity;
import com.ralbebex.android.main.project.scenedetail.SceneDetailActivity;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.adapter.OnItemClickListener;
import com.ralbebex.common.adapter.OnItemLongClickListener;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.LightSceneBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.listener.LightSceneListListener;
import com.ralbebex.common.listener.LightSceneItemListener;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.ScreenUtils;
import com.ralbebex.common.util.WorkerExecutor;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.widget.CountDownView;
import com.ralbebex.common.widget.PavtPopupWindow;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.OnTimeSetListener;
import com.ralbebex.common.widget.dialog.PavtTimePickerDialog;
import com.ralbebex.common.widget.dialog.StandardDialog;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SceneListFragment extends BaseFragment<ProjectScenePresenter, AbstractSceneListBinding>
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        CountDownView.EasyCountDownListener, SceneDragCallback.ItemReleaseListener, OnItemClickListener, OnTimeSetListener, OnItemLongClickListener {

    /**
     * Set in createPresenter from the arguments; it picks the grid or list layout, the span rules
     * and whether the add button is shown.
     */
    private boolean isGrid;
    /**
     * Created on the first unlock and reused for every later mask task; it is cancelled in
     * onDestroy.
     */
    private Timer timer;
    private SceneAdapter adapter;
    private GridLayoutManager layoutManager;

    private PavtTimePickerDialog timePickerDialog;

    /**
     * True while the lock switch is unchecked; while it is true, edits go to forceUnlock instead.
     */
    private boolean locked;
    /**
     * True only between startManualCountDown and switchToAuto; scene switching by tap is allowed
     * only while it is true.
     */
    private boolean manualMode = false;


    private final SceneEventListener sceneListener = new SceneEventListener();

    private static final int EDIT_MODE_DRAG_NONE = 70; // 拖拽排序关闭
    private static final int EDIT_MODE_DRAG_ORDER = 71; // 编辑顺序 拖拽排序开启
    private static final int EDIT_MODE_DRAG_LEVEL_1 = 72; // 编辑正序播放顺序 拖拽排序开启

    /**
     * Read by onItemReleased and setScenes to decide which field to rewrite and how to sort; it
     * goes back to EDIT_MODE_DRAG_NONE when the adjust panel's button is pressed.
     */
    private int editMode = EDIT_MODE_DRAG_NONE;

    private ItemTouchHelper itemTouchHelper;
    private SceneDragCallback dragCallback;

    /**
     * These argument keys must match the ones createPresenter reads.
     */
    public static SceneListFragment newInstance(LampProjectBean project, boolean isGrid, int pushListenMode) {
        Bundle args = new Bundle();
        args.putParcelable("parcelable_key_project_bean", project);
        args.putBoolean("isGrid", isGrid);
        args.putInt("push_listen_mode", pushListenMode);
        SceneListFragment fragment = new SceneListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupView() {
        setHasOptionsMenu(true);

        if (isGrid) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getBinding().srlList.getLayoutParams();
            int margin = ScreenUtils.dpToPx(getContext(), 32);
            layoutParams.setMargins(margin, 0, margin, 0);
            getBinding().srlList.setLayoutParams(layoutParams);
        }

        adapter = new SceneAdapter(isGrid);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.setEmptyViewEnableFalse();
        adapter.setEmptyText(getString(R.string.empty_project_scene));
        // A GridLayoutManager is used in list mode too, with span 1 or 2, so SceneDragCallback
        // always allows four-way drags here.
        layoutManager = new GridLayoutManager(getContext(), 1);
        getBinding().rvList.setLayoutManager(layoutManager);
        getBinding().rvList.setAdapter(adapter);
        // Delayed so that the RecyclerView has been measured before item sizes are taken from it.
        updateSpanCountDelayed(100);

        getBinding().viewCountDown.setEasyCountDownListener(this);
        getBinding().viewCountDown.setCountBackgroundColor(R.color.theme_color_primary);

        getBinding().viewCountDown.setOnClickListener(this);
        getBinding().switchLock.setOnClickListener(this);
        getBinding().switchAuto.setOnClickListener(this);
        getBinding().viewMask.setOnClickListener(this);
        getBinding().srlList.setOnRefreshListener(this);

        if (isGrid) {
            getBinding().fabAddScene.setVisibility(View.GONE);
        } else {
            getBinding().fabAddScene.setOnClickListener(this);
        }

        // A checked lock switch means unlocked; the mask is shown at start whatever the switch
        // state.
        locked = !getBinding().switchLock.isChecked();
        setScreenLocked(true);
        adapter.setSelectedId(getPresenter().getProject().getLastScene());

        // 首次以网格方式进入时显示操作引导
        boolean enable = Preferences.getBoolean("12", true);
        if (isGrid && enable) {
            Preferences.putBoolean("12", false);
            showGuide();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_scene;
    }

    @Override
    protected ProjectScenePresenter createPresenter() {
        LampProjectBean project = getArguments().getParcelable("parcelable_key_project_bean");
        isGrid = getArguments().getBoolean("isGrid");
        // On a missing project an error is shown and the activity is finished, yet a presenter is
        // still built and returned.
        if (project == null) {
            Tip.error(getString(R.string.empty_data));
            getActivity().finish();
        }
        return new ProjectScenePresenter(project);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_scene, menu);
        EventBusHelper.post(EventMessage.create(4106, menu.findItem(R.id.action_mode)));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_mode:
                EventBusHelper.post(EventMessage.create(4107));
                break;
            case R.id.action_project_detail:
                ProjectEditActivity.launch(getContext(), getPresenter().getProject());
                break;
            case R.id.action_scene_init:
                showLoading(getString(R.string.scene_initing));
                getPresenter().updateProject();
                break;
            case R.id.action_scene_add:
                SceneDetailActivity.startForOrder(getContext(), getPresenter().getProject(), adapter.getData().size());
                break;
            case R.id.action_scene_adjust_order:
                if (locked) {
                    forceUnlock();
                    return true;
                }
                // Scenes without an order sort as 0, so they come first; the adapter's list is
                // sorted in place so that drags start from the stored order.
                Collections.sort(adapter.getData(), (orderOld, orderNew) -> Integer.compare(orderOld.getSceneOrder_2int(0), orderNew.getSceneOrder_2int(0)));
                adapter.notifyDataSetChanged();
                enableDragSort();
                editMode = EDIT_MODE_DRAG_ORDER;
                getBinding().llRoot.setVisibility(View.VISIBLE);
                getBinding().tvAdjustPan.setText(R.string.exit_adjust_order);
                // Leaving the mode detaches the drag helper and gives long press back to the popup
                // menu; the order already saved on each release is kept.
                getBinding().btnAdjust.setOnClickListener(view -> {
                    editMode = EDIT_MODE_DRAG_NONE;
                    itemTouchHelper.attachToRecyclerView(null);
                    dragCallback.setReleaseListener(null);
                    adapter.setOnItemLongClickListener(SceneListFragment.this);
                    getBinding().llRoot.setVisibility(View.GONE);
                });
                break;
            case R.id.action_scene_adjust_level:
                if (locked) {
                    forceUnlock();
                    return true;
                }

                // The same flow as order editing, but the sort and the values written back on
                // release use the running level.
                Collections.sort(adapter.getData(), (levelOld, levelNew) -> Integer.compare(levelOld.getRunningLevel_2int(0), levelNew.getRunningLevel_2int(0)));
                adapter.notifyDataSetChanged();
                enableDragSort();
                editMode = EDIT_MODE_DRAG_LEVEL_1;
                getBinding().llRoot.setVisibility(View.VISIBLE);
                getBinding().tvAdjustPan.setText(R.string.exit_adjust_level);
                getBinding().btnAdjust.setOnClickListener(view -> {
                    editMode = EDIT_MODE_DRAG_NONE;
                    itemTouchHelper.attachToRecyclerView(null);
                    dragCallback.setReleaseListener(null);
                    // On exit the list is sorted again by scene order, because that is the order
                    // shown outside level editing.
                    Collections.sort(adapter.getData(), (levelOld, levelNew) -> Integer.compare(levelOld.getSceneOrder_2int(0), levelNew.getSceneOrder_2int(0)));
                    adapter.setOnItemLongClickListener(SceneListFragment.this);
                    adapter.notifyDataSetChanged();
                    getBinding().llRoot.setVisibility(View.GONE);
                });
                break;
            default:
        }
        return true;
    }

    @Override
    protected void registerEventListeners() {
        MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        // One listener object serves both interfaces and is removed in unregisterEventListeners
        // the same way.
        dispatcher.registerLightSceneItemListener(sceneListener);
        dispatcher.registerLightSceneListListener(sceneListener);
        dispatcher.refreshFollowEvents();
    }

    @Override
    protected void unregisterEventListeners() {
        MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        dispatcher.unregisterLightSceneItemListener(sceneListener);
        dispatcher.unregisterLightSceneListListener(sceneListener);
        dispatcher.refreshFollowEvents();
    }

    @Override
    public void onDestroy() {
        getBinding().viewCountDown.stop();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Reacts only to changes that concern what this fragment is showing.
     */
    private class SceneEventListener implements LightSceneItemListener, LightSceneListListener {

        @Override
        public void onSceneUpdated(String sceneId) {
            // The scene is reloaded only if it is in the current list; unknown ids are ignored.
            for (LightSceneBean scene : adapter.getData()) {
                if (TextUtils.equals(scene.getSceneId(), sceneId)) {
                    getPresenter().loadScene(sceneId);
                    break;
                }
            }
        }

        @Override
        public void onProjectUpdated(String projectId) {
            if (TextUtils.equals(projectId, getPresenter().getProject().getProjectId())) {
                showLoading();
                getPresenter().loadScenes();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Only messages with this code carry a project; it replaces the presenter's copy only when
        // the project ids match.
        if (message.getCode() == 2097153) {
            LampProjectBean project = (LampProjectBean) message.getData();
            if (TextUtils.equals(getPresenter().getProject().getProjectId(), project.getProjectId())) {
                getPresenter().setProject(project);
            }
        }
    }

    /**
     * Rebuilds the switch, countdown and selection from the stored project.
     */
    protected void restoreState() {
        LampProjectBean project = getPresenter().getProject();
        if (project.getRunningAutoStatus_2boolean(false)) {
            switchToAuto();
        } else {
            // The remaining time is stored in milliseconds: 3,725,000 ms gives 3725 s, shown as 1
            // h 2 min 5 s.
            long rt = project.getManualRemainTime_2long(0) / 1000;
            startManualCountDown((int) rt / 3600, (int) (rt / 60 % 60), (int) (rt % 60));
            adapter.setSelectedId(project.getLastScene_2String(""));
        }
    }

    @Override
    public void onRefresh() {
        getPresenter().loadScenes();
    }

    @Override
    public void onCountDownStart() {
    }

    @Override
    public void onCountDownCompleted() {
        getPresenter().refresh();
    }

    @Override
    public void onCountDownStop(long millis) {
    }

    @Override
    public void onCountDownTimeError() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.fab_add_scene:
                SceneDetailActivity.startForOrder(getContext(), getPresenter().getProject(), adapter.getData().size());
                break;
            // The switch has already toggled by the time onClick runs, so each branch resets it.
            // Its final state then comes only from startManualCountDown or switchToAuto, once the
            // presenter reports the change.
            case R.id.switch_auto:
                if (locked) {
                    forceUnlock();
                    // A locked click is undone by flipping the switch back.
                    getBinding().switchAuto.setChecked(!getBinding().switchAuto.isChecked());
                } else {
                    if (getBinding().switchAuto.isChecked()) {
                        // Turning manual on first asks for a duration; the switch turns on only
                        // after the countdown starts.
                        getBinding().switchAuto.setChecked(false);
                        showTimePicker();
                    } else {
                        getBinding().switchAuto.setChecked(true);
                        getPresenter().removeScene(getPresenter().getProject().getProjectId());
                    }
                }
                break;
            case R.id.switch_lock:
                // performClick elsewhere also comes through here, so this is the single place
                // where locked and the mask are updated.
                locked = !getBinding().switchLock.isChecked();
                setScreenLocked(locked);
                break;
            case R.id.view_mask:
                forceUnlock();
                break;
            case R.id.view_count_down:
                showTimePicker();
                break;
            default:
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 500 ms gives the rotated layout time to be measured before spans and sizes are
        // recomputed.
        updateSpanCountDelayed(500);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view is created, when there is no binding yet.
        if (getBinding() == null) {
            return;
        }
        if (isVisibleToUser) {
            getPresenter().refresh();
        } else {
            //离开当前页面时退出调整模式并重新锁屏
            if (getBinding().switchLock != null && !locked) {
                // Drag mode is exited before relocking, because the adjust panel's button is what
                // detaches the helper and resets editMode.
                if (editMode != EDIT_MODE_DRAG_NONE) {
                    getBinding().btnAdjust.performClick();
                }
                // Clicking the switch toggles it to checked-off and runs onClick, which relocks
                // the mask.
                getBinding().switchLock.performClick();
            }
        }
    }

    protected void setScenes(ListBody<LightSceneBean> body) {
        ArrayList<LightSceneBean> beanList = body.rows;
        // A null row list leaves the current list untouched; an empty one offers to initialise the
        // scenes.
        if (beanList == null) {
            return;
        }
        if (beanList.isEmpty()) {
            new StandardDialog(getContext())
                    .setTopTitle(R.string.tip)
                    .setMessage(R.string.init_project_scene_list)
                    .setPositiveButton(R.string.confirm, v -> getPresenter().updateProject())
                    .setNegativeButton(R.string.cancel, null).show();
        } else {
            // While levels are being edited, a refresh keeps the level order so the list does not
            // jump back to scene order under the user.
            if (editMode == EDIT_MODE_DRAG_LEVEL_1) {
                Collections.sort(beanList, (levelOld, levelNew) -> Integer.compare(levelOld.getRunningLevel_2int(0), levelNew.getRunningLevel_2int(0)));
            }
            adapter.setData(beanList);
        }
    }

    protected void updateScene(LightSceneBean sceneBean) {
        List<LightSceneBean> beanList = adapter.getData();
        // The matching bean is updated in place and only its row is redrawn; if the scene is not
        // in the list, nothing happens.
        for (int i = 0; i < beanList.size(); i++) {
            if (TextUtils.equals(beanList.get(i).getSceneId(), sceneBean.getSceneId())) {
                beanList.get(i).update(sceneBean);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    protected void showSwitchResult(boolean success, String msg, String sceneId) {
        if (success) {
            Tip.success(getString(R.string.switch_scene_success));
            adapter.setSelectedId(sceneId);
        } else {
            Tip.error(getString(R.string.switch_scene_fail) + ":" + msg);
        }
    }

    protected void showDeleteResult(boolean success, String msg, int position) {
        if (success) {
            Tip.success(getString(R.string.delete_success));
        } else {
            Tip.error(getString(R.string.delete_failed) + msg);
        }
    }

    protected void showError(String msg) {
        Tip.error(msg);
    }

    protected void setRefreshing(boolean isRefreshing) {
        getBinding().srlList.setRefreshing(isRefreshing);
    }

    @Override
    public void onItemClick(BaseListAdapter adapter, BaseViewHolder holder, int position) {
        LightSceneBean scene = this.adapter.getData().get(position);
        // In grid mode a tap switches to the scene, but only in manual mode and only if it is not
        // already selected; in list mode it opens the scene's detail page.
        if (this.adapter.isGrid()) {
            if (!manualMode) {
                Tip.tip(getString(R.string.turn_to_manual_before_switch_scene));
            } else {
                if (!TextUtils.isEmpty(this.adapter.getSelectedId()) && this.adapter.getSelectedId().equals(scene.getSceneId())) {
                    Tip.tip(getString(R.string.already_selected));
                } else {
                    getPresenter().toggleScene(scene.getSceneId_2String(""));
                }
            }
        } else {
            SceneDetailActivity.startForScene(getContext(), scene, getPresenter().getProject());
        }
    }


    @Override
    public void onItemLongClick(BaseListAdapter adapter, BaseViewHolder holder, int position) {
        // Long press opens the same popup as the more button; in drag modes this listener is
        // removed so that the long press starts the drag.
        onItemChildClick(adapter, holder, R.id.iv_more, position);
    }

    @Override
    public void onItemChildClick(BaseListAdapter adapter, BaseViewHolder holder, int viewId, int position) {
        LightSceneBean scene = this.adapter.getData().get(position);
        if (viewId == R.id.item_scene_sw_on) {
            if (!manualMode) {
                Tip.tip(getString(R.string.turn_to_manual_before_switch_scene));
            } else {
                if (!TextUtils.isEmpty(this.adapter.getSelectedId()) && this.adapter.getSelectedId().equals(scene.getSceneId())) {
                    Tip.tip(getString(R.string.already_selected));
                } else {
                    getPresenter().toggleScene(scene.getSceneId());
                }
            }
        } else if (viewId == R.id.iv_more) {
            PavtPopupWindow popupWindow = new PavtPopupWindow(getContext(),
                    new String[]{getString(R.string.delete)});
            // The popup has a single item, so the index is not checked; the presenter is called
            // with the scene id and its list position.
            popupWindow.setOnPopupItemClickListener(index -> {
                getPresenter().setRunningLevel(scene.getSceneId(), position);
                popupWindow.dismiss();
            });
            popupWindow.showAsDropDown(holder.getView(viewId));
        }
    }


    private void forceUnlock() {
        Tip.notice(getString(R.string.tip_unlock_screen));
    }

    private void showCountDown(int hour, int minute, int second) {
        if (getBinding().viewCountDown.isRunningState()) {
            getBinding().viewCountDown.stop();
        }
        getBinding().viewCountDown.setTimeHour(hour);
        getBinding().viewCountDown.setTimeMinute(minute);
        getBinding().viewCountDown.setTimeSecond(second);
        getBinding().viewCountDown.setVisibility(View.VISIBLE);
        getBinding().viewCountDown.start();
    }

    /**
     * True shows the mask with a locked icon and cancels any pending hide task, so a quick relock
     * is not undone by it. False shows the unlocked icon and schedules a HideViewsTask with the
     * mask and icon views 500 ms later.
     */
    private void setScreenLocked(boolean noChanges) {
        if (noChanges) {
            if (maskTask != null) {
                maskTask.cancel();
                maskTask = null;
            }
            getBinding().ivMaskLocked.setImageResource(R.drawable.ic_locked);
            getBinding().viewMask.setVisibility(View.VISIBLE);
            getBinding().ivMaskLocked.setVisibility(View.VISIBLE);
            adapter.setEmptyViewEnableFalse();
        } else {
            getBinding().ivMaskLocked.setImageResource(R.drawable.ic_unlocked);
            if (timer == null) {
                timer = new Timer();
            }
            maskTask = new HideViewsTask(getActivity(), getBinding().viewMask, getBinding().ivMaskLocked);
            timer.schedule(maskTask, 500L);
            adapter.setEmptyViewEnable(true, getBinding().rvList);
        }
    }

    private HideViewsTask maskTask;

    private void hideCountDown() {
        getBinding().viewCountDown.setTime(0);
        if (getBinding().viewCountDown.isRunningState()) {
            getBinding().viewCountDown.stop();
        }
        getBinding().viewCountDown.setVisibility(View.GONE);
    }

    /**
     * Grid mode fits the items to the screen: portrait is 3 rows by 2 columns, landscape 2 rows by
     * 3. For example, a 1200 by 900 px list in portrait gives items 400 px high and 450 px wide.
     * List mode uses 2 columns in landscape and 1 in portrait.
     */
    private void updateSpanCountDelayed(long delayMillis) {
        if (isGrid) {
            getBinding().rvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int row = AppUtils.isLandscape(getContext()) ? 2 : 3;
                    int column = AppUtils.isLandscape(getContext()) ? 3 : 2;
                    int itemHeight = getBinding().rvList.getMeasuredHeight() / row;
                    int itemWidth = getBinding().rvList.getMeasuredWidth() / column;
                    adapter.setItemSize(itemHeight, itemWidth);
                    layoutManager.setSpanCount(column);
                    adapter.notifyDataSetChanged();
                }
            }, delayMillis);
        } else {
            getBinding().rvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int column = AppUtils.isLandscape(getContext()) ? 2 : 1;
                    layoutManager.setSpanCount(column);
                    adapter.notifyDataSetChanged();
                }
            }, delayMillis);
        }
    }

    private void showTimePicker() {
        // The dialog is built once and reused; its start time is reset on every show.
        if (timePickerDialog == null) {
            timePickerDialog = new PavtTimePickerDialog(getContext(), this, 1, 0, 0);
        }
        // When a countdown is running, the picker starts from its remaining time; otherwise it
        // starts at 1 hour.
        if (getBinding().viewCountDown.isRunningState()) {
            int hour = getBinding().viewCountDown.getTimeHour();
            int minute = getBinding().viewCountDown.getTimeMinute();
            int second = getBinding().viewCountDown.getTimeSecond();
            timePickerDialog.updateTime(hour, minute, second);
        } else {
            timePickerDialog.updateTime(1, 0, 0);
        }
        timePickerDialog.show();
    }

    protected void startManualCountDown(int hour, int minute, int second) {
        // Checks the auto switch and allows tap switching, then restarts the countdown from the
        // given time.
        getBinding().switchAuto.setChecked(true);
        manualMode = true;
        showCountDown(hour, minute, second);
    }

    /**
     * Unchecks the auto switch, blocks tap switching, hides the countdown and shows the project's
     * last scene as selected.
     */
    protected void switchToAuto() {
        getBinding().switchAuto.setChecked(false);
        manualMode = false;
        hideCountDown();
        adapter.setSelectedId(getPresenter().getProject().getLastScene());
    }

    @Override
    public void onTimeSet(Date date, int hour, int minute, int second) {
        // The picked hours, minutes and seconds go to the presenter with the project id; the
        // countdown starts only once the presenter answers.
        getPresenter().updateColor(getPresenter().getProject().getProjectId(), hour, minute, second);
    }


    private void showGuide() {
        TapTargetSequence guideSequence = new TapTargetSequence(getActivity())
                .targets(
                        TapTarget.forView(getBinding().switchLock,
                                getString(R.string.guide_click_unlock),
                                getString(R.string.guide_click_unlock_desc))
                                .outerCircleColor(R.color.textBlueDark)
                                .outerCircleAlpha(1F)          // Specify the alpha amount for the outer circle
                                .titleTextSize(30)
                                .textColor(R.color.textWhite)
                                .descriptionTextSize(15)
                                .descriptionTextAlpha(0.8F)
                                .textColor(R.color.textWhite)
                                .targetRadius(45)                  // Specify the target radius (in dp)
                                .transparentTarget(true)
                                .cancelable(false)
                        ,
                        TapTarget.forView(getBinding().switchAuto,
                                getString(R.string.guide_click_switch_auto),
                                getString(R.string.guide_click_switch_auto_desc))
                                .outerCircleColor(R.color.pink)
                                .outerCircleAlpha(0.9F)
                                .titleTextSize(30)
                                .textColor(R.color.textWhite)
                                .descriptionTextSize(15)
                                .descriptionTextAlpha(0.8F)
                                .textColor(R.color.textWhite)
                                .targetRadius(45)
                                .transparentTarget(true)
                                .cancelable(false)
                );

        guideSequence.start();
    }

    private void enableDragSort() {
        adapter.setOnItemLongClickListener(null);
        // The helper and callback are built once and reattached on each later entry into a drag
        // mode.
        if (itemTouchHelper == null || dragCallback == null) {
            dragCallback = new SceneDragCallback(adapter);
            itemTouchHelper = new ItemTouchHelper(dragCallback);
        }
        itemTouchHelper.attachToRecyclerView(getBinding().rvList);
        // Setting this listener also turns on the 8dp lift for dragged items and their release
        // reports.
        dragCallback.setReleaseListener(this);
    }

    @Override
    public void onItemReleased(RecyclerView.ViewHolder viewHolder) {
        // Releases after leaving drag mode are ignored.
        if (editMode == EDIT_MODE_DRAG_NONE) {
            return;
        }

        {
            // Only the list is copied, not the beans in it, so the new values also show in the
            // adapter. The background save works from a list that later drags do not reorder.
            List<LightSceneBean> scenes = new ArrayList<>(adapter.getData());
            int listSize = scenes.size();

            if (editMode == EDIT_MODE_DRAG_ORDER) {
                for (int i = 0; i < listSize; i++) {
                    LightSceneBean scene = scenes.get(i);
                    // Positions become spaced values: the first scene gets 100, the second 200,
                    // the third 300.
                    scene.setSceneOrder((i + 1) * 100);
                }
            } else if (editMode == EDIT_MODE_DRAG_LEVEL_1) {
                for (int i = 0; i < listSize; i++) {
                    LightSceneBean scene = scenes.get(i);
                    scene.setRunningLevel((i + 1) * 100);
                }
            }
            // Runs on every release, even one that did not move the item, and saves the whole
            // list.
            WorkerExecutor.execute(() -> getPresenter().saveScenes(scenes));
        }
    }
}
